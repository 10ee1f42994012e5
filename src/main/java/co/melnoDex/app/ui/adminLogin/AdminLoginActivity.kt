/*
 * Runs an admin sign-in screen. onCreate checks that the confirm button, name, password and
 * user-id fields and the toolbar include are all present. It then builds an AdReferenceBinding and
 * sets it as content before the base onCreate runs. The Koin-provided AdminLoginViewModel exposes
 * stateHolder. Loading shows progress; success hides it and opens the main screen; an error hides
 * it and shows the message. setupViews titles the toolbar and aligns titleView by the current
 * language. Clicks go to AdminLoginClickListener instances that differ only in their integer
 * argument.
 */
package co.melnoDex.app.ui.adminLogin

import adminlogin.AdminLoginClickListener
import adminlogin.AdminLoginViewModel
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.AdReferenceBinding
import databinding.ToolbarBinding
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import app.phone.ActivityLauncher
import org.koin.androidx.viewmodel.ext.android.getViewModel
import state.ErrorState
import state.LoadingState
import state.SuccessState
import ui.LiveDataExtensions

class AdminLoginActivity : BaseActivity() {
    lateinit var binding: AdReferenceBinding
    val viewModel: AdminLoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved through Koin's getViewModel on first use, not at construction.
        getViewModel<AdminLoginViewModel>()
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupObservers() {
        // footerView is bound again each time to reach primaryView; this handler gets 0 and the
        // iconView handler below gets 1.
        ToolbarBinding.bind(binding.footerView).primaryView.setOnClickListener(AdminLoginClickListener(this, 0))
        binding.iconView.setOnClickListener(AdminLoginClickListener(this, 1))
    }

    override fun setupViews() {
        ToolbarBinding.bind(binding.footerView).secondaryView.text = getString(R.string.admin_login)
        // For id "ar" the text aligns to the end edge; any other id, or a null provider (so the ?.
        // chain yields null), takes the start edge. The cast throws if titleView is not an
        // AppCompatEditText.
        if (viewModel.languageProvider()?.currentLanguageId == "ar") (binding.titleView as AppCompatEditText).gravity =
            Gravity.END or Gravity.CENTER_VERTICAL
        else (binding.titleView as AppCompatEditText).gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    override fun loadData() {
        // States other than these three match no branch and change nothing on screen.
        LiveDataExtensions.observe(this, viewModel.stateHolder) {
            // The server signs in as the user named by id; the main screen then opens as that user.
            when (it) {
                is LoadingState -> showProgress()
                is SuccessState -> {
                    dismissProgress()
                    ActivityLauncher.startMain(this)
                }
                is ErrorState -> {
                    dismissProgress()
                    // Progress is dismissed first, so an error never leaves the progress indicator
                    // showing behind the message.
                    showError(it.message)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated with no parent; the root only gets its layout params from setContentView.
        val view: View = layoutInflater.inflate(R.layout.activity_admin_login, null, false)
        // Every required child is checked in turn; the id of the first missing one is reported.
        var missingId = R.id.btn_confirm
        val confirmButton: AppCompatButton? = ViewBindings.findChildViewById(view, R.id.btn_confirm)
        if (confirmButton != null) {
            missingId = R.id.et_name
            val nameField: AppCompatEditText? = ViewBindings.findChildViewById(view, R.id.et_name)
            if (nameField != null) {
                missingId = R.id.et_password
                val passwordField: AppCompatEditText? = ViewBindings.findChildViewById(view, R.id.et_password)
                if (passwordField != null) {
                    missingId = R.id.et_user_id
                    val userIdField: AppCompatEditText? = ViewBindings.findChildViewById(view, R.id.et_user_id)
                    if (userIdField != null) {
                        missingId = R.id.l_toolbar
                        val toolbarView: View? = ViewBindings.findChildViewById(view, R.id.l_toolbar)
                        if (toolbarView != null) {
                            // The toolbar include is bound so that its root view is what goes into
                            // the binding.
                            val toolbar = ToolbarBinding.bind(toolbarView)
                            binding = AdReferenceBinding(
                                view as ConstraintLayout, confirmButton, nameField,
                                passwordField, userIdField, toolbar.root, 1
                            )
                            // binding is assigned before super.onCreate, so any base-class setup
                            // in that call that reads this lateinit field finds it set.
                            setContentView(binding.constraintRoot)
                            super.onCreate(savedInstanceState)
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Names the first absent view, in the order checked: btn_confirm, et_name, et_password,
        // et_user_id, then l_toolbar.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        // Hides progress left showing by a LoadingState that was never followed by success or
        // error.
        dismissProgress()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
