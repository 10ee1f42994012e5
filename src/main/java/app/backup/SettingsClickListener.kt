/*
 * Turns clicks on the settings screen's rows into actions. One listener class serves every row,
 * and the integer that SettingsFragment.setupListeners passes in picks what a click opens: a
 * sheet, another screen, or a sign-out. The fragment supplies the activity, the fragment managers
 * and the view model for each action, so a click has to arrive while the fragment is attached.
 */
package app.backup

import android.view.View
import co.melnoDex.app.ui.main.settings.changeLanguage.ChangeLanguageActivity
import co.melnoDex.app.ui.main.settings.editProfile.EditProfileActivity
import co.melnoDex.app.ui.main.settings.faqs.FaqsActivity
import co.melnoDex.app.ui.main.settings.myaccounts.MyAccountsActivity
import co.melnoDex.app.ui.main.settings.referral.ReferralActivity
import app.feedback.ComplaintSelectionSheet
import app.phone.ActivityLauncher
import app.logout.LogoutSheet
import ui.LiveDataExtensions

class SettingsClickListener(val fragment: SettingsFragment,
                            val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Codes 0 to 7 each have their own branch. Any other value falls to the complaint sheet,
        // including 8, which setupListeners gives the suggestion row.
        when (action) {
            // The logout sheet is shown with the parent fragment manager, while the complaint
            // sheet below uses the child manager.
            0 -> LogoutSheet().show(
                fragment.parentFragmentManager.beginTransaction(),
                "ConfirmSettingActionsSheet"
            )
            1 -> ChangeLanguageActivity.start(fragment.requireActivity(), false)
            2 -> LiveDataExtensions.signOut(fragment.requireActivity(), fragment.getSettingsViewModel())
            3 -> FaqsActivity.start(fragment.requireActivity())
            4 -> ReferralActivity.start(fragment.requireActivity())
            5 -> EditProfileActivity.start(fragment.requireActivity(), false)
            // Passes the cached user's mobile number, or null when there is no cached user, user
            // or number.
            6 -> ActivityLauncher.start(
                fragment.requireActivity(),
                fragment.getSettingsViewModel().apiCalls.cachedUser()?.user?.mobileNumber, false
            )
            7 -> MyAccountsActivity.start(fragment.activity)
            else -> ComplaintSelectionSheet.newInstance(null).show(
                fragment.childFragmentManager, "SuggestionComplaintSelectionSheet"
            )
        }
    }

}
