/*
 * Reacts to values delivered to a details screen, choosing its behaviour from the branch number
 * fixed at construction. Branch 0 takes a new budget limit, requests the ad details again and
 * shows a bottom sheet confirming the limit. Branch 1 renders the ad details request state into
 * the activity's bound views, and any other branch handles a request whose success opens the extra
 * budget sheet. invoke casts its argument and forwards to handleState, which branches on the same
 * number again and reads and writes the activity's adDetailsResponse, binding, fragment fields and
 * viewModel.
 */
package app.ads2

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ads.budget.ExtraBudgetDialog
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState
import co.melnoDex.app.data.local.entities.Value
import co.melnoDex.app.data.remote.AdDetailsResponse
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.ui.details.facebookdetails.DetailsActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import `in`.converted.flyerz.R
import app.common.actions.SwitchLambda
import app.budget2.BottomSheetDismissListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.toJson
import ui.ViewUtils
import app.ads.create.TargetNameFunction
import unnamed.DispatchLambda
import wi.AdDetailsViews
import widgets.CoroutineLauncher
import app.ui.base.MultiTypeAdapter
import app.dravorio.AdDetailsFragment
import app.dravorio.DravoRioFragment

// branch 0: "budget added" dialog, 1: ad details state, other: extra budget sheet state
class AdDetailsStateHandler(
    val activity: DetailsActivity,
    val branch: Int
) : (Any?) -> Unit {
    /**
     * The expected type of value depends on branch: branch 0 casts it to Number, so a null or
     * non-numeric value throws here, while the other branches cast it to a nullable ResultState.
     */
    override fun invoke(value: Any?) { when (branch) {
        // toInt drops any fraction, so a limit of 150.7 is shown as 150.
        0 -> { val newLimit = (value as Number).toInt()
        // A missing adId is passed as an empty string rather than skipping the request.
        activity.viewModel.fetchAdDetails(activity.adId ?: "")
        val sheetViewBinding = AdReferenceBinding.inflate(LayoutInflater.from(activity))
        val bottomSheet = BottomSheetDialog(activity, R.style.DialogStyle)
        bottomSheet.setContentView(sheetViewBinding.constraintRoot)
        // The integer limit fills the add_finished_subtitle format string shown as the sheet
        // title.
        val msg = activity.getString(R.string.add_finished_subtitle, newLimit)
        (sheetViewBinding.titleView as TextView).text = msg
        (sheetViewBinding.iconView as MaterialButton).setOnClickListener(BottomSheetDismissListener(bottomSheet, 7))
        bottomSheet.show() }
        // Both non-zero branches reach handleState, which tells them apart by branch.
        1 -> handleState(value as ResultState?)
        else -> handleState(value as ResultState?)
    } }

    /**
     * A null state or any state other than loading, success or error matches the empty else arms
     * and changes nothing.
     */
    fun handleState(state: ResultState?) { when (branch) {
        1 -> when (state) { is LoadingState -> {
            activity.showProgress()
            // The imageC container is hidden while loading and stays hidden after success.
            val content = activity.binding.imageC.iconView as ConstraintLayout
            content.isVisible = false
            // sectionT is hidden only when no earlier response exists, so a reload keeps already
            // shown details on screen.
            if (activity.adDetailsResponse == null) {
                activity.binding.sectionT.isVisible = false
            } }
        is SuccessState -> {
            // Unwraps BaseResponse.data; a null wrapper gives a null response, and every later
            // read falls back through safe calls.
            val realResponse = (state.data as BaseResponse<*>?)?.data as AdDetailsResponse?
            activity.dismissProgress()
            // Stored on the activity first because every following read, and the JSON handed to
            // the fragments, comes from this field.
            activity.adDetailsResponse = realResponse
            activity.binding.sectionT.isVisible = true
            activity.binding.titleView.isVisible = true
            val content = activity.binding.imageC.iconView as ConstraintLayout
            content.isVisible = false
            val binding = activity.binding.contentS
            val adminStatus = activity.adDetailsResponse?.ad?.adminStatus ?: ""
            val status = activity.adDetailsResponse?.ad?.facebookStatus ?: ""
            val platformName = activity.getString(R.string.facebook)
            // Missing admin or platform statuses are passed as empty strings.
            AdDetailsViews.bindStatus(binding, activity, adminStatus, status, platformName, activity.adDetailsResponse?.ad?.status?.id)
            // Status id "4" shows the rating card; the bar and message are filled only when a rate
            // exists.
            if (activity.adDetailsResponse?.ad?.status?.id == "4") {
                if (activity.adDetailsResponse?.ad?.review?.rate != null) {
                    binding.ratingBar.rating = activity.adDetailsResponse?.ad?.review?.rate ?: 0.0F

                    val currentMsg = activity.adDetailsResponse?.ad?.review?.message
                    // A non-blank message wins over the review text, and blank counts as missing:
                    // message "  " with review "Good" shows "Good", and both blank clears the
                    // text.
                    if (currentMsg != null && (!currentMsg.isBlank())) {
                        binding.messageView.text = activity.adDetailsResponse?.ad?.review?.message
                    } else {
                        val reviewText = activity.adDetailsResponse?.ad?.review?.review
                        if (reviewText != null && !reviewText.isBlank()) {
                            binding.messageView.text = activity.adDetailsResponse?.ad?.review?.review
                        } else {
                            binding.messageView.text = null
                        }
                    } }
                binding.cvRateAd.isVisible = true
            } else {
                binding.cvRateAd.isVisible = false
            }
            // The click listener is attached whether or not the card is visible.
            binding.cvRateAd.setOnClickListener(DetailsClickListener(activity, 0))
            // Visible when either issue flag is true; when both are true, the review issue message
            // is the one shown.
            activity.binding.sectionV.isVisible = activity.adDetailsResponse?.hasReviewIssue == true || activity.adDetailsResponse?.hasTechnicalIssue == true
            activity.binding.sectionV.apply {
                if (activity.adDetailsResponse?.hasReviewIssue == true) { text = activity.adDetailsResponse?.reviewIssueMessage
                } else if (activity.adDetailsResponse?.hasTechnicalIssue == true) { text = activity.adDetailsResponse?.technicalIssueMessage
                } else {
                    isVisible = false
                } }
            // The imageD section shows only for the LEAD_GENERATION goal type.
            activity.binding.imageD.root.isVisible = (activity.adDetailsResponse?.ad?.goal?.type == "LEAD_GENERATION")
            // Every goal type other than OUTCOME_SALES, including a missing goal, uses the imageF
            // card built from the ad's message, photo and page name; OUTCOME_SALES uses the imageG
            // card built from the conversion text and media.
            if (activity.adDetailsResponse?.ad?.goal?.type != "OUTCOME_SALES") {
                (activity.binding.imageF.iconView as ConstraintLayout).isVisible = true
                (activity.binding.imageG.iconView as ConstraintLayout).isVisible = false
                activity.binding.imageF.apply {
                    ViewUtils.bindConversionMainText(titleView as TextView, activity.adDetailsResponse?.ad?.message ?: "", false, TargetNameFunction.NOOP_FIRST)
                    ViewUtils.loadImage(contentView as ImageView, activity.adDetailsResponse?.ad?.photo, 0, 14)
                    (footerView as AppCompatTextView).text = activity.adDetailsResponse?.ad?.facebookPage?.name
                }
            } else {
                (activity.binding.imageF.iconView as ConstraintLayout).isVisible = false
                (activity.binding.imageG.iconView as ConstraintLayout).isVisible = true
                activity.binding.imageG.apply {
                    (titleView as TextView).text = activity.adDetailsResponse?.ad?.conversion?.primaryText?.jsonMemberDefault
                    ViewUtils.loadImage(footerView as ImageView, activity.adDetailsResponse?.ad?.conversion?.media?.path, 0, 14)
                }
            }
            // One bundle is shared by both fragments; EXTRA_AD_DETAILS holds the response as JSON,
            // or null when there is no response.
            val args = Bundle()
            args.putString(
                "EXTRA_AD_DETAILS",
                activity.adDetailsResponse?.let { toJson(it) }
            )
            // New fragments are built on every success; only statisticsFragment is placed on
            // screen here, while detailsFragment is kept on the activity with the same arguments.
            activity.statisticsFragment = DravoRioFragment()
            args.let { activity.statisticsFragment.arguments = it }
            activity.detailsFragment = AdDetailsFragment().apply {
                arguments = args }
            CoroutineLauncher.replaceFragment(activity, activity.statisticsFragment)
            activity.binding.sectionU.isVisible = true
            activity.binding.imageH.apply {
                // The reference card receives the reference number and status id so it can be
                // shown according to the status.
                AdDetailsViews.bindReferenceStatus(this, activity, activity.adDetailsResponse?.ad?.referenceNo, activity.adDetailsResponse?.ad?.status?.id) }
            activity.binding.contentR.let { rejectionBinding ->
                val fragmentManager = activity.supportFragmentManager
                // The rejection section is given the fragment manager along with the ad's
                // rejection data.
                AdDetailsViews.bindRejection(rejectionBinding, fragmentManager, activity.adDetailsResponse?.ad?.rejection) }
            activity.binding.contentQ.apply {
                // budgetLimits.value is read as it is at this moment and may be null.
                AdDetailsViews.bindReferral(this, activity, activity.user, activity.budgetLimits.value) }
            activity.binding.imageE.apply {
                val targetAdResponse = activity.adDetailsResponse
                // Currency and country come from the repository's current user, not from the ad
                // response.
                val currencySymbol = activity.viewModel.repository.getCurrentUser()?.user?.currency?.symbol
                val countryId = activity.viewModel.repository.getCurrentUser()?.user?.country?.id
                // The advised budget depends on country id: "1" gives 700, "2" gives 100, any
                // other id or no user gives 80. The trailing space separates it from the symbol,
                // so country "2" with symbol "$" reads "100 $".
                val budget = when (countryId) {
                    "1" -> "700 "
                    "2" -> "100 "
                    else -> "80 "
                }
                val finalBudget = budget + currencySymbol
                val rvCards = footerView as RecyclerView
                // Four advice cards are built in fixed order; only the second one formats the
                // advised budget into its description.
                val valueCards = ArrayList<Value>()
                valueCards.add(
                    Value(
                        title = activity.getString(R.string.d_advice1_title),
                        description = activity.getString(R.string.d_advice1_description),
                        icon = R.drawable.ic_advice1
                    )
                )
                valueCards.add(
                    Value(
                        title = activity.getString(R.string.d_advice2_title),
                        description = activity.getString(R.string.d_advice2_description, finalBudget),
                        icon = R.drawable.ic_advice2
                    )
                )
                valueCards.add(
                    Value(
                        title = activity.getString(R.string.d_advice3_title),
                        description = activity.getString(R.string.d_advice3_description),
                        icon = R.drawable.ic_advice3
                    )
                )
                valueCards.add(
                    Value(
                        title = activity.getString(R.string.d_advice4_title),
                        description = activity.getString(R.string.d_advice4_description),
                        icon = R.drawable.ic_advice4
                    )
                )
                rvCards.adapter = MultiTypeAdapter(valueCards, 3)
                (contentView as LinearLayout).isVisible = targetAdResponse?.ad?.learningStage == "LEARNING"
                (subtitleView as LinearLayout).isVisible = targetAdResponse?.ad?.learningStage == "FAIL"
                (titleView as TextView).isVisible = targetAdResponse?.ad?.learningStage == "FAIL"
                rvCards.isVisible = targetAdResponse?.ad?.learningStage == "FAIL" }
            // sectionE shows only when the ad has a non-blank url and its status id is "6" or "4".
            val url = activity.adDetailsResponse?.ad?.url
            if (url != null && !url.isBlank()) {
                if (activity.adDetailsResponse?.ad?.status?.id == "6" || activity.adDetailsResponse?.ad?.status?.id == "4") {
                    activity.binding.sectionE.isVisible = true
                } else {
                    activity.binding.sectionE.isVisible = false
                }
            } else {
                activity.binding.sectionE.isVisible = false
            } }
        is ErrorState -> { activity.handleError(
            state,
            true,

            { SwitchLambda(14, activity, state)() }
        ); }
        else -> {} }
        else -> when (state) { is LoadingState -> {
            // Only a progress indicator is shown; no views are hidden in this branch.
            activity.showProgress()
        }
        is SuccessState -> {
            // The success payload is not read; the sheet is built from the stored user and the
            // activity's own fields.
            activity.dismissProgress()
            val response = activity.viewModel.repository.getCurrentUser()
            // When no current user is stored, progress is dismissed but no sheet opens.
            if (response != null) {
                val id = activity.adId ?: ""
                // A user without a wallet value is treated as having a balance of 0.0.
                val wallet = response.user?.wallet ?: 0.0
                val isGarteTia = activity.isGarteTia
                val listener = DispatchLambda(activity, 16)
                // The bundle carries the ad id under "id", the wallet balance under "budget" and
                // the isGarteTia flag under "is-repeat-ad".
                val bundle = Bundle()
                bundle.putString("id", id)
                bundle.putDouble("budget", wallet)
                bundle.putBoolean("is-repeat-ad", isGarteTia)
                val sheet = ExtraBudgetDialog()
                sheet.arguments = bundle
                // The sheet's confirmation passes the chosen days and budget on to the
                // DispatchLambda built for the activity.
                sheet.onConfirm = { days, budget -> listener(days, budget) }
                // The sheet is added to the activity's fragment manager under the tag
                // "AddExtraBudgetSheet".
                sheet.show(activity.supportFragmentManager, "AddExtraBudgetSheet")
            }
        }
        is ErrorState -> { activity.handleError(
            state,
            true,

            { activity.dismissProgress() }
        ); }
        else -> {} }
    } }
}
