package app.catalog

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.UserResponse
import state.StateHolder

class PostsViewModel(
    val repository: PostsRepository,
) : BaseViewModel(repository) {
    val pending = StateHolder<Any>()

    /**
     * Defaults to a pair of nulls because PostsFetcher unwraps it with !!.
     */
    var filter: Pair<String?, String?>? = Pair(null, null)
    val filterState = MutableLiveData<Boolean>()
    /** The running posts fetch, cancelled when the next filter change starts another. */
    var fetchJob: kotlinx.coroutines.Job? = null

    val events = StateHolder<Any>()

    /** The signed-in user, fetched afresh when the screen opens (for the create-ad analytics). */
    val userData = StateHolder<UserResponse?>()

    init {
        launchRequest(UserDataLoader(this)::load, pending) { userData.value = it?.data }
    }

    /** Posts load only online; offline the base screen's internet state is raised. */
    fun canLoad(): Boolean {
        if (!isConnected()) internetState.value = true
        return isConnected()
    }

    /** Fetches the posts again with the current filter. */
    fun refresh() {
        filterState.value = filterState.value
    }
}
