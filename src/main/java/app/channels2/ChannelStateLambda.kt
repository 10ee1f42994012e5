/*
 * Zero-argument callback that renders an ErrorState on ChannelsActivity, with kind choosing the
 * target: 0 for the channel list, 1 for the assign flow, and any other value for the goals list.
 * ChannelsLambda builds one with the same state it received and hands it to activity.handleError.
 * The list and goals errors show their error panel with the message, or a fallback string when the
 * message is null, and register a ChannelsActionLambda as the retry when the error type is
 * retryable. The assign error instead drives a reassign bottom sheet kept in activity.loader,
 * guarded by activity.isRefreshing.
 */
package app.channels2

import android.view.View
import app.assign.AssignPageSheet
import state.ErrorState
import state.ErrorType.RETRYABLE as ErrorType2
import state.ResultState
import app.ui.binding.AdReferenceBinding
import co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity
import `in`.converted.flyerz.R
import kotlin.jvm.internal.Lambda
import android.widget.TextView

class ChannelStateLambda(val activity: ChannelsActivity, val state: ResultState, val kind: Int) :
    Lambda<Unit>(0), () -> Unit {

    /**
     * Every kind calls perform, which switches on kind a second time.
     */
    override fun invoke() {
        when (kind) {
            0 -> perform()
            1 -> perform()
            else -> perform()
        }
    }

    fun perform() {
        when (kind) {
            0 -> {
                // The cast throws if a non-error state is passed for kind 0 or the default kind.
                val st = (state as ErrorState)
                val errorType = st.type
                val errorMessage = st.message
                activity.dismissProgress()
                activity.dismissProgress()
                val binding = activity.binding
                val ref = binding.layoutChannelsError as AdReferenceBinding
                ref.clError.setVisibility(View.VISIBLE)
                binding.rvChannels.setVisibility(View.GONE)
                binding.llConnection.visibility = View.GONE
                binding.llGoals.visibility = View.GONE
                val tv = ref.subtitleView as TextView
                val msg = errorMessage
                    ?: activity.getString(R.string.error_unknown)
                tv.setText(msg)
                // Only retryable errors get a retry action, and the channel list uses retry kind
                // 0.
                if (errorType == ErrorType2) {
                    activity.setRetryAction(ChannelsActionLambda(activity, 0))
                }
            }

            1 -> {
                activity.dismissProgress()
                // isRefreshing marks the sheet as open, so a second error goes to its showError
                // instead of stacking another sheet; ChannelsLambda kind 4 resets the flag on
                // success.
                if (activity.isRefreshing) {
                    val loader = activity.loader
                    loader?.showError((state as ErrorState).message)
                } else {
                    activity.isRefreshing = true
                    val retryAction = ChannelsActionLambda(activity, 2)
                    val dismissAction = ChannelsActionLambda(activity, 3)
                    val sheet = AssignPageSheet()
                    sheet.onRetry = retryAction
                    sheet.onDismissed = dismissAction
                    activity.loader = sheet
                    sheet.show(activity.supportFragmentManager, "ReAssignBottomSheet")
                }
            }

            else -> {
                val st = (state as ErrorState)
                val errorType = st.type
                val errorMessage = st.message
                activity.dismissProgress()
                val binding = activity.binding
                binding.rvGoals.visibility = View.GONE
                val ref = binding.layoutGoalsError as AdReferenceBinding
                ref.clError.setVisibility(View.VISIBLE)
                val tv = ref.subtitleView as TextView
                val msg = errorMessage
                    ?: activity.getString(R.string.error_unknown)
                tv.setText(msg)
                if (errorType == ErrorType2) {
                    // The goals list uses retry kind 1, where the channel list uses 0.
                    activity.setRetryAction(ChannelsActionLambda(activity, 1))
                }
            }
        }
    }
}
