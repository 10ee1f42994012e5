/*
 * Shows the user's profile, checks the name fields and sends button presses to
 * EditProfileClickListener instances. Each listener gets this activity and an integer code.
 * loadData attaches EditProfileStateObserver instances to the view model's load and error state.
 * Each time the screen resumes, it asks the view model to load user data. It then reads the cached
 * user response and switches the password row between update and create.
 */
package co.melnoDex.app.ui.main.settings.editProfile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.UserResponse
import databinding.ActivityEditProfileBinding
import app.editprofile.EditProfileClickListener
import app.editprofile.EditProfileStateObserver
import app.editprofile.UserDataViewModel
import `in`.converted.flyerz.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.observe

class EditProfileActivity : BaseActivity() {

    /**
     * The explicit getProfileViewModel() below would clash on the JVM with this property's
     * generated getter, so the getter is renamed.
     */
    @get:JvmName("profileViewModel")
    val profileViewModel: UserDataViewModel by viewModel()

    private var _binding: ActivityEditProfileBinding? = null
    val binding get() = _binding!!
    var userResponse: UserResponse? = null
    fun getProfileViewModel() = profileViewModel

    override fun loadData() {
        // The same observer class serves both streams, and the codes 0 and 1 tell its two
        // instances apart.
        observe(getProfileViewModel().loadState, EditProfileStateObserver(this, 0))
        observe(getProfileViewModel().errorState, EditProfileStateObserver(this, 1))
    }

    override fun setupViews() {
    }

    override fun setupObservers() {
        binding.lError.tvAction.setOnClickListener(EditProfileClickListener(this, 0))
        binding.btnUpdatePassword.setOnClickListener(EditProfileClickListener(this, 5))

        binding.btnUpdatePhone.setOnClickListener(EditProfileClickListener(this, 3))
        binding.btnSave.setOnClickListener {
            // Validation stops at the first blank name: the first name is checked before the last
            // name, and the failing field gets an error and focus.
            if (binding.etFirstName.text.toString().trim().isBlank()) {
                binding.etFirstName.error = getString(R.string.first_name_text_validation)
                binding.etFirstName.requestFocus()
            } else if (binding.etLastName.text.toString().trim().isBlank()) {
                binding.etLastName.error = getString(R.string.last_name_text_validation)
                binding.etLastName.requestFocus()
            } else {
                // Only reached when both names contain non-whitespace text; the listener then
                // handles the save click as if it had been attached directly.
                EditProfileClickListener(this, 1).onClick(it)
            }
        }
        binding.tvDeleteAccount.setOnClickListener(EditProfileClickListener(this, 4))
        binding.lToolbar.backButton.setOnClickListener() {
            finish()
        }
    }

    override fun getViewModel(): BaseViewModel {
        return getProfileViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        _binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        getProfileViewModel().loadUserData()
        // If no user response is cached yet, the password row keeps whatever text it already had.
        getProfileViewModel().apiHolder.getUserResponse()?.let {
            // A null hasPassword is handled like false, so the row offers to create a new
            // password.
            if (it.user?.hasPassword != null && it.user.hasPassword) {
                binding.btnUpdatePassword.text = getString(R.string.update)
                binding.etPassword.setText("******************")
            } else {
                binding.btnUpdatePassword.text = getString(R.string.create)
                binding.etPassword.setText(getString(R.string.create_new_password))
            }
        }


    }

    companion object {
        fun start(activity: Activity, fromMain: Boolean) {
            activity.startActivity(Intent(activity, EditProfileActivity::class.java).putExtra("from_main", fromMain))
        }
    }
}
