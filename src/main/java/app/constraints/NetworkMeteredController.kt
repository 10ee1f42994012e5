/*
 * Matches work that requires a METERED network and reports it constrained unless the current
 * network is both connected and metered. Below API 26 the metered flag is ignored, so only a lost
 * connection constrains. Each such check logs a debug message under TAG.
 */
package app.constraints

import android.os.Build
import androidx.work.Logger
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

class NetworkMeteredController(tracker: ConstraintTracker<NetworkState>) : ConstraintController<NetworkState>(tracker) {

    override val priority: Int = 7

    override fun isWorkConstrained(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED
    }

    override fun isConstrained(value: NetworkState): Boolean {
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> {
                Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.")
                !value.isConnected
            }
            else -> !(value.isConnected && value.isMetered)
        }
    }

    companion object {
        val TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
