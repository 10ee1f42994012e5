/*
 * Backs the ads screen with a paged ad stream, state holders that launchRequest fills from network
 * calls, and Room LiveData lists of locally created ads. The pager factory stores each new source
 * in repository.draftItem, and refresh invalidates that source so Paging builds a new one through
 * the factory. loadAds sets repository.channelId before it refreshes, and it returns the same
 * adLiveData on every call.
 */
package ads.ui

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.local.entities.CreateAdEntity
import c9.CreateAdQuery
import androidx.lifecycle.LiveData as LiveQuery
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.launch
import androidx.paging.PagingData
import co.melnoDex.app.data.remote.AdItem
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import state.StateHolder
import state.ResultState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.liveData
import co.melnoDex.app.data.remote.MyAdsChannels
import retrofit2.Response
import sources.MyAdsSource

class AdsViewModel(
    val repository: SelbeRexViewModel,
) : BaseViewModel(repository) {

    var adsState: Flow<PagingData<AdItem>> = emptyFlow()
    /**
     * ChannelAdsLambda reads this, and when it is null that lambda queries with channel id "-1".
     */
    var selectedChannelId: String? = null
    val connectionLiveData = StateHolder<Any?>()
    val filterLiveData = StateHolder<Any?>()
    val userDataLiveData = StateHolder<Any?>()
    val adCount = StateHolder<Int>()
    val connectionDetails = StateHolder<Any?>()
    val rejectedAds = StateHolder<Any?>()
    val myAds = StateHolder<Any?>()
    val logoutState = StateHolder<state.ResultState>()
    val adsCountState = StateHolder()
    val channelsState = StateHolder()
    val myAdChannels = StateHolder<List<MyAdsChannels>>()
    val draftedAdCounts = StateHolder<Int>()
    val rejectedAdCounts = StateHolder<Int>()

    /** The current channel's ads; each page's statistics refresh [myAdChannels]. */
    val adLiveData: LiveData<PagingData<AdItem>> = Pager(PagingConfig(10)) {
        // Statistics are posted only when the loaded result carries them, so a page without
        // statistics leaves the previous channel list in place.
        MyAdsSource(repository) { ads -> ads?.statistics?.let { myAdChannels.postValue(it) } }
            .also { repository.draftItem = it }
    }.liveData.cachedIn(viewModelScope)

    fun <T> request(
        dataSource: suspend () -> Response<T>,
        stateHolder: StateHolder<in ResultState>,
        onSuccess: ((T?) -> Unit)? = null
    ) = launchRequest(dataSource, stateHolder, onSuccess)

    /** Reloads the ads from the first page with the repository's current filters. */
    fun refresh() {
        // If no source has been stored yet, the ?. call skips the invalidation.
        repository.draftItem?.invalidate()
    }

    fun loadAds(channelId: String): LiveData<PagingData<AdItem>> {
        // A non-numeric id becomes null, so "abc" gives null while "-1" gives -1. The id is set
        // before refresh so that the rebuilt source is created after the change.
        repository.channelId = channelId.toIntOrNull()
        refresh()
        return adLiveData
    }

    fun onPagesLoaded() = refresh()

    fun reload() = loadConnectionDetails()

    fun loadConnectionDetails() {
        // The call runs through launchRequest, and its result goes into connectionDetails.
        launchRequest(ConnectionDetailsLambda(this), connectionDetails)
    }

    fun getFilters() {
        launchRequest(MyAdsFilterLambda(this), filterLiveData)
    }

    fun discardDraftedAd(id: Long) {
        viewModelScope.launch { ChannelAdsLambda(this@AdsViewModel, id).invoke(this) }
    }

    fun observeAllCreateAds(): LiveData<List<CreateAdEntity>> {
        val dao = repository.selbeRexDao
        // The 0 tells Room that this query takes no bound arguments.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM CreateAdEntity  ORDER BY id DESC", 0)
        // The LiveData re-runs the query whenever the CreateAdEntity table is invalidated, and it
        // lists rows with the newest id first.
        return dao.__db.invalidationTracker.createLiveData(
            arrayOf("CreateAdEntity"),
            CreateAdQuery(dao, query, 0)
        ) as LiveQuery<List<CreateAdEntity>>
    }

    fun observeCreateAdsByChannel(channelId: String): LiveData<List<CreateAdEntity>> {
        val dao = repository.selbeRexDao
        // There is one argument slot, and bindString fills it at index 1 for the ? placeholder.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM CreateAdEntity WHERE channelId = ?  ORDER BY id DESC", 1)
        query.bindString(1, channelId)
        return dao.__db.invalidationTracker.createLiveData(
            arrayOf("CreateAdEntity"),
            CreateAdQuery(dao, query, 1)
        ) as LiveQuery<List<CreateAdEntity>>
    }
}
