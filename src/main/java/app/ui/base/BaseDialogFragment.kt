/*
 * Base for bottom-sheet dialog fragments: onViewCreated builds a non-cancelable progress dialog,
 * calls setupViews, observes the view model's internet state and then calls observeData. The
 * progress dialog lives from onViewCreated until onDestroyView, where it is dismissed and set to
 * null, so showProgress and dismissProgress do nothing outside that span. Errors are reported as
 * toasts, and retry asks the view model for a token refresh only for retryable errors.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import state.ErrorState
import state.ErrorType
import androidx.viewbinding.ViewBinding
import `in`.converted.flyerz.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.LiveDataExtensions
import widgets.CoroutineLauncher

abstract class BaseDialogFragment : BottomSheetDialogFragment(){

    companion object {
        const val DEFAULT_FLAG = 0x00000000
    }

    /**
     * Nullable here, so onStop skips hiding the keyboard while no binding has been assigned.
     */
    var viewBinding: ViewBinding? = null
    var progressDialog: Dialog? = null

    /**
     * Open, unlike the other lifecycle hooks in this class; an override that skips super loses the
     * dialog style.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let {
            progressDialog = Dialog(it, R.style.DialogCustomTheme)
            progressDialog?.setContentView(R.layout.layout_dialog_progress)
            progressDialog?.setCancelable(false)
        }
        setupViews()
        LiveDataExtensions.observe(this, getViewModel()?.internetState) {
            showError(getString(R.string.check_internet_connection))
        }
        observeData()
    }

    fun dismissProgress(){
        progressDialog?.let {
            if(!requireActivity().isFinishing && it.isShowing){
                it.dismiss()
            }
        }
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager = requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        CoroutineLauncher.clearKeyboardFocus(requireActivity())
    }

    /**
     * Open so a subclass can change how loading is shown; the base shows the dialog only when it
     * is not already showing and the activity is not finishing.
     */
    open fun showProgress() {
       progressDialog?.let {
            if (!requireActivity().isFinishing && !it.isShowing){
                it.show()
            }
       }
    }

    /**
     * Returns silently when the fragment is detached from its activity or the message is null or
     * empty, so late callbacks after detachment show nothing.
     */
    fun showError(message: String?){
        if (activity != null){
            if (message == null || message.isEmpty()){
                return
            }
            Toast.makeText(activity, Html.fromHtml("<font color='#D60F00'><b>$message</b></font>"), Toast.LENGTH_LONG).show()
        }
    }

    abstract fun getViewModel(): BaseViewModel?

    inline fun handleError(it: ErrorState, isValidationError: Boolean, function: ()->Unit) {
        if (isValidationError) showError(it.message)
        function()
    }

    /** As handleError above; with [withFinish] the dialog is dismissed afterwards. */
    inline fun handleError(it: ErrorState, isValidationError: Boolean = true, withFinish: Boolean, function: ()->Unit) {
        handleError(it, isValidationError, function)
        if (withFinish) dismiss()
    }

    /** A refused session token is refreshed so the failed request can be sent again. */
    fun retry(errorState: ErrorState) {
        if (errorState.type == ErrorType.RETRYABLE) getViewModel()?.refreshToken()
    }

    abstract fun setupViews()

    abstract fun observeData()

    final override fun onStop() {
        viewBinding?.let {
            hideKeyboard(it.root)
        }
        super.onStop()
    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

}
