package app.ui.base

import android.app.AlertDialog
import android.content.Context

/** Lists the validation messages of an ErrorState, one a line, with an OK button. */
class ErrorListDialog(context: Context, errors: List<String>) : AlertDialog(context) {
    init {
        setMessage(errors.joinToString("\n"))
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
    }
}
