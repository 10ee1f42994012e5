/*
 * Routes each value sent to SnapchatDetailsActivity to one of three handlers picked by mode, and
 * writes straight into the activity's binding, fields and fragments. The ad-details handler stores
 * the response in host.adDetails, and every later binding reads from that field. It also builds
 * two fragments that share one Bundle carrying the details as JSON, and swaps in the insights one.
 * The default handler reads the cached current user from the view model's repository to fill the
 * budget sheet's arguments.
 */
package app.ads

import android.widget.TextView
import app.common.actions.SwitchLambda
import wi.AdDetailsViews
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import unnamed.DispatchLambda
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.UserResponse
import co.melnoDex.app.data.remote.snapchat.SnapchatAdDetails
import co.melnoDex.app.ui.details.snapchatdetails.SnapchatDetailsActivity
import app.ui.binding.AdReferenceBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.converted.flyerz.R
import app.budget2.BottomSheetDismissListener
import app.gartetia.GarteTiaBudgetFragment
import snapchat.ui.AdDetailsSnapchatFragment
import snapchat.ui.SnapchatInsightsFragment
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState
import ui.ViewUtils
import ui.toJson
import widgets.CoroutineLauncher

/**
 * Callback for [SnapchatDetailsActivity]: mode 0 shows the "add finished" dialog,
 * mode 1 renders the ad details state, any other mode opens the extra budget sheet.
 */
