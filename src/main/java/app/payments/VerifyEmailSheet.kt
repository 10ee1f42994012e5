/*
 * A dialog that asks for an email address and requests its verification. `onCreateView` inflates
 * the layout and checks that every required child exists, then builds the shared binding.
 * `setupViews` and `observeData` wire clicks and observe the result. After a valid address passes
 * the pattern check, `verifyEmail` runs through `viewModel.execute`, which posts into
 * `emailState`. `UiCallback` observes that state. The binding lives only between `onCreateView`
 * and `onDestroyView`, and every use of `binding!!` depends on that window.
 */
package app.payments

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.auth.UiCallback
import app.intro.country.ViewModelInitializer
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.AdBudgetBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ui.LiveDataExtensions
import `in`.converted.flyerz.R

// The sheet's names for the views its shared binding does not keep.
private val AdBudgetBinding.imageRight: View get() = root.findViewById<View>(R.id.img_close)!!
/**
 * Both extensions look the view up again on each access and use `!!`. A layout without `img_close`
 * or `btn_done` therefore throws an NPE at the first access.
 */
private val AdBudgetBinding.secondaryAction: View get() = root.findViewById<View>(R.id.btn_done)!!

class VerifyEmailSheet : BaseDialogFragment() {

    /**
     * This is set only after every child lookup in `onCreateView` succeeds, and it is cleared in
     * `onDestroyView`. Outside that window, the `!!` accesses throw.
     */
    var binding: AdBudgetBinding? = null

    /**
     * `LazyThreadSafetyMode.NONE` creates the view model on first access without locking. The cast
     * to a `WalletViewModel` factory is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: WalletViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, 11) as () -> WalletViewModel
    )

    /**
     * Hands the same lazily built view model to the base dialog.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating with `attachToRoot` set to false returns the layout's own root, which the
        // fragment then attaches.
        val view = inflater.inflate(R.layout.sheet_verify_email, container, false)
        // Each required child is looked up in turn; the first missing one is reported below
        var missingId = R.id.btn_cancel
        val btnCancel: AppCompatButton? = ViewBindings.findChildViewById(view, R.id.btn_cancel)
        if (btnCancel != null) {
            missingId = R.id.btn_confirm_email
            val btnConfirmEmail: MaterialButton? = ViewBindings.findChildViewById(view, R.id.btn_confirm_email)
            if (btnConfirmEmail != null) {
                missingId = R.id.btn_done
                val btnDone: AppCompatButton? = ViewBindings.findChildViewById(view, R.id.btn_done)
                if (btnDone != null) {
                    missingId = R.id.et_email
                    val etEmail: TextInputEditText? = ViewBindings.findChildViewById(view, R.id.et_email)
                    if (etEmail != null) {
                        missingId = R.id.imageView3
                        val imageView3: ImageView? = ViewBindings.findChildViewById(view, R.id.imageView3)
                        if (imageView3 != null) {
                            missingId = R.id.img_close
                            val imgClose: ImageView? = ViewBindings.findChildViewById(view, R.id.img_close)
                            if (imgClose != null) {
                                missingId = R.id.lav_success
                                val lavSuccess: LottieAnimationView? = ViewBindings.findChildViewById(view, R.id.lav_success)
                                if (lavSuccess != null) {
                                    missingId = R.id.layout_done
                                    val layoutDone: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.layout_done)
                                    if (layoutDone != null) {
                                        missingId = R.id.layout_verify
                                        val layoutVerify: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.layout_verify)
                                        if (layoutVerify != null) {
                                            missingId = R.id.til_email
                                            val tilEmail: TextInputLayout? = ViewBindings.findChildViewById(view, R.id.til_email)
                                            if (tilEmail != null) {
                                                missingId = R.id.tv_subtitle
                                                val tvSubtitle: TextView? = ViewBindings.findChildViewById(view, R.id.tv_subtitle)
                                                if (tvSubtitle != null) {
                                                    missingId = R.id.tv_success_subtitle
                                                    val tvSuccessSubtitle: TextView? =
                                                        ViewBindings.findChildViewById(view, R.id.tv_success_subtitle)
                                                    if (tvSuccessSubtitle != null) {
                                                        missingId = R.id.tv_success_title
                                                        val tvSuccessTitle: TextView? =
                                                            ViewBindings.findChildViewById(view, R.id.tv_success_title)
                                                        if (tvSuccessTitle != null) {
                                                            missingId = R.id.tv_title
                                                            val tvTitle: TextView? = ViewBindings.findChildViewById(view, R.id.tv_title)
                                                            if (tvTitle != null) {
                                                                // The constructor arguments are positional. Confirm
                                                                // comes before cancel here, unlike the lookup order
                                                                // above. The root is cast to `ConstraintLayout`, so
                                                                // a layout with a different root type throws a
                                                                // `ClassCastException`.
                                                                binding = AdBudgetBinding(
                                                                    view as ConstraintLayout, btnConfirmEmail,
                                                                    btnCancel, btnDone, etEmail, imageView3,
                                                                    imgClose, lavSuccess, layoutDone, layoutVerify,
                                                                    tilEmail, tvSubtitle, tvSuccessSubtitle,
                                                                    tvSuccessTitle, tvTitle
                                                                )
                                                                // The binding was just assigned, so the `!!` cannot
                                                                // fail at this point.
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
            }
        }
        // `missingId` names the first lookup that failed. If only `tv_title` is missing, every
        // earlier check passes and `missingId` ends as `R.id.tv_title`. The message then carries
        // its full name in the form "package:id/tv_title".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may live on.
        binding = null
    }

    /**
     * This runs against the current binding, so it has to be called while the view exists.
     */
    override fun setupViews() {
        with(binding!!) {

            imageRight.setOnClickListener {
                dismiss()
            }
            actionView.setOnClickListener {

                val email =
                    (binding!!.inputField as TextInputEditText).text.toString()
                        .trim()
                // An address that fails Android's email pattern shows an error and sends no
                // request.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
                    showError(getString(R.string.invalid_email))
                else
                    viewModel.execute({
                        // The call's result states go into `emailState`, which the observer
                        // registered in `observeData` reacts to.
                        viewModel.repository.apiCalls.verifyEmail(email)
                    }, viewModel.emailState)
            }
        }
        // This view, the close image and the done button each dismiss the sheet without sending
        // anything.
        binding!!.auxiliaryView.setOnClickListener {
            dismiss()
        }

        binding!!.secondaryAction.setOnClickListener { dismiss() }
        // The field is prefilled with the stored user email. A null anywhere in the chain leaves
        // the field as it is.
        viewModel.appState.getUserResponse()?.user?.email?.email?.let { (binding!!.inputField as TextInputEditText).setText(it) }
    }

    override fun observeData() {
        // Ties `emailState` to `UiCallback` for this fragment's lifecycle, so verification results
        // reach the UI only while the fragment is observing.
        LiveDataExtensions.observe(this, viewModel.emailState, UiCallback(this, 6))
    }
}
