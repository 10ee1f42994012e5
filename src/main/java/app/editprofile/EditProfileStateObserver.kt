/*
 * Reacts to result states on the edit-profile screen, with the constructor id choosing the flow it
 * serves. Id 0 follows the profile load: it switches between the progress indicator, the data
 * panel and the error panel, fills the form from the response and keeps that response on the
 * activity for later clicks. Any other id follows the profile save, which on success shows a
 * confirmation and closes the screen. States are checked as Loading, Success and Error, and any
 * other ResultState is ignored.
 */
package app.editprofile

import android.view.View
import android.widget.TextView
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.UserResponse
import co.melnoDex.app.ui.main.settings.editProfile.EditProfileActivity
import `in`.converted.flyerz.R
import state.ErrorState
import state.ErrorType
import state.LoadingState
import state.ResultState
import state.SuccessState
import ui.ViewUtils
import widgets.CoroutineLauncher

class EditProfileStateObserver(private val activity: EditProfileActivity, private val id: Int) :
    (ResultState) -> Unit {
    override fun invoke(state: ResultState) {
        when (id) {
            0 -> {
                if (state is LoadingState) {
                    activity.showProgress()

                    // Both panels are hidden while loading, so an earlier error or earlier data is
                    // not shown behind the progress indicator.
                    activity.binding.firstHolder.clError.visibility = View.GONE
                    activity.binding.clData.visibility = View.GONE
                } else if (state is SuccessState) {
                    activity.dismissProgress()
                    activity.binding.clData.visibility = View.VISIBLE

                    // The payload is cast to BaseResponse of UserResponse without a check. A null
                    // response or null data leaves the form untouched but still sets
                    // activity.userResponse to null.
                    val data = (state.data as BaseResponse<UserResponse?>?)?.data
                    activity.userResponse = data

                    data?.let { userResponse ->


                        ViewUtils
                            .setCountryByNameCode(
                                activity.binding.ccpPicker,
                                userResponse.user?.country?.key.orEmpty()
                            )

                        // The fields are filled in the same mapping the save click reads back:
                        // secondInput for the first name, thirdInput for the last name and
                        // firstInput for the email. fifthInput shows the mobile number and is not
                        // read by the save.
                        activity.binding.secondInput.setText(
                            userResponse.user?.firstName ?: ""
                        )


                        activity.binding.thirdInput.setText(userResponse.user?.lastName ?: "")
                        activity.binding.firstInput.setText(
                            userResponse.user?.email?.email ?: ""
                        )

                        activity.binding.fifthInput.setText(
                            userResponse.user?.mobileNumber?.number ?: ""
                        )

                    }


                } else if (state is ErrorState) {
                    activity.dismissProgress()
                    activity.binding.clData.visibility = View.GONE

                    when {
                        state.type == ErrorType.NETWORK_ERROR -> {
                            activity.binding.firstHolder.clError.visibility = View.VISIBLE
                            (activity.binding.firstHolder.subtitleView as TextView).text =
                                activity.getString(R.string.check_internet_connection)

                        }

                        (state.type == ErrorType.RETRYABLE) -> {
                            // A retryable error shows no error panel and leaves the data hidden.
                            // It only registers a retry that reloads the user data.
                            activity.setRetryAction(
                                EditProfileRetryAction(
                                    activity,
                                    0

                                )
                            )
                        }

                        else -> {
                            activity.binding.firstHolder.clError.visibility = View.VISIBLE
                            (activity.binding.firstHolder.subtitleView as TextView).text =
                                activity.getString(R.string.error_unknown)
                        }
                    }
                }
            }

            else -> {
                if (state is LoadingState) {
                    activity.showProgress()
                    CoroutineLauncher.onLoading(activity)
                } else if (state is SuccessState) {
                    activity.dismissProgress()

                    // The success message uses a fixed background colour and a raw animation
                    // resource, and then the screen closes.
                    CoroutineLauncher.showMessage(activity, activity.getString(R.string.profile_update_successfully), R.color.color_F0FDFA, R.raw.la_success_colorful)

                    activity.finish()
                } else if (state is ErrorState) {

                    // Unlike the load flow, this branch does not call dismissProgress itself. The
                    // error is passed to handleError together with an ErrorRetryAction.
                    activity.handleError(
                        state, true, ErrorRetryAction(0, activity, state)
                    )
                }
            }
        }
    }
}
