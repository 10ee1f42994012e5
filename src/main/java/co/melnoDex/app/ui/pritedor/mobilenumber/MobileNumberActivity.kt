/*
 * Builds the phone number screen by hand from activity_mobile_number, placing its views in the
 * shared ActivityGetAiSuggestionsBinding and reaching them through the private aliases. onCreate
 * first replaces SignUpStore's entity with a fresh PriteDorEntity, then assigns the binding before
 * super.onCreate. setupViews configures the country picker and pre-fills it from the entity.
 * loadData adds the text listener and the channel observer, so each edit copies code, number and
 * country into the entity and re-runs validation. Taps and channel results are handed to
 * MobileNumberClickListener and MobileNumberObserver.
 */
package co.melnoDex.app.ui.pritedor.mobilenumber

import state.ErrorType
import state.ErrorState
import android.app.Activity
import android.content.Intent
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.local.entities.PriteDorEntity
import com.google.android.material.button.MaterialButton
import com.hbb20.CountryCodePicker
import app.ui.binding.ActivityGetAiSuggestionsBinding
import app.ui.binding.DetailsBinding
import `in`.converted.flyerz.R
import kotlinx.coroutines.launch
import pritedor.mobilenumber.MobileNumberClickListener
import mobilenumber.MobileNumberObserver
import pritedor.mobilenumber.MobileNumberViewModel
import androidx.core.content.ContextCompat
import signup.SignUpStore
import ui.observe
import ui.setupCountry
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Collects the phone number for the separate sign-up flow and keeps SignUpStore's entity in step
 * with every edit of the field.
 */
// The screen's names for the views of the shared binding (its variant 2).
private val ActivityGetAiSuggestionsBinding.toolbarBinding get() = lToolbar as DetailsBinding
/**
 * Each alias casts a field of the binding, so a field that holds a different type makes the access
 * throw ClassCastException.
 */
private val ActivityGetAiSuggestionsBinding.firstContainer get() = aiAnimation
private val ActivityGetAiSuggestionsBinding.contentFrame get() = layoutTopBar as View
private val ActivityGetAiSuggestionsBinding.countryPicker get() = tvSkip as CountryCodePicker
private val ActivityGetAiSuggestionsBinding.etPhoneNumber get() = tvText1 as AppCompatEditText
private val ActivityGetAiSuggestionsBinding.tvPhoneError get() = tvRetry

