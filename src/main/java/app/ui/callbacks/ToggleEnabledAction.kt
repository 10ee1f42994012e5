package app.ui.callbacks

import androidx.activity.OnBackPressedCallback as BackCallback
import co.melnoDex.app.ui.main.mywallet.payments.PaymentsActivity
import kotlin.jvm.internal.Lambda

/** Enables or disables a back callback, or finishes the payments screen when [enable] is set. */
class ToggleEnabledAction private constructor(val mode: Int, val enable: Boolean, val target: Any?) : Lambda<Unit>(0), () -> Unit {
	constructor(callback: BackCallback, enable: Boolean) : this(0, enable, callback)
	constructor(enable: Boolean, activity: PaymentsActivity) : this(1, enable, activity)

	/**
	 * In payments mode a false flag does nothing. Only true finishes the activity.
	 */
	override fun invoke() {
		if (mode == 0) {
			(target as BackCallback).isEnabled = enable
		} else if (enable) {
			(target as PaymentsActivity).finish()
		}
	}
}
