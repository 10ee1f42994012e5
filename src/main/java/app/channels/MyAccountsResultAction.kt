/*
 * Acts as the error follow-up for the accounts screen's requests, in one of two modes fixed at
 * construction. Mode 0 shows the full-screen error layout only while no channel list exists, with
 * a message chosen by error type. Other modes manage an AssignPageSheet held in
 * activity.viewModelFactory and use activity.isRefreshing to tell whether that sheet is already
 * open. The first error opens the sheet, and later errors show their message on it.
 */
package app.channels

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import state.ErrorState
import state.ErrorType
import state.ResultState
import app.ui.binding.AdReferenceBinding
import co.melnoDex.app.ui.main.settings.myaccounts.MyAccountsActivity
import `in`.converted.flyerz.R
import app.assign.AssignPageSheet

class MyAccountsResultAction (
    private val activity: MyAccountsActivity,
    private val result: ResultState,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                if (activity.binding == null) {
                    activity.dismissProgress()
                    // The result is cast to ErrorState here, so this mode must only be built with
                    // an error result.
                    val errorData = (result as ErrorState).type
                    val errorLayout = activity.contentBinding!!.animationView as AdReferenceBinding
                    val clError: View = errorLayout.rootView as ConstraintLayout
                    clError.visibility = View.VISIBLE
                    val subtitleView: TextView = errorLayout.subtitleView as AppCompatTextView

                    // A network error gets the connection message and no retry action; any other
                    // type gets the unknown-error text, and only RETRYABLE also sets a retry that
                    // reloads channels through MyAccountsAction mode 3.
                    if (errorData == ErrorType.NETWORK_ERROR) {
                        subtitleView.text = activity.getString(R.string.check_internet_connection)
                    } else {
                        subtitleView.text = activity.getString(R.string.error_unknown)
                        if (errorData == ErrorType.RETRYABLE) {
                            activity.setRetryAction(MyAccountsAction(activity, 3))
                        }
                    }
                }
            }
            else -> {
                activity.dismissProgress()
                if (activity.isRefreshing) {
                    activity.viewModelFactory?.showError(
                        (result as ErrorState).message
                    )
                } else {
                    // The sheet's retry re-launches the assign request through mode 0, and its
                    // dismissal clears isRefreshing through mode 1.
                    activity.isRefreshing = true
                    val reAssignAction = MyAccountsAction(activity, 0)
                    val dismissAction = MyAccountsAction(activity, 1)
                    activity.viewModelFactory = AssignPageSheet().apply {
                        onRetry = (reAssignAction)
                        onDismissed = (dismissAction)
                    }
                    activity.viewModelFactory?.show(
                        activity.supportFragmentManager,
                        "ReAssignBottomSheet"
                    )
                }
            }
        }
    }
}
