/*
 * Shows a conversion form sheet for the waiting list, bound by hand into a TargetsDialogBinding
 * whose root is a ScrollView. setupViews wires the submit view, the pixel field and the cancel
 * button to ConversionSheetClickListener, and the two text fields to ConversionTextWatcher. The
 * pixel field opens a yes/no dialog whose PixelChoiceClickListener sets pixelAnswer and calls
 * updatePixelSection, and that call shows the submit view once an answer exists. Submitting sends
 * pixelAnswer and both field texts through SettingsViewModel, and observeData passes submitState
 * to a StateObserver.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.logout.ViewModelInitializer
import app.observers.StateObserver
import app.ui.base.BaseDialogFragment
import app.ui.binding.TargetsDialogBinding
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import ui.hidden
import ui.observe
import ui.shown

class WaitingListConversionSheet : BaseDialogFragment() {
    /**
     * Built lazily with no synchronization and cast to SettingsViewModel on each read of
     * viewModel; ConversionSheetClickListener reads viewModel to submit.
     */
    val viewModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 24))
    @get:JvmName("viewModel")
    val viewModel: SettingsViewModel
        get() = viewModelLazy.value as SettingsViewModel

    override fun getViewModel() = viewModel
    /**
     * Set in onCreateView and cleared in onDestroyView; the click listeners and updatePixelSection
     * dereference it with !!, so they throw if they run after the view is destroyed.
     */
    var binding: TargetsDialogBinding? = null
    /**
     * null until the pixel dialog sets 1 for yes or 0 for no; updatePixelSection tests only for
     * null, and the value goes unchanged into submitConversion.
     */
    var pixelAnswer: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sheet_waiting_list_conversion, container, false)
        // Tracks the id being looked up so a missing view can be reported by name.
        var id = R.id.et_budget
        val etBudget = ViewBindings.findChildViewById(view, R.id.et_budget) as EditText?
        if (etBudget != null) {
            id = R.id.et_pixel
            val etPixel = ViewBindings.findChildViewById(view, R.id.et_pixel) as EditText?
            if (etPixel != null) {
                id = R.id.et_website
                val etWebsite = ViewBindings.findChildViewById(view, R.id.et_website) as EditText?
                if (etWebsite != null) {
                    id = R.id.fl_add_to_waiting_list
                    val flAddToWaitingList = ViewBindings.findChildViewById(view, R.id.fl_add_to_waiting_list) as FrameLayout?
                    if (flAddToWaitingList != null) {
                        id = R.id.iv_close
                        val ivClose = ViewBindings.findChildViewById(view, R.id.iv_close) as ImageView?
                        if (ivClose != null) {
                            id = R.id.tv_budget
                            val tvBudget = ViewBindings.findChildViewById(view, R.id.tv_budget) as TextView?
                            if (tvBudget != null) {
                                id = R.id.tv_do_you_have_pixel
                                val tvDoYouHavePixel = ViewBindings.findChildViewById(view, R.id.tv_do_you_have_pixel) as TextView?
                                if (tvDoYouHavePixel != null) {
                                    id = R.id.tv_error
                                    val tvError = ViewBindings.findChildViewById(view, R.id.tv_error) as TextView?
                                    if (tvError != null) {
                                        id = R.id.tv_fill_data
                                        val tvFillData = ViewBindings.findChildViewById(view, R.id.tv_fill_data) as TextView?
                                        if (tvFillData != null) {
                                            id = R.id.tv_title
                                            val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                            if (tvTitle != null) {
                                                id = R.id.tv_title2
                                                val tvTitle2 = ViewBindings.findChildViewById(view, R.id.tv_title2) as TextView?
                                                if (tvTitle2 != null) {
                                                    id = R.id.tv_url
                                                    val tvUrl = ViewBindings.findChildViewById(view, R.id.tv_url) as TextView?
                                                    if (tvUrl != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // root must be a ScrollView or the cast throws
                                                        // ClassCastException.
                                                        binding = TargetsDialogBinding(
                                                            view as ScrollView,
                                                            etBudget,
                                                            etPixel,
                                                            etWebsite,
                                                            flAddToWaitingList,
                                                            ivClose,
                                                            tvBudget,
                                                            tvDoYouHavePixel,
                                                            tvError,
                                                            tvFillData,
                                                            tvTitle,
                                                            tvTitle2,
                                                            tvUrl,
                                                            10
                                                        ).apply { viewBinding = this }
                                                        return binding!!.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that returned null, e.g. R.id.tv_url when the other eleven views
        // exist.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy reachable.
        binding = null
    }

    /**
     * Must run after onCreateView, since every line dereferences binding with !!. errorBinding
     * starts hidden and is the view whose click submits, so submitting is offered only after
     * updatePixelSection shows it.
     */
    override fun setupViews() {
        (binding!!.errorBinding as View).hidden()
        (binding!!.errorBinding as View).setOnClickListener(
            ConversionSheetClickListener(
                this,
                0
            )
        )
        // Kind 1 opens a fresh pixel yes/no dialog on each click.
        binding!!.contentLayout.setOnClickListener(
            ConversionSheetClickListener(
                this,
                1
            )
        )
        (binding!!.searchInput as EditText).addTextChangedListener(
            ConversionTextWatcher(
                this,
                0
            )
        )
        (binding!!.titleView as EditText).addTextChangedListener(
            ConversionTextWatcher(
                this,
                1
            )
        )
        // Kind 2 falls to the else branch of ConversionSheetClickListener and dismisses the sheet.
        binding!!.cancelButton.setOnClickListener(ConversionSheetClickListener(this, 2))
    }

    override fun observeData() {
        // submitState is the state that the submit click passes to load, so the StateObserver here
        // sees each submission.
        observe(viewModel.submitState, StateObserver(this, 4))
    }

    fun updatePixelSection() {
        // Both answers, 1 and 0, show errorBinding; only a null pixelAnswer hides it, and a new
        // sheet has null until the dialog is used.
        if (pixelAnswer != null) (binding!!.errorBinding as View).shown() else (binding!!.errorBinding as View).hidden()
    }
}
