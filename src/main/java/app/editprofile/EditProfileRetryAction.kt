/*
 * Acts as the retry callback given to the activity after a retryable load failure. Every id and
 * every branch of the nested checks ends in the same call, so invoking it always reloads the user
 * data.
 */
package app.editprofile

import co.melnoDex.app.ui.main.settings.editProfile.EditProfileActivity

class EditProfileRetryAction(private val activity: EditProfileActivity, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                when (id) {
                    0 -> {
                        activity.profileViewModel.loadUserData()
                    }

                    else -> {
                        activity.profileViewModel.loadUserData()
                    }
                }
            }

            else -> {
                when (id) {
                    0 -> {
                        activity.profileViewModel.loadUserData()
                    }

                    else -> {
                        activity.profileViewModel.loadUserData()
                    }
                }
            }
        }
    }
}
