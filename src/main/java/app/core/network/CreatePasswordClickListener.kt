/*
 * Handles taps on the create-password screen: case 0 sends a back press through the activity's
 * dispatcher, and any other case reads the password and confirmation fields and submits them
 * through the password view model. When hasNoOtp is true, only the two passwords go to
 * createPassword. Otherwise they are first stored on the sign-up view model's entity, a "login"
 * event is logged, and phone code, phone, verified code and both passwords are read back from that
 * entity and sent. Both paths run the call through launchRequest with the view model's pending
 * holder.
 */
package app.core.network

import android.view.View
import co.melnoDex.app.ui.pritedor.createPassword.CreatePasswordActivity
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import ui.EventTracker

class CreatePasswordClickListener(private val activity: CreatePasswordActivity,private val case: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        when(case) {

            // Case 0 never reads the fields, and going through the dispatcher lets any registered
            // back callbacks run before the screen closes.
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {

                with(activity) {

                    val newPassword = binding.passwordField.text.toString()
                    val confirmPassword = binding.confirmPasswordField.text.toString()

                    if (hasNoOtp) {

                        val viewModel = passwordViewModel.value
                        viewModel.launchRequest(
                            { viewModel.signUpRepository.apiCalls.createPassword(newPassword, confirmPassword) },
                            viewModel.pending
                        )

                    } else {

                        // The passwords are written to the entity so that the reads below pick
                        // them up; if entity is null, the safe calls skip these writes and all
                        // five values sent become null.
                        getSignUpViewModel().entity?.password = newPassword
                        getSignUpViewModel().entity?.passwordConfirmation = confirmPassword

                        // tracking failures are handed to the guard instead of being thrown
                        val eventTracker = EventTracker(activity, null)
                        // The event is only logged when the guard has not already flagged this
                        // tracker, and the request below is sent either way.
                        if (!CrashShieldHandler.isObjectCrashing(eventTracker)) {
                            try {
                                eventTracker.logEvent(null, "login")
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, eventTracker)
                            }
                        }

                        val viewModel = passwordViewModel.value
                        // Every field is read from the entity at tap time, so values set earlier
                        // in sign-up (phone, verified code) travel with the new password.
                        val phoneCode = getSignUpViewModel().entity?.phoneCode
                        val phone = getSignUpViewModel().entity?.phone
                        val verifiedCode = getSignUpViewModel().entity?.verifiedCode
                        val password = getSignUpViewModel().entity?.password
                        val passwordConfirmation = getSignUpViewModel().entity?.passwordConfirmation
                        viewModel.launchRequest(
                            {
                                viewModel.signUpRepository.apiCalls.createPassword(
                                    phoneCode, phone, verifiedCode, password, passwordConfirmation
                                )
                            },
                            viewModel.pending
                        )
                    }
                }
            }
        }
    }
}
