/*
 * Settings screen. onCreateView inflates fragment_settings, looks up each required child view by
 * id and wraps them in an AdBudgetBinding. setupListeners then gives each row a
 * SettingsClickListener with its own action code. binding is set in onCreateView and cleared in
 * onDestroyView, so every binding!! read must fall between those two calls. On each resume it
 * shows or hides the verify warning from the cached user and refetches user data into userData,
 * which loadData observes. The view model is created lazily, on first access.
 */
package app.backup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.binding.AdBudgetBinding
import app.ui.binding.DetailsBinding
import de.hdodenhof.circleimageview.CircleImageView
import `in`.converted.flyerz.R
import app.intro.country.ViewModelInitializer
import kotlin.LazyThreadSafetyMode
import app.auth.UiCallback
import ui.LiveDataExtensions

class SettingsFragment : BaseFragment() {

    /**
     * Null before onCreateView and after onDestroyView.
     */
    var binding: AdBudgetBinding? = null
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not race between
     * threads.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 24))

    /**
     * The base class gets the same instance that getSettingsViewModel returns.
     */
    override fun getViewModel(): BaseViewModel = getSettingsViewModel()

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * The numbers are the branch codes of SettingsClickListener.onClick. Giving a row another
     * number changes what it does, and 8 reaches the else branch.
     */
    override fun setupListeners() {
        (binding!!.labelOne as TextView).setOnClickListener(SettingsClickListener(this, 0))
        (binding!!.labelTwo as TextView).setOnClickListener(SettingsClickListener(this, 1))
        (binding!!.labelThree as TextView).setOnClickListener(SettingsClickListener(this, 2))
        (binding!!.labelFour as TextView).setOnClickListener(SettingsClickListener(this, 3))
        binding!!.sectionA.setOnClickListener(SettingsClickListener(this, 4))
        binding!!.auxiliaryView.setOnClickListener(SettingsClickListener(this, 5))
        ((binding!!.inputField as DetailsBinding).secondaryView as TextView).setOnClickListener(SettingsClickListener(this, 6))
        (binding!!.sectionB as TextView).setOnClickListener(SettingsClickListener(this, 7))
        (binding!!.sectionC as TextView).setOnClickListener(SettingsClickListener(this, 8))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // Returns Nothing, so it can sit on the right of ?: and turn a missing view into a
        // NullPointerException that names the resource.
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val clData = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_data) ?: missingView(view, R.id.cl_data)
        val imgProfile = ViewBindings.findChildViewById<CircleImageView>(view, R.id.img_profile) ?: missingView(view, R.id.img_profile)
        // Found as a plain View and then cast, so a view of another type throws ClassCastException
        // instead of the missing-view error.
        val lVerifyWarning = (ViewBindings.findChildViewById<View>(view, R.id.l_verify_warning)
            ?: missingView(view, R.id.l_verify_warning)) as RelativeLayout
        // Searched inside the warning layout rather than the root, so the id only has to exist in
        // that subtree.
        val tvClickToVerify = ViewBindings.findChildViewById<TextView>(lVerifyWarning, R.id.tv_click_to_verify)
            ?: missingView(lVerifyWarning, R.id.tv_click_to_verify)
        // The layout is passed as both of the first two views. updateVerificationWarning reads
        // rootView, and setupListeners reads secondaryView, which is the click-to-verify text.
        val verifyWarningBinding = DetailsBinding(lVerifyWarning, lVerifyWarning, tvClickToVerify, 6)
        val linearLayoutCompat = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.linearLayoutCompat) ?: missingView(view, R.id.linearLayoutCompat)
        val referenceNumber = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.reference_number) ?: missingView(view, R.id.reference_number)
        val tvEarn = ViewBindings.findChildViewById<TextView>(view, R.id.tv_earn) ?: missingView(view, R.id.tv_earn)
        val tvEditProfile = ViewBindings.findChildViewById<TextView>(view, R.id.tv_edit_profile) ?: missingView(view, R.id.tv_edit_profile)
        val tvFaq = ViewBindings.findChildViewById<TextView>(view, R.id.tv_faq) ?: missingView(view, R.id.tv_faq)
        val tvHelp = ViewBindings.findChildViewById<TextView>(view, R.id.tv_help) ?: missingView(view, R.id.tv_help)
        val tvLanguage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_language) ?: missingView(view, R.id.tv_language)
        val tvLogout = ViewBindings.findChildViewById<TextView>(view, R.id.tv_logout) ?: missingView(view, R.id.tv_logout)
        val tvMyAccounts = ViewBindings.findChildViewById<TextView>(view, R.id.tv_my_accounts) ?: missingView(view, R.id.tv_my_accounts)
        val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name) ?: missingView(view, R.id.tv_name)
        val tvSuggestion = ViewBindings.findChildViewById<TextView>(view, R.id.tv_suggestion) ?: missingView(view, R.id.tv_suggestion)

        // The arguments must follow the AdBudgetBinding constructor order, and the cast fails
        // unless the layout root is a ConstraintLayout.
        binding = AdBudgetBinding((view as ConstraintLayout), clData, imgProfile, verifyWarningBinding, linearLayoutCompat,
            referenceNumber, tvEarn, tvEditProfile, tvFaq, tvHelp, tvLanguage, tvLogout, tvMyAccounts, tvName, tvSuggestion)

        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the views so the fragment does not hold them after its view is gone.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a change to the cached user's verification made elsewhere shows
        // when the screen returns.
        updateVerificationWarning()

        // Refreshes the user data; the result is posted to userData
        val settingsViewModel = getSettingsViewModel()
        settingsViewModel.execute({ settingsViewModel.repository.apiCalls.getUserData() }, settingsViewModel.userData)
    }

    override fun setupViews() {
        updateVerificationWarning()
    }

    override fun loadData() {
        LiveDataExtensions.observe(this, getSettingsViewModel().userData, UiCallback(this, 16))
    }

    fun updateVerificationWarning() {
        val rlVerifyWarning = (binding!!.inputField as DetailsBinding).rootView as RelativeLayout
        // A missing user, number or flag counts as unverified. For example, with no cached user,
        // verified is false and the warning is VISIBLE.
        val verified = getSettingsViewModel().apiCalls.cachedUser()?.user?.mobileNumber?.isVerified ?: false
        rlVerifyWarning.visibility = if (verified) View.GONE else View.VISIBLE
    }

    /**
     * An unchecked cast, which throws ClassCastException if the lazy initializer yields another
     * view model type.
     */
    fun getSettingsViewModel(): SignUpViewModel = viewModelLazy.value as SignUpViewModel
}
