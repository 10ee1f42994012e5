package app.auth

import androidx.fragment.app.DialogFragment

/** A dialog that hands the picked value to [onSelected]. */
class SelectionDialog : DialogFragment() {
    var onSelected: ((String) -> Unit)? = null
}
