/*
 * Runs the auto reply network calls, sending template loads to templatesState and saves to
 * saveState so each outcome is handled apart.
 */
package autoreply

import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.AddAutoReplyRequest
import state.StateHolder
import org.koin.java.KoinJavaComponent

class AutoReplyViewModel(
    val repository: AutoReplyRepository = KoinJavaComponent.get(AutoReplyRepository::class.java)
) : BaseViewModel(repository) {

    val templatesState = StateHolder()
    val saveState = StateHolder()

    /** The reply the form filled in last; saveData sends it, again on a retry. */
    var reply: AddAutoReplyRequest? = null

    /**
     * reply must be set before this call; a null reply throws inside the request.
     */
    fun saveData() {
        launchRequest(
            dataSource = { repository.apiCalls.addAutoReply(reply!!) },
            stateHolder = saveState
        )
    }

    fun loadTemplates() {
        launchRequest(
            dataSource = { repository.apiCalls.getAutoReplyTemplates() },
            stateHolder = templatesState
        )
    }
}
