/*
 * Gives FetchFbPagesCoroutine its repository, and holds one StateHolder named pages.
 */
package app.ui.selectfbpage

import app.ui.base.BaseViewModel
import state.StateHolder

class SelectFbPageViewModel(val repository: SelectFbPageRepository): BaseViewModel(repository) {
    val pages = StateHolder()
}
