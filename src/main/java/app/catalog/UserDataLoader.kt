/*
 * Fetches user data through the given view model's repository API calls.
 */
package app.catalog

class UserDataLoader(private val repository: PostsViewModel) {
    suspend fun load() = repository.repository.apiCalls.getUserData()
}
