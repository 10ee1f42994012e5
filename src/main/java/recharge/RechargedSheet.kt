/*
 * Shows a completion dialog whose dismissal ends the host activity with RESULT_OK. onCreateView
 * inflates the layout and binds its four required children by hand, throwing if any is missing.
 * setupViews then wires the bound button, and onDestroyView drops the binding, so the binding is
 * only usable between those two points.
 */
package recharge

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.FlexibleLayoutBinding
import `in`.converted.flyerz.R
import app.intro.country.ViewModelInitializer as ViewModelResolver
import app.ui.clicks2.SwitchClickListener

class RechargedSheet : BaseDialogFragment() {
    private var binding: FlexibleLayoutBinding? = null
    /**
     * The view model is created on first access with no synchronisation, and the resolver's result
     * is cast, so any other type throws ClassCastException.
     */
    private val viewModel: RechargeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver(this, 12).invoke() as RechargeViewModel
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sheet_recharged, container, false)
        // Tracks the id of the required child currently being looked up, for the error message
        var missingId = R.id.btn_done
        // Each lookup runs only after the previous view is found, and missingId advances just
        // before each one, so the message names the first missing view; for example, a layout
        // lacking tv_msg reports that id, and tv_title is never checked.
        val btnDone = ViewBindings.findChildViewById(view, R.id.btn_done) as AppCompatButton?
        if (btnDone != null) {
            missingId = R.id.img_done
            val imgDone = ViewBindings.findChildViewById(view, R.id.img_done) as ImageView?
            if (imgDone != null) {
                missingId = R.id.tv_msg
                val tvMsg = ViewBindings.findChildViewById(view, R.id.tv_msg) as AppCompatTextView?
                if (tvMsg != null) {
                    missingId = R.id.tv_title
                    val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as AppCompatTextView?
                    if (tvTitle != null) {
                        binding = FlexibleLayoutBinding(view as ConstraintLayout, btnDone, imgDone, tvMsg, tvTitle, 27)
                        return binding!!.asConstraintLayout()
                    }
                }
            }
        }
        // This is reached only when a lookup returns null; getResourceName turns the numeric id
        // into its full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        (binding!!.btnFacebookLogin as AppCompatButton).setOnClickListener(SwitchClickListener(this, 1))
    }

    override fun observeData() {
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Any dismissal, by the button or otherwise, sets RESULT_OK with an empty intent and finishes
     * the host activity; requireActivity throws if the sheet is no longer attached.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val resultIntent = Intent().apply { }
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }
}
