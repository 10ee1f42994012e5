/*
 * Validates the two password fields as the user types and refreshes the save button after each
 * change. Case 0 watches the new-password field: it shows a green or red icon for the length rule
 * (at least 8 characters) and for the letter-and-digit rule, then compares it with the
 * confirmation field. Any other case watches the confirmation field and only compares it with the
 * password field. A mismatch turns on the confirmation layout's error, and a match clears it.
 */
package app.core.network

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.ForgotPasswordBinding
import co.melnoDex.app.ui.pritedor.createPassword.CreatePasswordActivity
import co.melnoDex.app.ui.pritedor.createPassword.CreatePasswordActivity.Companion.updateSaveButton
import `in`.converted.flyerz.R

class PasswordTextWatcher(
    private val binding: ForgotPasswordBinding,
    private val activity: CreatePasswordActivity,
    private val case: Int
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

        when(case) {

            0 -> {

                // A null or blank entry becomes null, so both rules show red; e.g. "abc12345"
                // turns both green, while "12345678" passes length but fails the letter rule.
                val newPassword = s?.takeIf { !it.isBlank() }?.toString()

                binding.lengthRule.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (newPassword != null && newPassword.length >= 8) {
                        R.drawable.ic_check_green_small
                    } else {
                        R.drawable.ic_check_red_small
                    },
                    0, 0, 0
                )

                binding.letterDigitRule.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (newPassword?.matches("^(?=.*[A-Za-z])(?=.*\\d).+$".toRegex()) == true) {
                        R.drawable.ic_check_green_small
                    } else {
                        R.drawable.ic_check_red_small
                    },
                    0, 0, 0
                )

                // A blank confirmation skips the block below, so whatever error state the layout
                // already had stays as it was.
                val confirmPassword = binding.confirmPasswordField.text.toString().takeIf { !it.isBlank() }

                confirmPassword?.let {
                    if (it != newPassword) {
                        binding.confirmPasswordLayout.apply {
                            isErrorEnabled = true
                            error = activity.getString(R.string.passwords_do_not_match)
                        }
                    } else {
                        binding.confirmPasswordLayout.isErrorEnabled = false
                        binding.confirmPasswordLayout.error = null
                    }
                }

                // Called whether or not the rules pass, so the activity decides enablement from
                // the current field contents.
                activity.updateSaveButton()
            }
            else -> {

                val password = binding.passwordField.text.toString()
                // Here s is the confirmation text, while the password is taken raw, so a blank
                // password against a non-blank confirmation counts as a mismatch.
                val confirmPassword = s?.takeIf { !it.isBlank() }?.toString()

                confirmPassword?.let {
                    if (it != password) {
                        binding.confirmPasswordLayout.apply {
                            isErrorEnabled = true
                            error = activity.getString(R.string.passwords_do_not_match)
                        }
                    } else {
                        binding.confirmPasswordLayout.isErrorEnabled = false
                        binding.confirmPasswordLayout.error = null
                    }
                }
                activity.updateSaveButton()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
