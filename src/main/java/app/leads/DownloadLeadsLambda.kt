package app.leads

/**
 * The ad id is read at call time, so later changes to it take effect.
 */
class DownloadLeadsLambda(private val viewModel: LeadsViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.repository.userApi.downloadLeads(viewModel.adId)
}
