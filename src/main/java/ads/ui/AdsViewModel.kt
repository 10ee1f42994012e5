package ads.ui

import app.ui.base.BaseViewModel
import filters.ArrayFilterList
import filters.FilterList
import co.melnoDex.app.data.local.entities.CreateAdEntity
import c9.CreateAdQuery
import model.CityItem
import androidx.lifecycle.LiveData as LiveQuery
import androidx.room.RoomSQLiteQuery
import state.StateHolder

class AdsViewModel(
    val repository: SelbeRexRepository,
) : BaseViewModel(repository) {

    var adsState: FilterList<CityItem> = ArrayFilterList(emptyArray<CityItem>())
    var selectedChannelId: String? = null
    val connectionLiveData = StateHolder<Any?>()
    val filterLiveData = StateHolder<Any?>()
    val userDataLiveData = StateHolder<Any?>()
    val adCount = StateHolder<Int>()
    val connectionDetails = StateHolder<Any?>()
    val rejectedAds = StateHolder<Any?>()
    val myAds = StateHolder<Any?>()

    fun loadConnectionDetails() {
        // The call runs through launchSafely, and its result goes into connectionDetails.
        launchSafely(call = ConnectionDetailsLambda(this), live = connectionDetails)
    }

    fun observeAllCreateAds(): LiveQuery<List<CreateAdEntity>> {
        val dao = repository.selbeRexDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM CreateAdEntity  ORDER BY id DESC", 0)
        // Re-runs whenever CreateAdEntity is invalidated, so inserts and deletes show up; rows
        // come newest id first.
        return dao.__db.invalidationTracker.createLiveData(
            arrayOf("CreateAdEntity"),
            CreateAdQuery(dao, query, 0)
        ) as LiveQuery<List<CreateAdEntity>>
    }

    fun observeCreateAdsByChannel(channelId: String): LiveQuery<List<CreateAdEntity>> {
        val dao = repository.selbeRexDao
        // The 1 matches the single ? placeholder, which is bound at 1-based index 1 below.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM CreateAdEntity WHERE channelId = ?  ORDER BY id DESC", 1)
        query.bindString(1, channelId)
        return dao.__db.invalidationTracker.createLiveData(
            arrayOf("CreateAdEntity"),
            CreateAdQuery(dao, query, 1)
        ) as LiveQuery<List<CreateAdEntity>>
    }
}
