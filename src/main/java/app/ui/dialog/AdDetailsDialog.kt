/*
 * Shows a dialog of actions for one ad and chooses which actions are visible from the ad's status
 * and type ids. onCreateView inflates the layout and builds the binding by hand. setupViews then
 * reads adDetails to show or hide each action and wire its click, and onDestroyView drops the
 * binding. The four bound actions click through DialogButtonClickListener, which dismisses and
 * then calls the matching callback field, while pause and resume call onDeactivate and onActivate
 * directly.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.DialogDetailsSettingsBinding
import co.melnoDex.app.data.remote.AdDetailsResponse
import `in`.converted.flyerz.R
import androidx.core.view.isVisible
import ui.hide
import ui.show

class AdDetailsDialog : BaseBindingDialogFragment() {

    /**
     * Set only in onCreateView and cleared in onDestroyView; setupViews dereferences it with !!,
     * so it must run between those two.
     */
    private var _binding: DialogDetailsSettingsBinding? = null

    /**
     * Read only in setupViews; if null, every status test fails, so show ad, edit budget, end ad,
     * pause and resume are hidden and the repeat action keeps its layout visibility.
     */
    var adDetails: AdDetailsResponse? = null

    /**
     * Each callback runs after the dialog is dismissed; a null callback leaves the click as a
     * plain dismissal.
     */
    var onEditBudgetClick: (() -> Unit)? = null
    var onShowAdClick: (() -> Unit)? = null
    var onEndAdClick: (() -> Unit)? = null
    var onGarteTiaClick: (() -> Unit)? = null

    // The names the details screen's listener (app.ads2.DetailsClickListener) sets.
    var adDetailsResponse by ::adDetails
    /**
     * Delegating to a property reference makes these aliases, so assigning onEdit stores into
     * onEditBudgetClick, the field DialogButtonClickListener reads for action 2.
     */
    var onEdit by ::onEditBudgetClick
    var onFinish by ::onEndAdClick
    var onDeactivate: (() -> Unit)? = null
    var onActivate: (() -> Unit)? = null

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_details_settings, container, false)
        val rootLayout = view as FrameLayout
        // missingId is advanced just before each lookup, so when a lookup returns null the
        // exception below names that first missing view; a root that is not a FrameLayout fails
        // earlier with ClassCastException.
        var missingId = R.id.iv_close
        val ivClose = ViewBindings.findChildViewById(view, R.id.iv_close) as ImageView?
        if (ivClose != null) {
            missingId = R.id.ll_reason
            val llReason = ViewBindings.findChildViewById(view, R.id.ll_reason) as LinearLayout?
            if (llReason != null) {
                missingId = R.id.tv_edit_budget
                val tvEditBudget = ViewBindings.findChildViewById(view, R.id.tv_edit_budget) as TextView?
                if (tvEditBudget != null) {
                    missingId = R.id.tv_end_ad
                    val tvEndAd = ViewBindings.findChildViewById(view, R.id.tv_end_ad) as TextView?
                    if (tvEndAd != null) {
                        missingId = R.id.tv_repeat_ad
                        val tvGarteTia = ViewBindings.findChildViewById(view, R.id.tv_repeat_ad) as TextView?
                        if (tvGarteTia != null) {
                            missingId = R.id.tv_show_ad
                            val tvShowAd = ViewBindings.findChildViewById(view, R.id.tv_show_ad) as TextView?
                            if (tvShowAd != null) {
                                missingId = R.id.tv_title
                                val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                if (tvTitle != null) {
                                    // The root layout fills two slots, and the binding is kept
                                    // both in _binding and in the inherited viewBinding.
                                    val detailsBinding = DialogDetailsSettingsBinding(
                                        rootLayout, rootLayout, ivClose, llReason, tvEditBudget,
                                        tvEndAd, tvGarteTia, tvShowAd, tvTitle
                                    )
                                    _binding = detailsBinding
                                    viewBinding = detailsBinding
                                    return _binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupViews() {
        with(_binding!!) {
            // Actions 0 and 1 only dismiss, so tapping the container or the close icon closes
            // without any callback.
            container.setOnClickListener(DialogButtonClickListener(this@AdDetailsDialog, 0))
            ivClose.setOnClickListener(DialogButtonClickListener(this@AdDetailsDialog, 1))
            val referenceLink = adDetails?.ad?.url
            // Show ad first needs a non-blank url and status "6" or "4"; for those two statuses
            // the when below applies the same url test again.
            if (!referenceLink.isNullOrBlank() && (adDetails?.ad?.status?.id == "6" || adDetails?.ad?.status?.id == "4")) {
                tvShowAd.show()
            } else {
                tvShowAd.hide()
            }
            // Edit budget and end ad stay visible only for status "6"; any other id, including
            // null or "5", keeps them hidden.
            if (adDetails?.ad?.status?.id != "6") {
                tvEditBudget.hide()
                tvEndAd.hide()
            }
            if (adDetails?.ad?.status?.id == "4") {
            }
            // Only "6", "4", "3" and "1" reach a branch; for any other id the visibility set above
            // stands and the repeat action keeps its layout visibility.
            when (adDetails?.ad?.status?.id) {
                "6" -> {
                    // Edit budget is hidden only for type "1". Example: status "6", type "1" and a
                    // non-blank url give edit hidden, show ad shown, repeat hidden, end ad shown
                    // and pause visible.
                    if (adDetails?.ad?.type?.id == null) {
                        tvEditBudget.show()
                    } else if (adDetails?.ad?.type?.id == "1") {
                        tvEditBudget.hide()
                    } else {
                        tvEditBudget.show()
                    }
                    if (adDetails?.ad?.url.isNullOrBlank()) {
                        tvShowAd.hide()
                    } else {
                        tvShowAd.show()
                    }
                    tvGarteTia.hide()
                    tvEndAd.show()
                }
                "4" -> {
                    tvEditBudget.hide()
                    tvEndAd.hide()
                    if (adDetails?.ad?.url.isNullOrBlank()) {
                        tvShowAd.hide()
                    } else {
                        tvShowAd.show()
                    }
                    // Equivalent to type != "1": a null type also shows the repeat action, and
                    // only type "1" hides it.
                    if (adDetails?.ad?.type?.id == null || adDetails?.ad?.type?.id != "1") {
                        tvGarteTia.show()
                    } else {
                        tvGarteTia.hide()
                    }
                }
                "3" -> {
                    tvEditBudget.hide()
                    tvShowAd.hide()
                    tvGarteTia.hide()
                    tvEndAd.hide()
                }
                "1" -> {
                    tvEditBudget.hide()
                    tvShowAd.hide()
                    tvGarteTia.hide()
                    tvEndAd.hide()
                }
            }

            // Listeners are attached even to hidden views; these numbers must match
            // DialogButtonClickListener, where 5 reaches the repeat callback through its else
            // branch.
            tvEditBudget.setOnClickListener(DialogButtonClickListener(this@AdDetailsDialog, 2))
            tvShowAd.setOnClickListener(DialogButtonClickListener(this@AdDetailsDialog, 3))
            tvEndAd.setOnClickListener(DialogButtonClickListener(this@AdDetailsDialog, 4))
            tvGarteTia.setOnClickListener(DialogButtonClickListener(this@AdDetailsDialog, 5))
            // A running ad ("6") can be paused and a paused one ("5") resumed (the listener's onDeactivate/onActivate).
            root.findViewById<View>(R.id.tv_pause_ad)!!.apply { isVisible = adDetails?.ad?.status?.id == "6" }.setOnClickListener { dismiss(); onDeactivate?.invoke() }
            root.findViewById<View>(R.id.tv_resume_ad)!!.apply { isVisible = adDetails?.ad?.status?.id == "5" }.setOnClickListener { dismiss(); onActivate?.invoke() }
        }
    }

    override fun observeData() = Unit
}
