/*
 * Gives live feedback on a password form. After each edit it turns two rule indicators green or
 * red, toggles a "passwords do not match" error on a text input layout, and then revalidates the
 * whole form through the activity. One class serves both fields, chosen by `type`. Each branch
 * reads the other field straight from the binding, so the two watchers share nothing but the
 * views.
 */
package app.changepassword

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.FragmentPostSelectionBinding
import co.melnoDex.app.ui.pritedor.changePassword.ChangePasswordActivity
import co.melnoDex.app.ui.pritedor.changePassword.doneSelectionLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import `in`.converted.flyerz.R

/**
 * Type 0 watches the new-password field and any other value watches the confirm field. Both paths
 * end by revalidating the form.
 */
// The watcher's names for the views of the shared binding (its variant 2).
private val FragmentPostSelectionBinding.adNumberText get() = tvAdNumber
private val FragmentPostSelectionBinding.adNumberTitleText get() = tvAdNumberTitle
private val FragmentPostSelectionBinding.dateText get() = tvDate
private val FragmentPostSelectionBinding.separatorView get() = separator1

/**
 * `binding` must be the binding that holds the watched fields, because the comparisons read
 * sibling views from it. The casts below throw ClassCastException if those views are not of the
 * expected types.
 */
class PasswordTextWatcher(
    val binding: FragmentPostSelectionBinding,
    val activity: ChangePasswordActivity,
    val type: Int
) :
    TextWatcher {

    /**
     * Left empty because every check runs after the change has been applied, in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Nothing check before
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Nothing check on text changed
    }

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> {
                // Null or whitespace-only input becomes null, so eight spaces gets two red marks.
                val text = s?.toString()?.takeUnless { it.isBlank() }
                // At least 8 characters
                if (text != null && text.length >= 8) {
                                            // Length counts every character once the text is
                                            // non-blank, so "abc 1234" (8 characters) shows green.
                                            binding.adNumberTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                R.drawable.ic_check_green_small,
                                                0,
                                                0,
                                                0
                                            )
                                        } else {
                                            binding.adNumberTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                R.drawable.ic_check_red_small,
                                                0,
                                                0,
                                                0
                                            )
                                        }
                                        // At least one letter and one digit
                                        val regexRule = Regex("^(?=.*[A-Za-z])(?=.*\\d).+\$")
                                        // The lookaheads need a letter and a digit anywhere in the
                                        // text. "abc12345" matches, but "abcdefgh" and "12345678"
                                        // do not.
                                        if (text != null && text.contains(regexRule)) {
                                            binding.adNumberText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                R.drawable.ic_check_green_small,
                                                0,
                                                0,
                                                0
                                            )

                                        } else {
                                            binding.adNumberText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                R.drawable.ic_check_red_small,
                                                0,
                                                0,
                                                0
                                            )
                                        }
                    // The confirm field is read as typed, with no trimming.
                    val confirmText =
                        (binding.doneSelectionLayout as TextInputEditText).text.toString()
                    // The mismatch is checked only once the confirm field has content, so typing a
                    // new password first shows no error. If the confirm field is filled and the
                    // new password is blank, `text` is null, so the two differ and the error
                    // appears.
                    confirmText.takeUnless { it.isBlank() }?.run {
                        // Exact, case-sensitive comparison: "Abc12345" against "abc12345" shows
                        // the error.
                        if (this != text) {
                            (binding.dateText as TextInputLayout).run {
                                isErrorEnabled = true
                                error = activity.getString(R.string.passwords_do_not_match)  // Show error message
                            }
                        } else {
                            (binding.dateText as TextInputLayout).run {
                                isErrorEnabled = false
                                error = null
                            }
                        }
                    }
                // Runs on every edit, after the indicators and error are updated, so validation
                // sees the current view state.
                ChangePasswordActivity.validateForm(activity)

            }

            else -> {
                // Blank input becomes null, which skips the block below and leaves any earlier
                // error state on dateText as it was.
                val text = s?.toString()?.takeUnless { it.isBlank() }
                // The other field's text is compared with no blank check. Typing "abc" while it is
                // empty shows the error.
                val confirmText =
                    (binding.separatorView as TextInputEditText).text.toString()

                text?.let {
                    if (it != confirmText) {
                        (binding.dateText as TextInputLayout).run {
                            isErrorEnabled = true
                            error = activity.getString(R.string.passwords_do_not_match)  // Show error message
                        }
                    } else {
                        (binding.dateText as TextInputLayout).run {
                            isErrorEnabled = false
                            error = null
                        }
                    }
                }
                // Runs even when this field is blank, so clearing it still revalidates the form.
                ChangePasswordActivity.validateForm(activity)


            }
        }

    }
}
