package app.settings

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Watches the website (kind 0) and budget (kind 1) fields of the conversion waiting-list sheet: typing hides the
 * error the last submission left.
 */
class ConversionTextWatcher(private val sheet: WaitingListConversionSheet, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        (sheet.binding!!.loadingBinding as View).visibility = View.GONE
    }
}
