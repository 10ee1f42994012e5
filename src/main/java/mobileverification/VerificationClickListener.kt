/*
 * Click handler for the verification fragment: kind 0 sends a back press to the activity's
 * dispatcher, and any other kind calls submitOtp.
 */
package mobileverification

import android.view.View

class VerificationClickListener(
    val fragment: MobileVerificationFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> fragment.submitOtp()
        }
    }
}
