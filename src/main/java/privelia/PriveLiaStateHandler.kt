/*
 * A one-argument callback whose meaning is chosen by kind, and which casts its argument to match.
 * Kind 0 stores a picked category, kind 1 finishes the activity on true, kind 2 handles the
 * category-fetch ResultState, and any other kind handles the connect or update ResultState.
 * Results are written into activity.accountEntity.account, which the adapter and
 * PriveLiaClickListener both read.
 */
package privelia

import app.analytics.EventTracker as AnalyticsEvents
import android.view.View
import app.ui.binding.AdReferenceBinding
import app.ui.category.CategoryAdapter
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.CategoryResponse
import co.melnoDex.app.ui.main.settings.myaccounts.privelia.PriveLiaActivity
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

// kind 0: category picked, 1: finish flag, 2: categories result, else: connect/update result
class PriveLiaStateHandler(
    val activity: PriveLiaActivity, val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so p1 must be a CategoryResponse; if the account is null,
                // the assignment does nothing.
                val category = p1 as CategoryResponse
                activity.accountEntity.account?.selectedCategory = category
            }

            1 -> {
                val isSuccessFull = p1 as Boolean
                if (isSuccessFull) {
                    activity.finish()
                }
            }

            2 -> {
                val state = p1 as ResultState
                if (state is LoadingState) {
                    activity.showProgress()
                    (activity.binding.tertiaryView as AdReferenceBinding).rootView.visibility = View.GONE
                } else if (state is SuccessState) {
                    activity.dismissProgress()
                    val entity = activity.accountEntity.account
                    if (entity != null) {
                        val categories = (state.data as BaseResponse<ArrayList<CategoryResponse>>).data
                            ?: arrayListOf()
                        val selected = entity.selectedCategory
                        // Only the previously selected category ends up flagged. For example, with
                        // selected id 5 among ids 3, 5 and 7, only the second is marked. With no
                        // selection, the flags stay as received.
                        if (selected != null) categories.forEach { it.isSelected = it.id == selected.id }
                        entity.categories = categories
                    }
                    (activity.adapter.value as CategoryAdapter).run {
                        // Reads the list back from the account, so a null account gives the
                        // adapter an empty list.
                        items = (activity.accountEntity.account?.categories ?: arrayListOf())
                        notifyDataSetChanged()
                    }
                } else if (state is ErrorState) {
                    activity.handleError(state, true, CategoriesAdapterProvider(activity, 1)::invoke)
                }
            }

            else -> {
                val state = p1 as ResultState
                if (state is LoadingState) activity.showProgress()
                else if (state is SuccessState) {
                    activity.dismissProgress()
                    if (activity.accountEntity.account?.isUpdatePage != true)
                        AnalyticsEvents.getInstance()
                            .logEvent("Facebbok_Connected", mapOf(Pair("FB_connected", "TRUE")))
                    // Signals completion through the account's finish holder before the account is
                    // cleared; clearing it first would leave nothing to signal on.
                    activity.accountEntity.account?.finish?.value = true
                    activity.accountEntity.account = null
                } else if (state is ErrorState) {
                    activity.handleError(state, true, CategoriesAdapterProvider(activity, 2)::invoke)
                }
            }
        }
    }
}
