package app.aisuggestions

import app.catalog.PostsRepository
import app.ui.base.BaseViewModel

/**
 * View model of the AI suggestions dialog; the dialog reads the stored user through userStore.
 */
class FiltersViewModel(val repository: PostsRepository) : BaseViewModel(repository) {
    val userStore: PostsRepository get() = repository
}
