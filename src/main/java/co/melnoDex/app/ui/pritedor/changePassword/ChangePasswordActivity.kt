/*
 * Builds the change-password screen by inflating change_password_activity by hand, checking each
 * looked-up view in turn and packing them into a FragmentPostSelectionBinding, whose fields this
 * screen reads through the extension names above. The other members read that lateinit binding, so
 * onCreate assigns it before super.onCreate and setContentView. setupObservers wires the click
 * listeners, and loadData observes the view model's loadingEvent. Text watchers go on three input
 * fields. The postImage watcher routes through validateForm to updateSaveButton, which enables and
 * tints the save button only when the three field values pass its checks.
 */
package co.melnoDex.app.ui.pritedor.changePassword

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.budget.FieldTextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.auth.UiCallback
import app.changepassword.ChangePasswordClickListener
import app.changepassword.ChangePasswordViewModel
import app.changepassword.PasswordTextWatcher
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.DetailsBinding
import app.ui.binding.FragmentPostSelectionBinding
import databinding.ToolbarBinding
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import ui.observe
import app.referral2.isStrongPassword
import org.koin.androidx.viewmodel.ext.android.getViewModel

// The screen's names for the views of the shared binding (its variant 2).
private val FragmentPostSelectionBinding.buttonContainer get() = cvImg
private val FragmentPostSelectionBinding.postImage get() = glVertical
private val FragmentPostSelectionBinding.postText get() = separator1
val FragmentPostSelectionBinding.doneSelectionLayout get() = flDoneSelection

class ChangePasswordActivity : BaseActivity() {

    /**
     * Assigned once in onCreate from the looked-up views. Because it is lateinit, any read before
     * that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPostSelectionBinding

    /**
     * Resolved from Koin on first access only. LazyThreadSafetyMode.NONE skips synchronization, so
     * it must only be touched from one thread, such as the main thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ChangePasswordViewModel>()
    }

    /**
     * Hands the base class the same lazily created instance, so calling this also creates it if
     * nothing has read viewModel yet.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Wires two click listeners of one class, told apart by the index 0 or 1. One goes on the
     * primaryView of the DetailsBinding held in ivPost, and one on buttonContainer, the button
     * updateSaveButton toggles. Each cast throws ClassCastException if the binding holds another
     * type.
     */
    override fun setupObservers() {
        ((binding.ivPost as DetailsBinding).primaryView as AppCompatImageView)
            .setOnClickListener(ChangePasswordClickListener(this, 0))
        (binding.buttonContainer as MaterialButton).setOnClickListener(ChangePasswordClickListener(this, 1))
    }

    /**
     * Does nothing here; the field watchers are attached in onCreate instead.
     */
    override fun setupViews() {

    }

