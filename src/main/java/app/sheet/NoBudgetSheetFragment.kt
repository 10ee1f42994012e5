/*
 * A dialog sheet with a recharge button and a close icon. onCreateView resolves the required views
 * into an AdReferenceBinding, which is kept here and also in the base class's viewBinding.
 * setupViews wires both buttons to SheetButtonListener, which dismisses the sheet; for recharge
 * only, it first calls onRechargeClick. Callers set onRechargeClick before the tap; if it is null,
 * recharge simply dismisses.
 */
package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.AdReferenceBinding
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R

/**
 * Sheet shown when there is no budget.
 *
 * Responsibilities:
 * - Recharge button: invokes [onRechargeClick] and dismisses the sheet
 * - Close (X): dismisses the sheet
 */
class NoBudgetSheetFragment : BaseDialogFragment() {

  /**
   * Non-null only from onCreateView until onDestroyView; setupViews dereferences it with !!, so it
   * must run within that span.
   */
  private var binding: AdReferenceBinding? = null

  // ── Callbacks ─────────────────────────────────────────────────────────────
  var onRechargeClick: (() -> Unit)? = null

  override fun getViewModel(): BaseViewModel? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.sheet_no_budget, container, false)
    // id of the view being looked up, reported if it is missing
    var id = R.id.btn_recharge
    // A lookup runs only after the previous view was found, so a missing view stops the chain at
    // that point.
    val rechargeButton = ViewBindings.findChildViewById(view, R.id.btn_recharge) as MaterialButton?
    if (rechargeButton != null) {
      id = R.id.iv_close
      val closeView = ViewBindings.findChildViewById(view, R.id.iv_close) as ImageView?
      if (closeView != null) {
        id = R.id.iv_wallet
        val walletView = ViewBindings.findChildViewById(view, R.id.iv_wallet) as ImageView?
        if (walletView != null) {
          id = R.id.tv_subtitle
          val subtitleView = ViewBindings.findChildViewById(view, R.id.tv_subtitle) as AppCompatTextView?
          if (subtitleView != null) {
            id = R.id.tv_title
            val titleView = ViewBindings.findChildViewById(view, R.id.tv_title) as AppCompatTextView?
            if (titleView != null) {
              binding = AdReferenceBinding(
                view as ConstraintLayout, rechargeButton, closeView, walletView, subtitleView, titleView, 25,
              ).also { viewBinding = it }
              return binding!!.root
            }
          }
        }
      }
    }
    // Reached when any lookup returned null; id holds the view that failed.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding releases the destroyed view hierarchy.
    binding = null
  }

  override fun setupViews() {
    binding!!.btnRecharge.setOnClickListener(SheetButtonListener(this, 0))

    // Action 1 takes the listener's dismiss-only branch; any value other than 0 would behave the
    // same.
    binding!!.ivClose.setOnClickListener(SheetButtonListener(this, 1))
  }

  override fun observeData() { /* static content — no state to observe */ }
}
