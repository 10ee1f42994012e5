package app.budget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.areas.sheet.CitiesSheetFragment
import app.feedback.ComplaintSuggestionTextSheet
import app.interests.SelectInterestsDialog
import app.sheets.RechargeSheet
import co.melnoDex.app.data.remote.Phone
import co.melnoDex.app.ui.conversionCampaigns.enterPixel.EnterPixelActivity
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.budget.SnapchatBudgetActivity
import co.melnoDex.app.ui.main.settings.editProfile.updatePhoneNumber.UpdatePhoneNumberActivity
import co.melnoDex.app.ui.pritedor.changePassword.ChangePasswordActivity
import co.melnoDex.app.ui.pritedor.changePassword.ChangePasswordActivity.Companion.updateSaveButton
import ui.disable
import ui.enable

/**
 * Text watcher of the app's input fields; kind names the owner and what an edit updates there:
 * 1 pixel id (EnterPixelActivity), 2 interests search (SelectInterestsDialog), 4 cities search
 * (CitiesSheetFragment), 5 budget (SnapchatBudgetActivity), 8 recharge amount (RechargeSheet),
 * 10 phone number (UpdatePhoneNumberActivity), 13 new password (ChangePasswordActivity),
 * 16 complaint or suggestion text (ComplaintSuggestionTextSheet).
 */
class FieldTextWatcher(private val owner: Any, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        when (kind) {
            // Continue needs a pixel id.
            1 -> with(owner as EnterPixelActivity) {
                if (text.isBlank()) binding.btnContinue.disable() else binding.btnContinue.enable()
            }
            // The query is read by the next search.
            2 -> (owner as SelectInterestsDialog).interestsViewModel.repository.query = text
            4 -> (owner as CitiesSheetFragment).getLocationViewModel().repository.pendingQuery = text
            5 -> (owner as SnapchatBudgetActivity).budget = text.trim().toIntOrNull()
            8 -> (owner as RechargeSheet).updateSummary(text.trim().toIntOrNull() ?: 0)
            10 -> with(owner as UpdatePhoneNumberActivity) {
                currentPhone = currentPhone?.copy(number = text) ?: Phone(text, null, null, null)
            }
            13 -> (owner as ChangePasswordActivity).updateSaveButton()
            // Sending needs some text.
            16 -> with(owner as ComplaintSuggestionTextSheet) {
                if (text.isBlank()) binding!!.primaryView.disable() else binding!!.primaryView.enable()
            }
        }
    }
}
