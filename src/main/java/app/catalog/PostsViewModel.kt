package app.catalog

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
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

    val events = StateHolder<Any>()
}
