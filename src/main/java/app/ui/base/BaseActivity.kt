package app.ui.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import app.platform.AppUtils
import co.melnoDex.app.data.remote.Language
import co.melnoDex.app.ui.splash.SplashActivity
import state.ErrorState
import state.LoadingState
import state.SuccessState
import `in`.converted.flyerz.R
import ui.LiveDataExtensions
import widgets.CoroutineLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

/**
 * BaseActivity — abstract base class for the app's Activity screens.
 *
 * Applies the app language to the base context, owns the progress dialog and
 * observes the shared ViewModel states (internet, navigation, refresh, errors).
 *
 * LIFECYCLE:
 *   onCreate runs: setupViews() → shared observers → setupObservers() → loadData()
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Zero, so passing it as a flag value sets no flags.
     */
    companion object {
        const val DEFAULT_FLAG = 0x00000000
    }

    // ── State ─────────────────────────────────────────────────────────────────
    /** Simple full-screen loading dialog. Shown/dismissed via showProgress()/dismissProgress(). */
    var progressDialog: Dialog? = null

    /** Invoked after refreshState reports success. Set via setRetryAction(). */
    @set:JvmName("assignRetryAction")
    var retryAction: (() -> Unit)? = null

    // ── Language / theme helpers ──────────────────────────────────────────────

    /**
     * Ignores the requested configuration and applies the one of the
     * language-adjusted base context instead.
     */
    final override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // The requested configuration is dropped on purpose; the one from the language-adjusted
        // base context is applied instead, so the app language wins.
        val resources = AppUtils.applyAppLanguage(baseContext).resources
        super.applyOverrideConfiguration(resources.configuration)
    }

    /**
     * Final so no subclass can skip wrapping the base context; resources read afterwards use the
     * app language.
     */
    final override fun attachBaseContext(newBase: Context) {
        val context = AppUtils.applyAppLanguage(newBase)
        super.attachBaseContext(context)
    }

    /** Stores the chosen language and restarts from the splash screen. */
    fun setLanguage(it: String) {
        // With no view model nothing is stored, but the restart still happens.
        getViewModel()?.appState?.getSession()?.preferences?.put("language", Language(it))
        // Restarting from the splash screen rebuilds every screen, so the new language takes
        // effect everywhere.
        navigateToSplash()
    }

    // ── Progress dialog ───────────────────────────────────────────────────────

    fun showProgress() {
        progressDialog?.let {
            // Not showing while finishing avoids adding a window to a closing activity; the
            // isShowing check makes repeated calls harmless.
            if (!isFinishing && !it.isShowing) {
                it.show()
            }
        }
    }

    fun dismissProgress() {
        progressDialog?.let {
            // Safe to call when the dialog is null or already hidden.
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /** Clears the stored user and validations and the session, then restarts from the splash screen. */
    fun logout() {
        // The stored user and validations are cleared before clearSession, and navigation comes
        // last. With no view model, only the restart happens.
        getViewModel()?.appState?.getSession()?.preferences?.apply {
            put("user", null)
            put("validations", null)
        }
        getViewModel()?.clearSession()
        navigateToSplash()
    }

    // ── Error / refresh helpers ───────────────────────────────────────────────

    /**
     * Shows the error message when [isValidationError] is set, then invokes [function].
     */
    fun handleError(it: ErrorState, isValidationError: Boolean, function: () -> Unit) {
        // The message is shown only for validation errors, but function always runs.
        if (isValidationError) showError(it.message)
        function()
    }

    /** As handleError above; with [withFinish] the activity is finished afterwards. */
    fun handleError(it: ErrorState, isValidationError: Boolean = true, withFinish: Boolean, function: () -> Unit) {
        handleError(it, isValidationError, function)
        if (withFinish) finish()
    }

    fun showError(message: String?) {
        CoroutineLauncher.showErrorSnackbar(this, message, R.color.color_FFECEC, R.raw.error_alert)
    }

    /**
     * Stores [retry] for when refreshState reports success and starts the refresh request.
     */
    fun setRetryAction(retry: (() -> Unit)?) {
        // The action is stored before the request starts so the refreshState observer can find it.
        // It is never cleared, so any later refresh success runs it again.
        retryAction = retry
        getViewModel()?.refreshToken()
    }

    // ── Navigation ────────────────────────────────────────────────────────────

    /**
     * Navigates to SplashActivity with CLEAR_TASK | NEW_TASK flags,
     * then calls finishAffinity() to remove all activities from the back stack.
     */
    fun navigateToSplash() {
        Intent(this, SplashActivity::class.java).also {
            // Plain assignment replaces any existing flags. CLEAR_TASK only takes effect together
            // with NEW_TASK.
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(it)
        }
        // Runs after startActivity so the splash screen is already queued when this task's
        // activities finish.
        finishAffinity()
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to a
        // destroyed activity.
        dismissProgress()
        super.onDestroy()
    }

    final override fun onPause() {
        super.onPause()
        if (isFinishing) {
            // The fade applies only when the activity is closing, not when another screen covers
            // it.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Entry animation that pairs with the exit fade in onPause.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        // Light theme for the whole app; active delegates are refreshed when the mode changes.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Created before setupViews so that setupViews, the observers and loadData can all call
        // showProgress.
        progressDialog = Dialog(this, R.style.DialogCustomTheme).apply {
            setContentView(R.layout.layout_dialog_progress)
        }
        // Not cancelable, so Back cannot close it; only dismissProgress hides it.
        progressDialog?.setCancelable(false)
        setupViews()

        // ── INTERNET STATE ────────────────────────────────────────────────────
        // Shows the "check internet connection" message.
        LiveDataExtensions.observe(this, getViewModel()?.internetState) {
            // Every emission shows the message, whatever value it carries.
            showError(getString(R.string.check_internet_connection))
        }

        // ── NAVIGATION STATE ──────────────────────────────────────────────────
        // LoadingState  → show progress
        // SuccessState  → navigateToSplash()
        // default       → show generic error message
        LiveDataExtensions.observe(this, getViewModel()?.navigationState) {
            // Any state other than loading or success, including errors, shows the generic
            // message.
            when (it) {
                is LoadingState -> showProgress()
                is SuccessState -> navigateToSplash()
                else -> showError(getString(R.string.error_unknown))
            }
        }

        // ── REFRESH STATE ─────────────────────────────────────────────────────
        // LoadingState  → show progress
        // SuccessState  → dismiss progress and call retryAction (set via setRetryAction())
        // default       → dismiss progress and log out
        LiveDataExtensions.observe(this, getViewModel()?.refreshState) {
            // A failed refresh signs the user out and returns them to the splash screen.
            when (it) {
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
        // ─────────────────────────────────────────────────────────────────────

        // ── ERROR STATE ───────────────────────────────────────────────────────
        // ErrorListDialog shows the list of errors carried by the ErrorState.
        LiveDataExtensions.observe(this, getViewModel()?.errorState) {
            // Values that are not ErrorState are ignored; a null error list opens the dialog with
            // no entries.
            if (it is ErrorState) {
                ErrorListDialog(this, it.errors ?: emptyList()).takeIf { dialog -> !dialog.isShowing }?.show()
            }
        }

        // Screen observers are attached after the shared ones, and the data load starts last so
        // results have observers.
        setupObservers()
        loadData()
    }

    // ── Abstract contract — subclasses MUST implement ─────────────────────────

    /** Return the Activity's ViewModel, or null when there is none. */
    abstract fun getViewModel(): BaseViewModel?

    /** Called in onCreate before the shared observers are registered. */
    abstract fun setupViews()

    /** Attach LiveData observers for screen-specific ViewModel state. Called after the shared observers. */
    abstract fun setupObservers()

    /** Trigger initial data load. Called last in onCreate. */
    abstract fun loadData()
}
