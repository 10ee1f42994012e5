/*
 * Shows a sheet where the user types complaint or suggestion text. onCreateView checks seven child
 * views in a fixed order and bundles them into a MultiTypeBinding, throwing with the name of the
 * first missing one. setupViews disables the continue button and picks the title and hint strings
 * from feedbackType. It also attaches a text watcher to the input and click listeners to the close
 * icon and the button. observeData watches the ComplaintViewModel's stateHolder. Both read binding
 * with !!, so they must run while the view exists; onDestroyView clears it.
 */
package app.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.budget.FieldTextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.complaint.ComplaintViewModel
import app.logout.ViewModelInitializer
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.MultiTypeBinding
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R
import pritedor.mobilenumber.ViewModelObserver
import ui.LiveDataExtensions
import ui.ViewUtils

class ComplaintSuggestionTextSheet : BaseDialogFragment() {

    @JvmField
    var binding: MultiTypeBinding? = null

    /**
     * Built on first access by ViewModelInitializer; LazyThreadSafetyMode.NONE adds no locking, so
     * the value must only be read from one thread.
     */
    @JvmField
    val viewModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 17))

    /**
     * The cast throws ClassCastException if the initializer yields anything other than a
     * ComplaintViewModel.
     */
    override fun getViewModel(): BaseViewModel? = viewModelLazy.value as ComplaintViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.sheet_complaint_suggestion_text,
            container,
            false
        )
        // Tracks the view that is looked up, so a missing one can be reported by name
        var missingId = R.id.btn_continue
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_continue)
        if (button != null) {
            missingId = R.id.et_text
            val text = ViewBindings.findChildViewById<EditText>(view, R.id.et_text)
            if (text != null) {
                missingId = R.id.iv_close
                val closeView = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
                if (closeView != null) {
                    missingId = R.id.iv_icon
                    val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon)
                    if (iconView != null) {
                        missingId = R.id.tv_error
                        val errorView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_error)
                        if (errorView != null) {
                            missingId = R.id.tv_subtitle
                            val subtitleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_subtitle)
                            if (subtitleView != null) {
                                missingId = R.id.tv_title
                                val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                if (titleView != null) {
                                    // The view order here must match the casts setupViews makes on
                                    // primaryView, secondaryView, tertiaryView and listView; a
                                    // mismatch fails there with ClassCastException.
                                    binding = MultiTypeBinding(
                                        view as ConstraintLayout,
                                        button,
                                        text,
                                        closeView,
                                        iconView,
                                        errorView,
                                        subtitleView,
                                        titleView,
                                        15
                                    )
                                    // The base class keeps its own reference through viewBinding,
                                    // set only once every required view has been found.
                                    viewBinding = binding
                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id set just before the failed lookup; for example, a missing
        // tv_error reports R.id.tv_error's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops this fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun setupViews() {
        // The continue button starts disabled each time the views are set up.
        ViewUtils.disable(binding!!.primaryView as MaterialButton)
        // Only the exact string "complaint" selects the complaint texts; null or any other value,
        // such as "suggestion", gets the suggestion texts.
        if (feedbackType == "complaint") {
            (binding!!.listView as TextView).text = getString(R.string.complaint_details)
            (binding!!.secondaryView as EditText).hint = getString(R.string.complaint_hint)
        } else {
            (binding!!.listView as TextView).text = getString(R.string.suggestion_details)
            (binding!!.secondaryView as EditText).hint = getString(R.string.suggestion_hint)
        }

        (binding!!.secondaryView as EditText).addTextChangedListener(FieldTextWatcher(this, 16))
        (binding!!.tertiaryView as ImageView).setOnClickListener(TextSubmitClickListener(this, 0))
        (binding!!.primaryView as MaterialButton).setOnClickListener(TextSubmitClickListener(this, 1))
    }

    /**
     * The observation is tied to this fragment, so it follows the fragment's lifecycle rather than
     * running forever.
     */
    override fun observeData() {
        LiveDataExtensions.observe(
            this,
            (viewModelLazy.value as ComplaintViewModel).stateHolder,
            ViewModelObserver(this, 2)
        )
    }

    /**
     * Set from outside before setupViews runs; it is read only there, to choose the texts.
     */
    @JvmField
    var feedbackType : String ?= null
    @JvmField
    var sourceTag : String ?= null

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
