/*
 * Live validation for the new-password and confirmation fields; textField 0 means the watched
 * field is the password, and any other value means the confirmation. Each edit updates the rule
 * icons or the mismatch error on tilPasswordConfirmation, then calls activity.validateForm() so
 * the activity can recompute its form state.
 */
package app.media

import android.text.Editable
import android.text.TextWatcher
import co.melnoDex.app.ui.pritedor.forgotPassword.ForgotPasswordActivity
import app.ui.binding.ForgotPasswordBinding
import `in`.converted.flyerz.R

class PasswordTextWatcher(private val binding: ForgotPasswordBinding, private val activity: ForgotPasswordActivity, private val textField: Int)
    : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        when (textField) {
            0 -> {
                // Blank or whitespace-only input becomes null, so both rule icons turn red.
                val password = if (!editable.isNullOrBlank()) editable.toString() else null
                val passwordConfirmation = binding.etPasswordConfirmation.text.toString()

                // Validate length
                if (password != null && password.length >= 8) {
                    // Reached only for 8 or more characters: "abcdefg" (7) shows red, and
                    // "abcdefg1" (8) shows green.
                    binding.tvMinLength.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_green_small, 0, 0, 0)
                } else {
                    binding.tvMinLength.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_red_small, 0, 0, 0)
                }

                // Validate letters and numbers
                if (password != null && password.matches("""^(?=.*[A-Za-z])(?=.*\d).+$""".toRegex())) {
                    // Reached when the text has at least one ASCII letter and one digit anywhere:
                    // "abc12345" passes, while "abcdefgh" and "ÄÖ12" do not.
                    binding.tvLetterAndNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_green_small, 0, 0, 0)
                } else {
                    binding.tvLetterAndNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_red_small, 0, 0, 0)
                }

                // Validate password and confirmation
                if (!passwordConfirmation.isBlank()) {
                    // Checked only once the confirmation has text, so a blank confirmation leaves
                    // the current error state as it is.
                    if (passwordConfirmation != password) {
                        binding.tilPasswordConfirmation.error = activity.getString(R.string.passwords_do_not_match)
                        binding.tilPasswordConfirmation.isErrorEnabled = true
                    } else {
                        binding.tilPasswordConfirmation.isErrorEnabled = false
                        binding.tilPasswordConfirmation.error = null
                    }
                }

                // Validate button state
                activity.validateForm()
            }
            else -> {
                val password = binding.etPassword.text.toString()
                // A blank confirmation becomes null and skips the match check below.
                val passwordConfirmation = if (!editable.isNullOrBlank()) editable.toString() else null

                // Validate password and confirmation
                if (passwordConfirmation != null) {
                    // Compares against the password text as typed; the length and letter-and-digit
                    // rules are not re-checked from this field.
                    if (passwordConfirmation != password) {
                        binding.tilPasswordConfirmation.error = activity.getString(R.string.passwords_do_not_match)
                        binding.tilPasswordConfirmation.isErrorEnabled = true
                    } else {
                        binding.tilPasswordConfirmation.isErrorEnabled = false
                        binding.tilPasswordConfirmation.error = null
                    }
                }

                // Validate button state
                activity.validateForm()
            }
        }
    }

}
