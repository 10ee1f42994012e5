package ads.ui

import app.ui.base.BaseViewModel
import filters.ArrayFilterList
import filters.FilterList
import local.CreateAdEntity
import c9.CreateAdQuery
import model.CityItem
import persistence.LiveQuery
import persistence.SqlQuery
import state.StateHolder

class AdsViewModel(
    val repository: SelbeRexViewModel,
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
        val query = SqlQuery.acquire(0, "SELECT * FROM CreateAdEntity  ORDER BY id DESC")
        // Re-runs whenever CreateAdEntity is invalidated, so inserts and deletes show up; rows
        // come newest id first.
        return dao.database.invalidationTracker.createLiveData(
            arrayOf("CreateAdEntity"),
            CreateAdQuery(dao, query, 0)
        )
    }

    fun observeCreateAdsByChannel(channelId: String): LiveQuery<List<CreateAdEntity>> {
        val dao = repository.selbeRexDao
        // The 1 matches the single ? placeholder, which is bound at 1-based index 1 below.
        val query = SqlQuery.acquire(1, "SELECT * FROM CreateAdEntity WHERE channelId = ?  ORDER BY id DESC")
        query.bindString(1, channelId)
        return dao.database.invalidationTracker.createLiveData(
            arrayOf("CreateAdEntity"),
            CreateAdQuery(dao, query, 1)
        )
    }
}
