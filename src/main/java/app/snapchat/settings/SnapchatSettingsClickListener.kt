/*
 * Handles the settings dialog's buttons. Every action dismisses the dialog. Action 2 then calls
 * onShowAdClick, action 3 onEndAdClick, and any value other than 0 to 3 onGarteTiaClick, each only
 * if it is set.
 */
package app.snapchat.settings

import android.view.View

class SnapchatSettingsClickListener(
		val dialog : SnapchatSettingsDialog,
		val action : Int
) : View.OnClickListener {
	override fun onClick(v : View?) {
		when (action) {
			0 -> {
				dialog.dismiss()
			}
			1 -> {
				dialog.dismiss()
			}
			2 -> {
				dialog.dismiss()
				dialog.onShowAdClick?.invoke()
			}
			3 -> {
				dialog.dismiss()
				dialog.onEndAdClick?.invoke()
			}
			else -> {
				dialog.dismiss()
				dialog.onGarteTiaClick?.invoke()
			}
		}
	}
}
