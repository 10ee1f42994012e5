/*
 * Validates the sign-up fields as the user types, with one watcher per field chosen by kind. Kinds
 * 0 and 1 check the two name fields, kind 2 checks password rules, and any other kind checks the
 * confirmation. Each check writes an error or a check icon into the given binding. Every edit then
 * calls SignUpActivity.updateContinueButton, so the button follows the latest input.
 */
package signup

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import co.melnoDex.app.ui.pritedor.signup.SignUpActivity

import app.ui.binding.AddExtraBudgetBinding

import `in`.converted.flyerz.R

class SignUpTextWatcher(
    val binding: AddExtraBudgetBinding,
    val activity: SignUpActivity,
    val kind: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val ac = activity
        val views = binding
        // Blank or null text becomes null, so the branches below treat whitespace-only input as
        // empty.
        val value = s?.takeIf { !it.isBlank() }?.toString()
        when (kind) {
            0 -> {
                // Empty input gets the first-name-empty message, one character gets the name
                // error, and two or more clear the error; for example "A" fails and "Al" passes.
                value?.takeIf { !it.isBlank() }?.let { it ->
                    if (it.length >= 2) {
                        (views.tilBudget as TextInputLayout).isErrorEnabled = false
                        (views.tilBudget as TextInputLayout).error = null
                    } else {
                        (views.tilBudget as TextInputLayout).isErrorEnabled = true
                        (views.tilBudget as TextInputLayout).error = ac.getString(R.string.ss_name_error)
                    }
                } ?: run {
                    (views.tilBudget as TextInputLayout).isErrorEnabled = true
                    (views.tilBudget as TextInputLayout).error = ac.getString(R.string.ss_first_name_empty)
                }
            }

            // Same rule as kind 0, applied to tvDisclaimer, with the last-name-empty message for
            // blank input.
            1 -> value?.takeIf { !it.isBlank() }?.let { it ->
                if (it.length >= 2) {
                    (views.tvDisclaimer as TextInputLayout).isErrorEnabled = false
                    (views.tvDisclaimer as TextInputLayout).error = null
                } else {
                    (views.tvDisclaimer as TextInputLayout).isErrorEnabled = true
                    (views.tvDisclaimer as TextInputLayout).error = ac.getString(R.string.ss_name_error)
                }
            } ?: run {
                (views.tvDisclaimer as TextInputLayout).isErrorEnabled = true
                (views.tvDisclaimer as TextInputLayout).error = ac.getString(R.string.ss_last_name_empty)
            }

            2 -> {
                // Elvis binds tighter than >=, so a null value counts as length 0 and shows the
                // red icon, while "abc12345" has 8 characters and turns it green.
                if (value?.length ?: 0 >= 8) {
                    views.tvApiError.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_check_green_small, 0, 0, 0
                    )
                } else {
                    views.tvApiError.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_check_red_small, 0, 0, 0
                    )
                }
                // At least one letter and one digit
                val pattern = "^(?=.*[A-Za-z])(?=.*\\d).+$".toRegex()

                // A null value compares false here, so blank input marks both icons red;
                // "abcdefgh" passes the length check but fails this one.
                if (value?.matches(pattern) == true) {
                    views.tvAddExtraDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_check_green_small, 0, 0, 0
                    )
                } else {
                    views.tvAddExtraDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_check_red_small, 0, 0, 0
                    )
                }
            }

            else -> {
                // The confirmation is compared with the current text of layoutWalletBalance; a
                // blank confirmation leaves the previous error state as it was.
                val value1 = (views.layoutWalletBalance as TextInputEditText).text.toString()
                value?.let {
                    if (it == value1) {
                        (views.llWarning as TextInputLayout).isErrorEnabled = false
                        (views.llWarning as TextInputLayout).error = null
                    } else {
                        (views.llWarning as TextInputLayout).isErrorEnabled = true
                        (views.llWarning as TextInputLayout).error = ac.getString(R.string.passwords_do_not_match)
                    }
                }
            }
        }
        // Runs after every kind, including the blank confirmation case that changes nothing.
        SignUpActivity.updateContinueButton(ac)
    }
}