    override fun loadData() {
        // Subscribes to the view model's loadingEvent. Reading viewModel here creates it through
        // the lazy delegate if it does not exist yet.
        observe(viewModel.loadingEvent, UiCallback(this, 25))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated without a parent and not attached. setContentView below attaches the root once
        // every required child has been found.
        val view = layoutInflater.inflate(R.layout.change_password_activity, null, false)
        // Id of the view being looked up, reported when it is missing from the layout
        var missingId = R.id.btn_save
        // Each lookup sets missingId first and nests the rest inside its null check, so the first
        // absent view stops the chain with missingId naming it. For example, a layout without
        // et_password leaves missingId at R.id.et_password, and the throw below reports that name.
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_save)
        if (button != null) {
            missingId = R.id.et_confirm_password
            val confirmPassword = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_confirm_password)
            if (confirmPassword != null) {
                missingId = R.id.et_current_password
                val currentPassword = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_current_password)
                if (currentPassword != null) {
                    missingId = R.id.et_password
                    val password = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_password)
                    if (password != null) {
                        // The root of change_password_activity must be a ConstraintLayout. Any
                        // other root throws ClassCastException here rather than a missing-view
                        // error.
                        val root = view as ConstraintLayout
                        missingId = R.id.til_confirm_password
                        val confirmPasswordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_confirm_password)
                        if (confirmPasswordLayout != null) {
                            missingId = R.id.til_current_password
                            val currentPasswordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_current_password)
                            if (currentPasswordLayout != null) {
                                missingId = R.id.til_password
                                val passwordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_password)
                                if (passwordLayout != null) {
                                    missingId = R.id.toolbar
                                    val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                                    if (toolbarView != null) {
                                        // The included toolbar is wrapped by
                                        // DetailsBinding.bindToolbar, and that wrapper, not the
                                        // raw view, goes into the binding.
                                        val toolbar = DetailsBinding.bindToolbar(toolbarView)
                                        missingId = R.id.tv_password_validation
                                        val passwordValidation = ViewBindings.findChildViewById<TextView>(view, R.id.tv_password_validation)
                                        if (passwordValidation != null) {
                                            missingId = R.id.tv_password_validation_length
                                            val passwordValidationLength =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.tv_password_validation_length)
                                            if (passwordValidationLength != null) {
                                                missingId = R.id.tv_subtitle
                                                val subtitleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_subtitle)
                                                if (subtitleView != null) {
                                                    missingId = R.id.tv_title
                                                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                                    if (titleView != null) {
                                                        // Arguments are positional and root appears twice,
                                                        // once first and once at the sixth position, so
                                                        // their order must match the
                                                        // FragmentPostSelectionBinding constructor exactly.
                                                        binding = FragmentPostSelectionBinding(
                                                            root, button, confirmPassword, currentPassword,
                                                            password, root, confirmPasswordLayout,
                                                            currentPasswordLayout, passwordLayout, toolbar,
                                                            passwordValidation, passwordValidationLength,
                                                            subtitleView, titleView
                                                        )
                                                        // binding is set before super.onCreate so that
                                                        // anything run during the base onCreate that reads
                                                        // it finds it assigned. setContentView then shows
                                                        // the inflated root.
                                                        super.onCreate(savedInstanceState)
                                                        setContentView(binding.root)

                                                        // postText is the field updateSaveButton treats as
                                                        // the new password. It gets a FieldTextWatcher and
                                                        // the PasswordTextWatcher with index 0, while
                                                        // doneSelectionLayout gets the one with index 1.
                                                        val passwordField = binding.postText as TextInputEditText
                                                        passwordField.addTextChangedListener(FieldTextWatcher(this, 13))
                                                        passwordField.addTextChangedListener(PasswordTextWatcher(binding, this, 0))
                                                        (binding.doneSelectionLayout as TextInputEditText)
                                                            .addTextChangedListener(PasswordTextWatcher(binding, this, 1))
                                                        (binding.postImage as TextInputEditText)
                                                            .addTextChangedListener(object : TextWatcher {
                                                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                                                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                                                                // Edits to postImage, the field compared as the old
                                                                // password, re-run validateForm after every change
                                                                // so the save button follows them.
                                                                override fun afterTextChanged(s: Editable?) {
                                                                    validateForm(this@ChangePasswordActivity)
                                                                }
                                                            })
                                                        // Success exits here; reaching the code below means
                                                        // one lookup returned null.
                                                        return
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
        // getResourceName turns the failed id into its full resource name for the message. The
        // NullPointerException is thrown instead of returning, so onCreate cannot complete.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    companion object {
        /**
         * Launches the screen from any activity with a plain intent and no extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ChangePasswordActivity::class.java))
        }

        /**
         * Companion entry point used by the postImage watcher; it only forwards to the
         * updateSaveButton extension on the given activity.
         */
        fun validateForm(activity: ChangePasswordActivity) = activity.updateSaveButton()

        /**
         * Enables the save button only for a non-blank current password and a strong,
         * confirmed new password that differs from the current one.
         */
        @JvmStatic
        fun ChangePasswordActivity.updateSaveButton() {
            // All three values come from binding fields through the extension names: postImage as
            // the old password, postText as the new one and doneSelectionLayout as its
            // confirmation.
            val oldPassword = (binding.postImage as TextInputEditText).text.toString()
            val password = (binding.postText as TextInputEditText).text.toString()
            val newPassword = (binding.doneSelectionLayout as TextInputEditText).text.toString()

            // All four checks must hold. For example, old "abc" with new and confirmation both
            // "abc" stays disabled whatever isStrongPassword says, since password equals
            // oldPassword. A current value of only spaces fails the isBlank check.
            if (!oldPassword.isBlank() && password.isStrongPassword() && newPassword == password && password != oldPassword) {

                (binding.buttonContainer as MaterialButton).apply {
                    // Enabled state and tint are set together, with color_1E3BA2 marking the
                    // enabled button.
                    isEnabled = true
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@updateSaveButton,
                            R.color.color_1E3BA2
                        )
                    )
                }
            } else {
                (binding.buttonContainer as MaterialButton).apply {
                    // Any failed check disables the button and tints it color_8F9BB3, so a
                    // re-validation after an edit that breaks a rule switches it off again.
                    isEnabled = false
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@updateSaveButton,
                            R.color.color_8F9BB3
                        )
                    )
                }
            }
        }
    }

}
