package app.aisuggestions

import app.catalog.PostsRepository
import app.ui.base.BaseViewModel

/**
 * View model of the AI suggestions choice sheet: it reads the signed-in user through [userStore].
 */
class FiltersViewModel(val repository: PostsRepository) : BaseViewModel(repository) {

    val userStore = repository
}
