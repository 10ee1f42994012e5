package app.changepassword

import android.view.View
import app.ui.binding.FragmentPostSelectionBinding
import co.melnoDex.app.ui.pritedor.changePassword.ChangePasswordActivity
import co.melnoDex.app.ui.pritedor.changePassword.doneSelectionLayout
import com.google.android.material.textfield.TextInputEditText

/**
 * Handles both buttons on the screen. Id 0 goes back, and any other id submits the three password
 * fields.
 */
// The listener's names for the views of the shared binding (its variant 2).
private val FragmentPostSelectionBinding.guideline get() = glVertical
private val FragmentPostSelectionBinding.separatorView get() = separator1

class ChangePasswordClickListener(private val activity: ChangePasswordActivity, private val id: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // The fields are read when the button is clicked, so the request sends whatever is
                // typed at that moment, even blank text. Each cast requires the binding view to be
                // a TextInputEditText.
                val oldPassword = (activity.binding.guideline as TextInputEditText).text.toString()
                val password = (activity.binding.separatorView as TextInputEditText).text.toString()
                val confirmPassword = (activity.binding.doneSelectionLayout as TextInputEditText).text.toString()
                activity.viewModel.apply {
                    launchRequest({
                        repository.apiCalls.changePassword(
                            oldPassword,
                            password,
                            confirmPassword
                        )
                    }, loadingEvent)
                }


            }
        }
    }
}
