package app.phone

import androidx.fragment.app.DialogFragment

/** Dialog confirming a phone number: its button passes [value] to [onConfirm], then closes (ClickDispatcher kind 5). */
class PhoneDialog : DialogFragment() {
    var value: String? = null
    var onConfirm: ((String?) -> Unit)? = null
}
