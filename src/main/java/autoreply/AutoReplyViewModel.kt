package autoreply

import app.ui.base.BaseViewModel
import state.StateHolder

class AutoReplyViewModel(
    val repository: AutoReplyRepository
) : BaseViewModel(repository) {

    /**
     * Separate holders let template loading and reply saving report their states on their own.
     */
    val templatesState = StateHolder()
    val saveState = StateHolder()

    fun loadTemplates() {
        launchRequest(
            dataSource = { repository.apiCalls.getAutoReplyTemplates() },
            stateHolder = templatesState
        )
    }
}
