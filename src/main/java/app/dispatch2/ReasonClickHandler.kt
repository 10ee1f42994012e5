package app.dispatch2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.deleteaccount.DeleteAccountFragment

/**
 * The reasons list's listener on the first delete-account step: keeps the chosen reason and its text for the
 * deletion request, lets the user go on once a written reason has text, and opens the app's system settings
 * from a settings reason.
 */
class ReasonClickHandler(private val fragment: DeleteAccountFragment, private val kind: Int) :
    (Int, String?, Boolean, Boolean) -> Unit {
    override fun invoke(reasonId: Int, text: String?, needsText: Boolean, openSettings: Boolean) {
        val viewModel = fragment.getViewModel()
        if (openSettings) {
            val context = fragment.requireContext()
            fragment.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            )
            return
        }
        viewModel.otpInput.reasonId = reasonId
        viewModel.otpInput.message = text
        viewModel.continueEnabled.value = !needsText || !text.isNullOrBlank()
    }
}
