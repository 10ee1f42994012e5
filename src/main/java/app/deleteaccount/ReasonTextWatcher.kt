package app.deleteaccount

import android.text.Editable
import android.text.TextWatcher

/**
 * Reports the text typed for a written reason ([reasonId]) to the adapter's listener.
 */
class ReasonTextWatcher(
    private val adapter: DeleteAccountReasonAdapter,
    private val reasonId: Int,
    private val kind: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        adapter.onReasonSelected.invoke(reasonId, s?.toString(), true, false)
    }
}