class SnapchatDetailsStateHandler(
    val activity: SnapchatDetailsActivity,
    val mode: Int
) : Function1<Any?, Unit> {
    /**
     * The casts are unchecked, so a mode 0 value that is not a Number, or a mode 1 or default
     * value that is not a ResultState, throws here.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> showAddBudgetDialog((value as Number).toInt())
            1 -> handleState(value as ResultState?)
            else -> handleStateDefault(value as ResultState?)
        }
    }

    private fun showAddBudgetDialog(addedValue: Int) {
        val host = activity
        // Reloads the ad details before the dialog opens, so the screen behind it refreshes; a
        // null adId is sent as an empty string.
        host.viewModel.loadSnapchatAdDetails(host.adId ?: "")
        val dialogBinding = AdReferenceBinding.inflate(LayoutInflater.from(host))
        val dialog = BottomSheetDialog(host, R.style.DialogStyle)
        dialog.setContentView(dialogBinding.getConstraintRoot())
        (dialogBinding.titleView as TextView).text =
            host.getString(R.string.add_finished_subtitle, addedValue)
        // Clicking clError goes to a BottomSheetDismissListener built with this dialog and 8.
        dialogBinding.clError.setOnClickListener(
            BottomSheetDismissListener(
                dialog, 8
            )
        )
        dialog.show()
    }

    private fun handleState(state: ResultState?) {
        val host = activity
        if (state is LoadingState) {
            host.showProgress()
            host.binding.lError.clError.visibility = View.GONE
            // Content is hidden only on the first load; once details exist, a reload leaves them
            // visible under the progress indicator.
            if (host.adDetails == null) {
                host.binding.nsvContent.visibility = View.GONE
            }
        } else if (state is SuccessState) {
            // Unchecked generic cast; a null response or null data leaves adDetails null, and the
            // bindings below then fall back to empty strings or null texts.
            val details = (state.data as BaseResponse<SnapchatAdDetails>?)?.data
            host.dismissProgress()
            // Must be assigned before the bindings below, because they read host.adDetails rather
            // than the local value.
            host.adDetails = details
            host.binding.nsvContent.visibility = View.VISIBLE
            host.binding.tvOptions.visibility = View.VISIBLE
            host.binding.lError.clError.visibility = View.GONE
            host.binding.lStatus.tvPlatform.text = host.getString(R.string.snapchat)
            // Null admin and Snapchat statuses are passed as empty strings, and a missing status
            // id is passed as null.
            AdDetailsViews.bindStatus(
                host.binding.lStatus, host, host.adDetails?.snapchatAd?.adminStatus ?: "",
                host.adDetails?.snapchatAd?.snapchatStatus ?: "",
                host.getString(R.string.snapchat),
                host.adDetails?.snapchatAd?.status?.id
            )
            val announcementView = host.binding.tvAnnouncement
            val hasReviewIssue = host.adDetails?.hasReviewIssue == true
            // The announcement text is set only when a flag is true; with both flags false the
            // view is hidden but keeps any older text. For example, review false and technical
            // true shows the technical message.
            if (hasReviewIssue) {
                host.binding
                    .tvAnnouncement
                    .text = host.adDetails?.reviewIssueMessage
            }
            // A review issue takes precedence over a
            // technical issue, and the banner is hidden only when neither flag is true.
            var announcementVisibility = View.VISIBLE
            if (!hasReviewIssue) {
                val hasTechnicalIssue =
                    host.adDetails?.hasTechnicalIssue == true
                if (hasTechnicalIssue) {
                    host.binding
                        .tvAnnouncement
                        .text = host.adDetails?.technicalIssueMessage
                }
                if (!hasTechnicalIssue) announcementVisibility = View.GONE
            }
            announcementView.visibility = announcementVisibility
            val media = host.binding.lMedia
            media.titleView.text = host.adDetails?.snapchatAd?.brandName
            media.subtitleView.text = host.adDetails?.snapchatAd?.headLine
            val ivImage = media.ivImage
            ViewUtils.loadImage(ivImage, host.adDetails?.snapchatAd?.photo, 0, 30)
            val ivMediaType = media.ivMediaType
            // Only whether a "video" attachment exists matters: it picks the play icon, otherwise
            // the image icon.
            val attachment = host.adDetails?.snapchatAd?.attachments?.find {
                it.type == "video"
            }
            ivMediaType.setImageResource(
                if (attachment != null) R.drawable.ic_play_button
                else R.drawable.ic_image
            )
            media.actionView.text = host.adDetails?.snapchatAd?.creativeType?.callToAction?.name
            // All three link views are reset to GONE first, so links from an earlier success do
            // not linger; each is shown again only if a matching attachment exists, using the
            // first match.
            val tvAndroid = media.tvAndroid
            tvAndroid.visibility = View.GONE
            val tvIos = media.tvIos
            tvIos.visibility = View.GONE
            val tvWebsite = media.tvWebsite
            tvWebsite.visibility = View.GONE
            host.adDetails?.snapchatAd?.attachments?.find {
                it.type == "android_app_link"
            }?.run {
                tvAndroid.visibility = View.VISIBLE
                tvAndroid.text = value
            }
            host.adDetails?.snapchatAd?.attachments?.find {
                it.type == "ios_app_id"
            }?.run {
                tvIos.visibility = View.VISIBLE
                tvIos.text = value
            }
            host.adDetails?.snapchatAd?.attachments?.find {
                it.type == "website"
            }?.run {
                tvWebsite.visibility = View.VISIBLE
                tvWebsite.text = value
            }
            // One Bundle is shared by both fragments; if adDetails is null, the key is stored with
            // a null string.
            val bundle = Bundle()
            run {
                bundle.putString(
                    "EXTRA_SNAPCHAT_AD_DETAILS",
                    host.adDetails?.let {
                        it.toJson()
                    }
                )
            }
            val insightsFragment = SnapchatInsightsFragment()
            insightsFragment.arguments = bundle
            host.statisticsFragment = insightsFragment
            val detailsFragment = AdDetailsSnapchatFragment()
            detailsFragment.arguments = bundle
            host.detailsFragment = detailsFragment
            // Only the insights fragment is put on screen here; the details fragment is just
            // stored on the host.
            CoroutineLauncher.replaceFragment(host, host.statisticsFragment)
            host.binding.tlDetails.visibility = View.VISIBLE
            AdDetailsViews.bindReferenceStatus(
                host.binding.lReferenceStatus, host,
                host.adDetails?.snapchatAd?.referenceNo,
                host.adDetails?.snapchatAd?.status?.id
            )
            AdDetailsViews.bindRejection(
                host.binding.lRejection, host.getSupportFragmentManager(),
                host.adDetails?.snapchatAd?.rejection
            )
            AdDetailsViews.bindReferral(
                host.binding.lReferral, host, host.user,
                host.budgetLimits.value
            )
            // The rating card is only shown for status "4".
            if (host.adDetails?.snapchatAd?.status?.id == "4") {
                // The rating and message are filled only when rate is non-null, yet cvRateAd is
                // still shown for status "4" without a rate, and it then keeps whatever it showed
                // before.
                host.adDetails?.snapchatAd?.review?.rate?.let {
                    host.binding.lStatus.ratingBar.rating = host.adDetails?.snapchatAd?.review?.rate ?: 0F
                    val message =
                        host.adDetails?.snapchatAd?.review?.message
                    // The text falls back from message to review text, and is cleared when both
                    // are null or blank.
                    if (!message.isNullOrBlank()) {
                        host.binding.lStatus.messageView
                            .text = host.adDetails?.snapchatAd?.review?.message
                    } else {
                        val reviewText =
                            host.adDetails?.snapchatAd?.review?.review
                        if (!reviewText.isNullOrBlank()) {
                            host.binding.lStatus.messageView
                                .text = host.adDetails?.snapchatAd?.review?.review
                        } else {
                            host.binding.lStatus.messageView.text = null
                        }
                    }
                }
                host.binding.lStatus.cvRateAd.visibility = View.VISIBLE
            } else {
                host.binding.lStatus.cvRateAd.visibility = View.GONE
            }
            // The click listener is attached whether or not the card is visible.
            host.binding.lStatus.cvRateAd.setOnClickListener(
                DetailsClickListener(host, 5)
            )
        } else if (state is ErrorState) {
            // Errors go to the activity's handler with true and a lambda that runs a SwitchLambda
            // built with 17, the host and the failed state.
            host.handleError(state, true,
                { SwitchLambda(17, host, state)() })
        }
    }

    private fun handleStateDefault(state: ResultState?) {
        val host = activity
        if (state is LoadingState) {
            host.showProgress()
        } else if (state is SuccessState) {
            host.dismissProgress()
            // The budget sheet opens only when a current user is cached; with none, this success
            // just dismisses the progress indicator.
            val response: UserResponse? =
                host.viewModel
                    .repository.getCurrentUser()
            if (response != null) {
                val storedAdId = host.adId
                val adId = storedAdId ?: ""
                val user = response.user
                // A missing user or wallet gives a "budget" argument of 0.0.
                val wallet: Double = user?.wallet ?: 0.0
                val onBudgetAdded = DispatchLambda(host, 17)
                val bundle = Bundle()
                run {
                    bundle.putString("id", adId)
                    bundle.putDouble("budget", wallet)
                }
                val fragment =
                    GarteTiaBudgetFragment()
                fragment.arguments = bundle
                // Days and budget chosen in the sheet are forwarded to a DispatchLambda built with
                // the host and 17.
                fragment.updateCallback = { days, budget -> onBudgetAdded(days, budget) }
                // Shown under the tag "AddExtraBudgetSheet" through the activity's support
                // fragment manager.
                fragment.show(
                    host.getSupportFragmentManager(), "AddExtraBudgetSheet"
                )
            }
        } else if (state is ErrorState) {
            // Here the error callback is a DetailsCallback built with the host and 6, not the
            // SwitchLambda used by the ad-details handler.
            host.handleError(state, true,
                DetailsCallback(host, 6))
        }
    }
}
