package app.ui.callbacks

import androidx.fragment.app.DialogFragment

/** Dialog whose retry button runs [onRetry] (ClickDispatcher's last kind). */
class RetryDialog : DialogFragment() {
    var onRetry: (() -> Unit)? = null
}
