/*
 * Matches work that requires a NOT_ROAMING network and reports it constrained unless the current
 * network is connected and not roaming. Below API 24 roaming is ignored, so only a lost connection
 * constrains. Each such check logs a debug message under TAG.
 */
package app.constraints

import android.os.Build
import androidx.work.Logger
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

class NetworkNotRoamingController(tracker: ConstraintTracker<NetworkState>) : ConstraintController<NetworkState>(tracker) {

    override val priority: Int = 7

    override fun isWorkConstrained(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING
    }

    override fun isConstrained(value: NetworkState): Boolean {
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> {
                Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.")
                !value.isConnected
            }
            else -> !(value.isConnected && value.isNotRoaming)
        }
    }

    companion object {
        val TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }

}
