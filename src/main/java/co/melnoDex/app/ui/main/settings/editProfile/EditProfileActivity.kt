package co.melnoDex.app.ui.main.settings.editProfile

import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.UserResponse
import databinding.ActivityEditProfileBinding
import app.editprofile.UserDataViewModel
import `in`.converted.flyerz.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.observe

class EditProfileActivity : BaseActivity() {

    private val profileViewModel: UserDataViewModel by viewModel()

    private var _binding: ActivityEditProfileBinding? = null
    private val binding get() = _binding!!
    var userResponse: UserResponse? = null
    fun getProfileViewModel() = profileViewModel

    override fun loadData() {
        // Load and error states are observed for the lifetime of this activity.
        observe(getProfileViewModel().loadState, this::onLoadStateChanged)
        observe(getProfileViewModel().errorState, this::onErrorResponse)
    }

    override fun setupViews() {
    }

    override fun setupObservers() {
        binding.lError.tvAction.setOnClickListener() {
            val screen = AccountVerificationScreenType.EMAIL_SCREEN_NO_BOTTOM_SHEET
            val intent = Intent(this, VerifyActivity::class.java)
            intent.putExtra("screen", screen)
            startActivity(intent)
        }
        binding.btnUpdatePassword.setOnClickListener() {
            val type: String?
            val screen = AccountVerificationScreenType.EMAIL_SCREEN
            // A null cache, a null user or hasPassword false all lead to the create-password flow.
            if (getProfileViewModel().userCache.cached()?.user?.hasPassword == true) {
                type = PASSWORD_FRAGMENT_TYPE
                getProfileViewModel().navigateToPasswordScreen(this, screen, type)
            } else {
                type = CREATE_PASSWORD_FRAGMENT
                getProfileViewModel().navigateToPasswordScreen(this, screen, type)
            }

        }

        binding.btnUpdatePhone.setOnClickListener() {
            val screen = AccountVerificationScreenType.PHONE_SCREEN
            getProfileViewModel().navigateToPhoneScreen(this, screen)
        }
        binding.btnSave.setOnClickListener {
            // Only the first blank field gets an error and focus; a value of spaces alone counts
            // as blank.
            if (binding.etFirstName.text.toString().trim().isBlank()) {
                binding.etFirstName.error = getString(R.string.first_name_text_validation)
                binding.etFirstName.requestFocus()
            } else if (binding.etLastName.text.toString().trim().isBlank()) {
                binding.etLastName.error = getString(R.string.last_name_text_validation)
                binding.etLastName.requestFocus()
            }
        }
        binding.tvDeleteAccount.setOnClickListener() {
            showAlert(
                getString(R.string.loot_account),
                getString(R.string.are_you_sure_you_want_delete_account)
            ) {
                // The email has its whitespace removed before deletion, and this runs only from
                // the alert's action.
                profileViewModel.deleteData(ClientUtils.removeWhitespace(binding.etEmail.text.toString()))
            }
        }
        binding.lToolbar.imageView.setOnClickListener() {
            finish()
        }
    }

    override fun getViewModel(): BaseViewModel {
        return getProfileViewModel()
    }

    /**
     * _binding is set before super.onCreate because binding throws while it is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        _binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    /**
     * This runs on every resume, so returning from the password or phone screens refreshes the
     * data.
     */
    override fun onResume() {
        super.onResume()
        getProfileViewModel().loadUserData()
        // Reads whatever is cached at this moment. If the cache is empty, the password button and
        // field are left unchanged.
        getProfileViewModel().userCache.cached()?.let {
            // A null hasPassword is treated the same as false.
            if (it.user?.hasPassword != null && it.user.hasPassword) {
                binding.btnUpdatePassword.text = getString(R.string.update)
                binding.etPassword.setText("******************")
            } else {
                binding.btnUpdatePassword.text = getString(R.string.create)
                binding.etPassword.setText(getString(R.string.create_new_password))
            }
        }


    }

    companion object
}
