/*
 * Collects the cities adapter's load states and switches the sheet between its loading, empty,
 * error and list views. A refresh in progress shows only the spinner. A failed refresh shows a
 * message in the error layout and through showError. After loading, the code shows either the
 * empty view or the list, depending on the item count.
 */
package app.areas.sheet

import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import java.net.ConnectException
import java.net.UnknownHostException
import `in`.converted.flyerz.R
import ui.hide
import ui.vis

/**
 * LoadStateObserverLambda.kt
 * observes the load states of the cities list
 * see [LoadState]
 * */
class LoadStateObserverLambda(private val sheet: CitiesSheetFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.adapter.loadStateFlow.collectLatest {
            sheet.binding!!.run {
                (if(it.refresh is LoadState.Loading) {
                    loadingBinding.root.vis()
                    noDataBinding.clNoData.hide()
                    rvCitiesAreas.hide()
                    errorBinding.clError
                } else loadingBinding.root).hide()

                when (val st = it.refresh) {
                    is LoadState.Error -> {
                        val errorMsg =
                            if (st.error is ConnectException || st.error is UnknownHostException) {
                                sheet.getString(R.string.check_internet_connection)
                            } else {
                                st.error.message ?: sheet.getString(R.string.error_unknown)
                            }
                        errorBinding.clError.vis()
                        errorBinding.tvErrorMessage.text = errorMsg
                        sheet.showError(errorMsg)
                    }
                    else -> {

                        // The empty view appears only after the source refresh is done, appending
                        // has reached its end, and the adapter holds no items.
                        if(it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached
                         && sheet.adapter.itemCount < 1) {
                            if(sheet.adapter.itemCount == 0) {
                                noDataBinding.clNoData.vis()
                            }
                        } else {
                            // When the refresh is done but there are no items and the end has not
                            // been reached, the views stay as they are.
                            if(it.source.refresh is LoadState.NotLoading) {
                                if(sheet.adapter.itemCount > 0) {
                                    noDataBinding.clNoData.hide()
                                    rvCitiesAreas.vis()
                                    errorBinding.clError.hide()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
