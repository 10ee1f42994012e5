/*
 * Starts the FAQ fetch with launchRequest, passing loader as the holder for its state.
 */
package faq

import app.ui.base.BaseViewModel
import state.StateHolder

class FaqsViewModel(val repository: FaqRepository) :
    BaseViewModel(repository) {

    val loader = StateHolder()
    fun loadFaqs() {
        launchRequest(FetchFaqsAction(this)::invoke, loader)
    }
}
