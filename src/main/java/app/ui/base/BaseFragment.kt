/*
 * Base for screen fragments that wires the shared view-model states once the view exists: the
 * progress dialog is built, setupViews runs, then observers for internet, navigation, refresh and
 * error states are registered before setupListeners and loadData. Navigation success restarts at
 * the splash screen, refresh success runs the stored retryAction, and refresh failure logs out,
 * clearing the stored user, validations and session. retryAction is a plain field, so it has to be
 * assigned before a refresh completes, since the refresh observer reads it at that moment.
 */
package app.ui.base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.melnoDex.app.ui.splash.SplashActivity
import state.ErrorState
import state.ErrorType
import state.LoadingState
import state.SuccessState
import `in`.converted.flyerz.R
import ui.LiveDataExtensions
import widgets.CoroutineLauncher

abstract class BaseFragment: Fragment() {

    companion object {
        const val DEFAULT_FLAG = 0x00000000
    }

    var progressDialog: Dialog? = null
    var retryAction: (()-> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            progressDialog = Dialog(it, R.style.DialogCustomTheme)
            progressDialog?.setContentView(R.layout.layout_dialog_progress)
            progressDialog?.setCancelable(false)
        }
        setupViews()
        LiveDataExtensions.observe(this, getViewModel()?.internetState) {
            showError(getString(R.string.check_internet_connection))
        }
        // The error branch dismisses the progress dialog and shows the generic message.
        LiveDataExtensions.observe(this, getViewModel()?.navigationState){
            when(it){
                is LoadingState -> showProgress()
                is SuccessState -> {
                    navigateToSplash()
                }
                else -> {
                    dismissProgress()
                    showError(getString(R.string.error_unknown))
                }
            }
        }
        // A failed token refresh is treated as a lost session: the progress dialog closes and
        // logout sends the user to the splash screen. On success retryAction runs, and it stays
        // assigned for later refreshes.
        LiveDataExtensions.observe(this, getViewModel()?.refreshState){
            when(it){
                is LoadingState -> showProgress()
                is SuccessState -> {
                    dismissProgress()
                    retryAction?.invoke()
                }
                else -> {
                    dismissProgress()
                    logout()
                }
            }

        }
        // Only ErrorState values open the list dialog; a null errors list is passed on as an empty
        // list.
        LiveDataExtensions.observe(this, getViewModel()?.errorState){
            if (it is ErrorState) {
                ErrorListDialog(requireContext(), it.errors ?: emptyList()).takeIf { dialog -> !dialog.isShowing }?.show()
            }
        }
        setupListeners()
        loadData()
    }

    /**
     * Adds CLEAR_TOP and NEW_TASK to the splash intent; finishAffinity then finishes the host
     * activity and the activities below it that share its affinity.
     */
    fun navigateToSplash(){
        Intent(requireContext(), SplashActivity::class.java).also {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(it)
        }
        requireActivity().finishAffinity()
    }

    /** The exit of a screen that ends the session (the deleted-account screen): signs out to the splash screen. */
    fun goBack() = logout()

    /**
     * Writes null under the user and validations keys before clearing the session, then restarts
     * at the splash screen; when getViewModel returns null only the navigation happens.
     */
    fun logout(){
        getViewModel()?.appState?.getSession()?.preferences?.apply {
            put("user", null)
            put("validations", null)
        }
        getViewModel()?.clearSession()
        navigateToSplash()
    }

    inline fun handleError(it: ErrorState, function: ()->Unit) {
        showError(it.message)
        function()
    }

    /** A refused session token is refreshed so the failed request can be sent again. */
    fun retry(errorState: ErrorState) {
        if (errorState.type == ErrorType.RETRYABLE) getViewModel()?.refreshToken()
    }

    abstract fun getViewModel(): BaseViewModel?

    abstract fun setupViews()

    abstract fun loadData()

    abstract fun setupListeners()

    /**
     * Unlike showProgress there is no isFinishing check, so onDestroy can still close a visible
     * dialog.
     */
    fun dismissProgress(){
        progressDialog?.let {
            if(it.isShowing){
                it.dismiss()
            }
        }
    }

    fun showProgress() {
        progressDialog?.let {
           if (!requireActivity().isFinishing && !it.isShowing){
               it.show()
           }
        }
    }

    /**
     * Passes the host activity to the shared snackbar helper; requireActivity throws when the
     * fragment is detached.
     */
    fun showError(message: String?){
        CoroutineLauncher.showErrorSnackbar(requireActivity(), message, R.color.color_FFECEC, R.raw.error_alert)
    }

    /**
     * Closes a still-visible progress dialog before the fragment is destroyed.
     */
    override fun onDestroy() {
        dismissProgress()
        super.onDestroy()
    }

}
