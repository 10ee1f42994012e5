/*
 * Handles taps on the admin login screen. It either finishes the activity or checks the three text
 * fields and, when all of them hold text, starts the admin login request through the activity's
 * view model, whose state holder receives the result.
 */
package adminlogin

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import co.melnoDex.app.ui.adminLogin.AdminLoginActivity
import `in`.converted.flyerz.R

// Action type 0 closes the screen; any other value validates and submits the login form.
class AdminLoginClickListener(private val activity: AdminLoginActivity, val actionType: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> activity.finish()
            else -> {
                // Fields are checked in a fixed order: user name, then password, then user id.
                // Only the first empty one is reported, so with both user name and password blank
                // only the user name error shows. Text made only of spaces counts as filled.
                if ((activity.binding.contentView as AppCompatEditText).text.toString().isEmpty()) {
                    activity.showError(activity.getString(R.string.invalid_user_name))
                } else if ((activity.binding.titleView as AppCompatEditText).text.toString().isEmpty()) {
                    activity.showError(activity.getString(R.string.invalid_password))
                } else if ((activity.binding.subtitleView as AppCompatEditText).text.toString().isEmpty()) {
                    activity.showError(activity.getString(R.string.invalid_user_id))
                } else {
                    val viewModel = activity.viewModel
                    val userId = (activity.binding.subtitleView as AppCompatEditText).text.toString()
                    val userName = (activity.binding.contentView as AppCompatEditText).text.toString()
                    val password = (activity.binding.titleView as AppCompatEditText).text.toString()

                    viewModel.launchRequest(
                        dataSource = {
                            viewModel.repository.apiCalls.adminLogin(userId, userName, password)
                        },
                        stateHolder = viewModel.stateHolder
                    )

                }
            }
        }
    }

}
