package app.assign

import android.view.View
import app.referral2.openUrl

/**
 * Click handler for [AssignPageSheet]: kind 0 runs the retry callback,
 * any other kind opens the form link.
 */
class AssignPageClickListener(
    val sheet: AssignPageSheet,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Any kind other than 0 opens the form link. A null onRetry makes a kind 0 click do nothing.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> sheet.onRetry?.invoke()
            else -> openUrl(
                sheet.requireContext(),
                "https://forms.example/form"
            )
        }
    }
}
