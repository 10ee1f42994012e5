/*
 * Wraps a demographic-target lookup as a no-argument suspend function.
 */
package app.ads.create

import java.util.ArrayList

class FetchDemographicsLambda(private val viewModel: CreateAdViewModel, private val accountId: String, private val selectedIds: ArrayList<String>) : suspend () -> Any? {
    /**
     * Sends the account id and a fresh copy of the selected ids.
     */
    override suspend fun invoke() = viewModel.repository.getUserApi().getDemographics(accountId, ArrayList<String?>(selectedIds))
}
