/*
 * A dialog sheet that asks how to leave, with an exit-save button, an exit-without-save button and
 * a close icon. onCreateView resolves six required views into an ImageModificationItemBinding,
 * stored here and in the base class's viewBinding. setupViews gives each button a
 * SaveSheetClickListener with its own action code. Codes 0 and 1 report a choice through onConfirm
 * and then dismiss; code 2 dismisses without calling onConfirm. No view model is used and nothing
 * is observed.
 */
package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.ImageModificationItemBinding
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R

class SaveSheetFragment : BaseDialogFragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView; the !! uses in setupViews rely on it being
   * set.
   */
  private var binding: ImageModificationItemBinding? = null

  // ── Callbacks ─────────────────────────────────────────────────────────────
  /** param: false from the exit-save button, true from the exit-without-save button; the close icon does not call it */
  var onConfirm: ((isPrimaryAction: Boolean) -> Unit)? = null

  override fun getViewModel(): BaseViewModel? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.sheet_save, container, false)
    // id of the view being looked up, reported if it is missing
    var id = R.id.btn_exit_save
    // If a lookup finds nothing, the later lookups are skipped and the thrown message names that
    // view.
    val exitSaveButton = ViewBindings.findChildViewById(view, R.id.btn_exit_save) as MaterialButton?
    if (exitSaveButton != null) {
      id = R.id.btn_exit_without_save
      val exitWithoutSaveButton = ViewBindings.findChildViewById(view, R.id.btn_exit_without_save) as MaterialButton?
      if (exitWithoutSaveButton != null) {
        id = R.id.iv_close
        val closeView = ViewBindings.findChildViewById(view, R.id.iv_close) as ImageView?
        if (closeView != null) {
          id = R.id.ll_btns
          val buttonsLayout = ViewBindings.findChildViewById(view, R.id.ll_btns) as LinearLayoutCompat?
          if (buttonsLayout != null) {
            id = R.id.tv_subtitle
            val subtitleView = ViewBindings.findChildViewById(view, R.id.tv_subtitle) as AppCompatTextView?
            if (subtitleView != null) {
              id = R.id.tv_title
              val titleView = ViewBindings.findChildViewById(view, R.id.tv_title) as AppCompatTextView?
              if (titleView != null) {
                // The root must be a ConstraintLayout, or this cast fails.
                binding = ImageModificationItemBinding(
                  view as ConstraintLayout, exitSaveButton, exitWithoutSaveButton, closeView,
                  buttonsLayout, subtitleView, titleView, 10,
                ).also { viewBinding = it }
                return binding!!.root
              }
            }
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Released so the fragment holds no views after they are destroyed.
    binding = null
  }

  override fun setupViews() {
    // Action 0 calls onConfirm(false), which matches the documented value for this button.
    binding!!.exitSaveButton.setOnClickListener(SaveSheetClickListener(this, 0))
    binding!!.exitWithoutSaveButton.setOnClickListener(SaveSheetClickListener(this, 1))

    // Action 2 reaches the listener's else branch, so the close icon only dismisses.
    binding!!.closeIcon.setOnClickListener(SaveSheetClickListener(this, 2))
  }

  override fun observeData() { /* static content — no state to observe */ }
}
