/*
 * Exposes three requests that each run through BaseViewModel.launchRequest and publish their state
 * into a StateHolder.
 */
package privelia

import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.ConnectChannelRequest
import state.StateHolder

class PriveLiaViewModel(val repository: PriveLiaRepository) :
    BaseViewModel(repository = repository) {
    val connectResult = StateHolder()
    val updateResult = StateHolder()
    /**
     * Category fetches publish into connectResult, while connectChannel and updatePage share
     * updateResult, so observers of updateResult see both submit paths.
     */
    fun fetchCategories() = launchRequest(dataSource = { repository.api.getCategories() }, stateHolder = connectResult)
    fun connectChannel(request: ConnectChannelRequest) = launchRequest(
        dataSource = { repository.api.connectToChannel(request) }, stateHolder = updateResult
    )

    fun updatePage(categoryId: String?, pageId: String?) = launchRequest(dataSource = {
        repository.api.updatePage(categoryId, pageId)
    }, stateHolder = updateResult)
}
