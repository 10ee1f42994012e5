/*
 * Handles the edit-profile screen's buttons, with one listener per button and the constructor id
 * choosing the action. Ids 0 to 4 reload the profile, save the form, close the screen, open the
 * phone flow and open account deletion. Any other id opens a password screen. The save reads the
 * same inputs that EditProfileStateObserver fills, so both must keep the same field mapping.
 */
package app.editprofile

import android.content.Intent
import android.view.View
import app.phone.ActivityLauncher
import co.melnoDex.app.ui.deleteAccount.DeleteAccountActivity
import co.melnoDex.app.ui.main.settings.editProfile.EditProfileActivity
import co.melnoDex.app.ui.pritedor.changePassword.ChangePasswordActivity
import co.melnoDex.app.ui.pritedor.createPassword.CreatePasswordActivity

class EditProfileClickListener(private val activity: EditProfileActivity, private val id: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                activity.profileViewModel.loadUserData()
            }

            1 -> {
                // secondInput holds the first name, thirdInput the last name and firstInput the
                // email, and each is trimmed before saving.
                val firstNameText: String =
                    activity.binding.secondInput.text.toString().trim()
                val lastNameText: String =
                    activity.binding.thirdInput.text.toString().trim()
                val emailText: String =
                    activity.binding.firstInput.text.toString().trim()

                with(activity.profileViewModel) {


                    // The save call is launched with the view model's errorState as the state it
                    // reports to.
                    launchApiCall(
                        safeApiCall = UserDataSaveLambda(
                            this,
                            firstNameText,
                            lastNameText,
                            emailText
                        ),
                        state = errorState
                    )
                }
            }

            2 -> {
                activity.finish()
            }

            3 -> {

                // This uses the userResponse that the state observer stored after the last load,
                // so before a load succeeds the number passed is null.
                ActivityLauncher.start(
                    activity,
                    activity.userResponse?.user?.mobileNumber,
                    false
                )

            }

            4 -> {

                activity.startActivity(
                    Intent(
                        activity,
                        DeleteAccountActivity::class.java
                    )
                )
            }

            else -> {
                // Nothing opens when no user is cached, and a hasPassword of null or false leads
                // to password creation.
                activity.profileViewModel.apiHolder.getUserResponse()?.user?.let {
                    when (it.hasPassword) {

                        true -> {
                            ChangePasswordActivity.start(activity)
                        }

                        else -> {
                            CreatePasswordActivity.start(activity, true)
                        }
                    }
                }

            }

        }
    }
}
