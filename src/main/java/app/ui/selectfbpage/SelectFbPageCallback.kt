/*
 * Handles two kinds of events, chosen by the action code. PAGE_SELECT stores a tapped PageItem on
 * the account as its selected page. Any other action treats the value as a ResultState from the
 * page fetch and updates the list, the empty-message view, the retry view and the progress
 * indicator to match. On success the pages are stored on the account and given to the activity's
 * FbPageSelectAdapter. Errors go to the activity's error handler, together with a
 * SelectFbPageFactory in SHOW_ERROR mode that shows the retry view.
 */
package app.ui.selectfbpage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdReferenceBinding
import app.ui.binding.ImageMessageBinding
import app.ui.fbpages.FbPageSelectAdapter
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.PageItem
import co.melnoDex.app.ui.main.settings.myaccounts.selectfbpage.SelectFbPageActivity
import `in`.converted.flyerz.R
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

class SelectFbPageCallback(val activity: SelectFbPageActivity, val action:Int): Function1<Any?,Unit> {
    override fun invoke(value: Any?) {
        when(action){
            PAGE_SELECT->{
                    // Any value that is not a PageItem throws ClassCastException here.
                    val item = value as PageItem
                    val account = activity.getAccountStore().account
                    // Nothing is stored when there is no account.
                    account?.selectedPage = item
            }
            else->{
                // A null state leaves the views unchanged.
                when (val resultState = value as ResultState?) {
                    is LoadingState -> {
                        activity.binding.apply {
                            (timerText as RecyclerView).visibility = View.GONE
                            (titleText as ImageMessageBinding).rootView.visibility = View.GONE
                            activity.showProgress()
                            (resendButton as AdReferenceBinding).rootView.visibility = View.GONE
                        }
                    }
                    is SuccessState -> {
                        activity.dismissProgress()
                        activity.binding.apply {
                            (titleText as ImageMessageBinding).rootView.visibility = View.GONE
                            val dataList = resultState.data as BaseResponse<ArrayList<PageItem>>
                            // Null data becomes an empty list, which falls through to the no-pages
                            // message below.
                            val pages = dataList.data?: arrayListOf()
                            val account = activity.getAccountStore().account
                            account?.pages = pages
                            if (pages.isEmpty()){
                                ((titleText as ImageMessageBinding).secondaryView as TextView).text = activity.getString(R.string.no_pages)
                                (titleText as ImageMessageBinding).rootView.visibility = View.VISIBLE
                            }else {
                                (timerText as RecyclerView).visibility = View.VISIBLE
                                val pageAdapter = activity.adapter as FbPageSelectAdapter
                                // This is the same data as pages, re-read from the response, and
                                // it also falls back to an empty list when null.
                                pageAdapter.pages = dataList.data?: arrayListOf()
                                // The whole list is redrawn, because the adapter's list is
                                // replaced all at once.
                                pageAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    is ErrorState -> {
                        // SHOW_ERROR sends the factory to its else branch. That branch dismisses
                        // progress, hides the list and the message view, and shows the retry view.
                        activity.handleError(resultState, true, SelectFbPageFactory(activity, SHOW_ERROR)::invoke)
                    }
                    null -> {}
                }
            }
        }
    }
    companion object{
        private const val PAGE_SELECT = 0
        private const val SHOW_ERROR = 1
    }

}
