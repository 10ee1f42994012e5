/*
 * Base for dialog fragments built on view binding: onCreate applies the dialog style, and
 * onViewCreated builds a non-cancelable progress dialog, calls setupViews, observes the view
 * model's internet state, then calls observeData. showProgress and dismissProgress act on that
 * single dialog only while the host activity is not finishing, and onDestroyView dismisses it and
 * drops the reference. onStop hides the soft keyboard for viewBinding.root, so a subclass must
 * assign viewBinding before the fragment stops.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import state.ErrorState
import androidx.viewbinding.ViewBinding
import `in`.converted.flyerz.R
import ui.LiveDataExtensions
import widgets.CoroutineLauncher

abstract class BaseBindingDialogFragment : DialogFragment() {

    lateinit var viewBinding: ViewBinding
    var progressDialog: Dialog? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    /**
     * Final, so subclasses hook in only through setupViews and observeData; the progress dialog is
     * built first, and is skipped when the fragment has no context.
     */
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

    fun showProgress() {
        progressDialog?.let {
            if (!requireActivity().isFinishing && !it.isShowing){
                it.show()
            }
        }
    }

    /**
     * Null or empty messages are dropped; any other message shows as a long toast of bold, colored
     * text parsed from HTML.
     */
    fun showError(message: String?){
        if (message == null || message.isEmpty()){
            return
        }
        Toast.makeText(requireContext(), Html.fromHtml("<font color='#D60F00'><b>$message</b></font>"), Toast.LENGTH_LONG).show()
    }

    abstract fun getViewModel(): BaseViewModel?

    inline fun handleError(it: ErrorState, function: ()->Unit) {
        showError(it.message)
        function()
    }

    abstract fun setupViews()

    abstract fun observeData()


    final override fun onStop() {
        hideKeyboard(viewBinding.root)
        super.onStop()
    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

}
