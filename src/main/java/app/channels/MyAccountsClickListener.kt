/*
 * Handles a click on the accounts screen: mode 0 goes back through the back-press dispatcher, and
 * any other mode reloads the channel list.
 */
package app.channels

import android.view.View
import co.melnoDex.app.ui.main.settings.myaccounts.MyAccountsActivity

class MyAccountsClickListener(activity: MyAccountsActivity, mode: Int) : View.OnClickListener {
    private val mode: Int = mode
    private val activity: MyAccountsActivity = activity

    override fun onClick(view: View) {
        if (mode == 0) {
            activity.onBackPressedDispatcher.onBackPressed()
        } else {
            activity.myAccountsViewModel().loadChannels()
        }
    }

}
