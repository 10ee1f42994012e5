/*
 * Shows a sheet that reports whether a payment succeeded or failed. onCreateView inflates
 * sheet_success_failure, checks that the button, icon and label exist, and wraps them in a
 * ButtonRowBinding. setupViews picks the icon and message from isSuccess and wires the button to a
 * ClickDispatcher. The onDismiss callback runs when the fragment itself is destroyed, not when its
 * view is.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings

import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.ButtonRowBinding
import app.ui.clicks.ClickDispatcher

import `in`.converted.flyerz.R

class SuccessFailureSheetFragment : BaseDialogFragment() {
    
    private var _binding: ButtonRowBinding? = null
    /**
     * The !! makes any read outside the view's lifetime throw a NullPointerException.
     */
    val binding get() = _binding!!
    
    /**
     * Only true selects the success state; both null and false show the failure state.
     */
    var isSuccess: Boolean? = null
    /**
     * Invoked from onDestroy after super.onDestroy. It is skipped when null.
     */
    var onDismiss: (() -> Unit)? = null
    
    override fun getViewModel(): BaseViewModel? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sheet_success_failure, container, false)
        // Every required view is looked up in turn; the first missing one ends the binding
        var missingId = R.id.btn_ok
        // If a lookup fails, break@bind skips the return and reaches the throw with missingId
        // naming that view.
        bind@ do {
            val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_ok) ?: break@bind
            missingId = R.id.iv_img
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_img) ?: break@bind
            missingId = R.id.tv_text
            val label = ViewBindings.findChildViewById<TextView>(view, R.id.tv_text) ?: break@bind
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            _binding = ButtonRowBinding(view as LinearLayout, button, icon, label, 0)
            viewBinding = _binding
            return binding.root
        } while (false)
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    
    override fun onDestroy() {
        super.onDestroy()
        onDismiss?.invoke() 
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    
    override fun observeData() {}
    
    override fun setupViews() {
        // The click is routed through ClickDispatcher with this fragment and the action code 26.
        binding.button.setOnClickListener(ClickDispatcher(this, 26))
        
        if (isSuccess == true) {
            binding.icon.setImageResource(R.drawable.ic_success2)
            binding.label.text = getString(R.string.success_payment)
        } else {
            binding.icon.setImageResource(R.drawable.ic_error3)
            binding.label.text = getString(R.string.fail_payment)
        }
    }
}