class MobileNumberActivity : BaseActivity() {
    companion object {
        /**
         * Passed as the index both to the toolbar's click listener and to the channel observer.
         */
        const val INITIAL_STATE = 0

        /** Opens the sign-in screen (mobile number) in a new task, closing every other screen. */
        fun start(activity: Activity) {
            val intent = Intent(activity, MobileNumberActivity::class.java)
            // NEW_TASK together with CLEAR_TASK empties the task before this screen starts, so
            // Back does not return to earlier screens, and finish() also ends the caller itself.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Assigned in onCreate before super.onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityGetAiSuggestionsBinding
    /**
     * LazyThreadSafetyMode.NONE skips locking, and the view model is resolved on its first use
     * from the activity's callbacks.
     */
    val mobileNumberViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<MobileNumberViewModel>() }
    val signUpStore by lazy(LazyThreadSafetyMode.NONE) { SignUpStore.getInstance() }
    /**
     * Registered as a field initializer, during construction, which is before the STARTED state
     * that registerForActivityResult requires; the grant result is ignored.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
    /**
     * Kept only in memory, so a recreated activity may ask again.
     */
    private var notificationPermissionRequested = false
    /**
     * Filled from the intent extra after super.onCreate, so it is still false while super.onCreate
     * runs.
     */
    var isForgotPassword = false

    override fun setupObservers() {
        // Each listener gets its own index, and the views for indexes 0 and 2 are hidden later in
        // setupViews.
        binding.toolbarBinding.primaryView.setOnClickListener(MobileNumberClickListener(this, INITIAL_STATE))
        binding.firstContainer.setOnClickListener(MobileNumberClickListener(this, 1))
        binding.contentFrame.setOnClickListener(MobileNumberClickListener(this, 2))
    }

    override fun getViewModel(): BaseViewModel = mobileNumberViewModel

    /** After an error: a refused session token is refreshed, then the number is sent again. */
    fun retry() {
        // A channel value that is not an ErrorState casts to null and compares unequal, so no
        // action is set. For a RETRYABLE error the action replays a tap on firstContainer, the
        // view wired to listener index 1.
        if ((mobileNumberViewModel.channel.value as? ErrorState)?.type == ErrorType.RETRYABLE) {
            setRetryAction { binding.firstContainer.performClick() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The entity is replaced on every creation, recreation included, so any sign-up details
        // already in the store are discarded.
        signUpStore.entity = PriteDorEntity()

        val view = layoutInflater.inflate(R.layout.activity_mobile_number, null, false)
        // Each lookup records its id so that a missing view can be reported by name
        var id = R.id.btn_admin_login
        val btnAdminLogin: MaterialButton? = ViewBindings.findChildViewById(view, id)
        if (btnAdminLogin != null) {
            id = R.id.btn_next
            val btnNext: MaterialButton? = ViewBindings.findChildViewById(view, id)
            if (btnNext != null) {
                id = R.id.ccp_picker
                val ccpPicker: CountryCodePicker? = ViewBindings.findChildViewById(view, id)
                if (ccpPicker != null) {
                    id = R.id.et_phone_number
                    val etPhoneNumber: AppCompatEditText? = ViewBindings.findChildViewById(view, id)
                    if (etPhoneNumber != null) {
                        id = R.id.l_toolbar
                        val toolbarView: View? = ViewBindings.findChildViewById(view, id)
                        if (toolbarView != null) {
                            // The toolbar is a nested layout, so it is bound as its own
                            // DetailsBinding rather than kept as a plain view.
                            val toolbarBinding = DetailsBinding.bindToolbar(toolbarView)
                            id = R.id.ll_phone_number
                            val llPhoneNumber: LinearLayoutCompat? = ViewBindings.findChildViewById(view, id)
                            if (llPhoneNumber != null) {
                                id = R.id.tv_phone_error
                                val tvPhoneError: TextView? = ViewBindings.findChildViewById(view, id)
                                if (tvPhoneError != null) {
                                    id = R.id.tv_phone_number
                                    val tvPhoneNumber: TextView? = ViewBindings.findChildViewById(view, id)
                                    if (tvPhoneNumber != null) {
                                        id = R.id.tv_phone_number_title
                                        val tvPhoneNumberTitle: TextView? = ViewBindings.findChildViewById(view, id)
                                        if (tvPhoneNumberTitle != null) {
                                            id = R.id.tv_subtitle
                                            val tvSubtitle: TextView? = ViewBindings.findChildViewById(view, id)
                                            if (tvSubtitle != null) {
                                                // The root must be a ConstraintLayout or the cast
                                                // throws; the aliases above read these fields back
                                                // under the screen's names.
                                                binding = ActivityGetAiSuggestionsBinding(
                                                    view as ConstraintLayout,
                                                    btnAdminLogin,
                                                    btnNext,
                                                    ccpPicker,
                                                    etPhoneNumber,
                                                    toolbarBinding,
                                                    llPhoneNumber,
                                                    tvPhoneError,
                                                    tvPhoneNumber,
                                                    tvPhoneNumberTitle,
                                                    tvSubtitle
                                                )
                                                setContentView(binding.root)

                                                // Runs after setContentView and the binding
                                                // assignment, so anything it calls that reads
                                                // binding finds it set.
                                                super.onCreate(savedInstanceState)

                                                isForgotPassword =
                                                    intent.extras?.getBoolean("is_forgot_password", false) ?: false
                                                // Returning here skips the throw below, which is
                                                // reached only when a lookup returned null.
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
        // Example: if et_phone_number is absent, id still holds R.id.et_phone_number when the
        // chain falls through, so the exception names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // While these views are GONE, the click listeners set on them in setupObservers cannot be
        // reached.
        binding.toolbarBinding.primaryView.visibility = View.GONE
        binding.contentFrame.visibility = View.GONE

        val viewModel = mobileNumberViewModel
        // launch does not wait for loadCountry, so the lines below may run before the country has
        // loaded. The job belongs to the activity's lifecycle scope and ends when it is destroyed.
        lifecycleScope.launch {
            viewModel.loadCountry(this@MobileNumberActivity)
        }

        // The picker is configured at once from defaultCountry(), independently of the loadCountry
        // job launched above.
        binding.countryPicker.setupCountry(mobileNumberViewModel.defaultCountry())
        binding.countryPicker.setHintExampleNumberType(CountryCodePicker.PhoneNumberType.MOBILE)
        binding.countryPicker.registerCarrierNumberEditText(binding.etPhoneNumber)
        // Example: phoneCode "+91" and phone "9876543210" give "+919876543210", which is set as
        // "919876543210". With both null the string is empty and the picker is left unchanged.
        val spaceString = (signUpStore.entity?.phoneCode ?: "") + (signUpStore.entity?.phone ?: "")
        if (!spaceString.isNullOrBlank()) {
            binding.countryPicker.fullNumber = spaceString.replace("+", "")
        }
    }

    override fun onResume() {
        super.onResume()

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). It is requested
        // at most once per activity instance while it is missing, unless a rationale should be
        // shown first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The flag stops a second prompt when onResume runs again once the permission dialog
            // returns the activity to the foreground.
            if (!notificationPermissionRequested &&
                !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            ) {
                notificationPermissionRequested = true
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun loadData() {
        // Fires on every change of the text, so the store and the error text are refreshed on each
        // keystroke.
        binding.etPhoneNumber.addTextChangedListener(onTextChanged = { _: CharSequence?, _: Int, _: Int, _: Int ->
            saveSignUpDetails()
        })

        observe(mobileNumberViewModel.channel, MobileNumberObserver(this, INITIAL_STATE))
    }

    /**
     * Copies the picker's state into the entity. With no entity, all three assignments are
     * skipped, phone reads as null and validatePhone reports an empty number.
     */
    fun saveSignUpDetails() {
        signUpStore.entity?.phoneCode =
            binding.countryPicker.selectedCountryCodeWithPlus
        // Example: code "+91" and full number "+919876543210" leave phone as "9876543210".
        signUpStore.entity?.phone =
            binding.countryPicker.fullNumberWithPlus.removePrefix(
                binding.countryPicker.selectedCountryCodeWithPlus
            )
        signUpStore.entity?.countryNameCode =
            binding.countryPicker.selectedCountryNameCode
        // Cleared first so that a valid number shows no old message, because validatePhone sets
        // the text only on failure.
        binding.tvPhoneError.text = ""
        validatePhone()
    }

    /**
     * Tests the stored phone for emptiness but the picker for validity, so it relies on
     * saveSignUpDetails having copied the field first. Returns true only for a non-empty, valid
     * number.
     */
    fun validatePhone(): Boolean {
        val message: String

        if (signUpStore.entity?.phone.isNullOrEmpty()) {
            message = getString(R.string.p_enter_phone_number)
        } else if (binding.countryPicker.isValidFullNumber) {
            return true
        } else {
            message = getString(R.string.p_invalid_phone)
        }

        binding.tvPhoneError.text = message
        return false
    }
}
