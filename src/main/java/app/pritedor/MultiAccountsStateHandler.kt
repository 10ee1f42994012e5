/*
 * Callback whose behaviour is fixed by actionId when it is built. With id 0 it serves as the list
 * adapter's callback and stores the chosen account's Facebook id in the sign-up store. With any
 * other id it treats its argument as a ResultState and drives the progress indicator, the error
 * layout and the accounts list. On success it gives each account an index-based unique id, labels
 * unnamed pages with a running number and installs a new adapter that carries a handler with id 0.
 */
package app.pritedor

import android.view.View
import app.adapters.MultiTypeListAdapter
import app.editprofile.DispatchLambda
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.MultiAccount
import co.melnoDex.app.ui.pritedor.multiaccounts.MultiAccountsActivity
import co.melnoDex.app.ui.pritedor.multiaccounts.layoutError
import co.melnoDex.app.ui.pritedor.multiaccounts.rvAccounts
import `in`.converted.flyerz.R
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

class MultiAccountsStateHandler(
    private val activity: MultiAccountsActivity,
    private val actionId: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (actionId) {
            0 -> {
                // Precondition for id 0: the argument is a MultiAccount, else this cast throws.
                val account = it as MultiAccount
                // Nothing is stored when the sign-up store has no entity.
                activity.signUpStore.entity?.facebookUserId = account.facebookAccountId
            }

            else -> {
                when (val state = it as ResultState) {
                    is LoadingState -> {
                        activity.showProgress()
                        // Hides any earlier error layout while the new request runs.
                        activity.binding.layoutError.clError.visibility = View.GONE
                    }
                    is SuccessState -> {
                        activity.dismissProgress()
                        activity.binding.layoutError.clError.visibility = View.GONE
                        (state.data as BaseResponse<List<MultiAccount>>?)?.data?.let { data ->
                            // Pages without a name get a numbered fallback label
                            var pageNo = 1
                            // pageNo counts only fallback labels: for pages named A, blank, B,
                            // blank, the two blanks get labels 1 and 2, while uniqueId still
                            // follows the list index 0 to 3.
                            data.forEachIndexed { index, multiAccount ->
                                val pageName = "${activity.getString(R.string.ss_page)} $pageNo"
                                multiAccount.uniqueId = index.toString()
                                // The fallback label is built on every pass, but pageNo advances
                                // only when that label is used.
                                multiAccount.page?.name = if (multiAccount.page?.name.isNullOrBlank().not()) {
                                    multiAccount.page?.name
                                } else (pageName.also { pageNo++ })
                            }
                            // A new adapter replaces the old one on each success, and its handler
                            // with id 0 sends callbacks to the account-storing branch.
                            activity.binding.rvAccounts.adapter = MultiTypeListAdapter(data, MultiAccountsStateHandler(activity, 0), 10)
                        }
                    }
                    is ErrorState -> activity.handleError(state, true) { DispatchLambda(5, activity, state)() }
                }
            }
        }
    }
}
