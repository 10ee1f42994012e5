/*
 * Supplies an Intent function whose invoke never changes the intent, plus a shared default
 * instance.
 */
package app.referral2

import android.content.Intent

class IntentConfigurator(
    private val kind: Int
) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        // Leaves the intent unchanged
    }

    
    companion object {
        val DEFAULT = IntentConfigurator(0)
    }

}
