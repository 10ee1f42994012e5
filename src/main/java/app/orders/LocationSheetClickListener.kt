/*
 * Action 0 hands the selected locations to onSelected, opens the dialer with the current user's
 * mobile number, then dismisses the sheet; any other action only dismisses.
 */
package app.orders

import android.view.View
import dialer.PhoneDialerUtils

class LocationSheetClickListener(private val sheet: SelectedLocationsBottomSheet, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val locations = sheet.selectedLocations
                sheet.onSelected?.invoke(locations)
                val context = sheet.requireContext()
                // An empty string is dialed when the user, the mobile number or the number is
                // null.
                PhoneDialerUtils.openDialer(context, sheet.viewModelLazy.value.appState.getCurrentUser()?.user?.mobileNumber?.number ?: "", true)
                sheet.dismiss()
            }
            else -> {
                sheet.dismiss()
            }
        }
    }
}
