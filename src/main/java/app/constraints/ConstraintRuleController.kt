/*
 * Supports several constraint kinds in one controller class, chosen by an integer type code fixed
 * at construction. The type code sets the priority, the WorkSpec constraint that is checked, and
 * how a tracker value is read. The two network types read it as a NetworkState; the other types
 * read it as a Boolean.
 */
package app.constraints

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryChargingTracker as ChargingTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

/**
 * Type codes kept in type. Any other value falls into the else branches and is treated as
 * storage-not-low when matching work.
 */
const val UNKNOWN_BATTERY_CONTROLLER = 0
const val CHARGING_CONTROLLER = 1
const val NETWORK_CONNECTED_CONTROLLER = 2
const val NETWORK_UNMETERED_CONTROLLER = 3
const val STORAGE_NOT_LOW_CONTROLLER = 4

class ConstraintRuleController : ConstraintController<Any> {

    val type: Int
    override val priority: Int

    @Suppress("UNCHECKED_CAST")
    constructor(
        tracker: ChargingTracker
    ) : super(tracker as ConstraintTracker<Any>) {
        // Charging gets priority 5, lower than any priority the other constructor assigns.
        type = CHARGING_CONTROLLER
        priority = 5
    }

    @Suppress("UNCHECKED_CAST")
    constructor(
        tracker: ConstraintTracker<*>,
        type: Int
    ) : super(tracker as ConstraintTracker<Any>) {
        this.type = type
        // For example, NETWORK_UNMETERED_CONTROLLER gives 7, and UNKNOWN_BATTERY_CONTROLLER falls
        // through to 6.
        priority = when (type) {
            NETWORK_CONNECTED_CONTROLLER, NETWORK_UNMETERED_CONTROLLER -> 7
            STORAGE_NOT_LOW_CONTROLLER -> 9
            else -> 6
        }
    }

    override fun isWorkConstrained(spec: WorkSpec): Boolean {
        return when (type) {
            UNKNOWN_BATTERY_CONTROLLER -> spec.constraints.requiresBatteryNotLow()
            CHARGING_CONTROLLER -> spec.constraints.requiresCharging()
            NETWORK_CONNECTED_CONTROLLER -> spec.constraints.requiredNetworkType == NetworkType.CONNECTED
            // TEMPORARILY_UNMETERED matches only on API 30 (R) and later.
            NETWORK_UNMETERED_CONTROLLER -> spec.constraints.requiredNetworkType == NetworkType.UNMETERED ||
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) spec.constraints.requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED
                    else false
            else -> spec.constraints.requiresStorageNotLow()
        }
    }

    /**
     * A Boolean value of true means the condition holds, so it is negated. A value of the wrong
     * type for the type code makes the cast throw.
     */
    override fun isConstrained(value: Any): Boolean {
        return when (type) {
            NETWORK_CONNECTED_CONTROLLER, NETWORK_UNMETERED_CONTROLLER ->
                isValueConstrained(value as NetworkState)
            else -> !(value as Boolean)
        }
    }

    fun isValueConstrained(value: NetworkState): Boolean {
        return when (type) {
            // On API 26 and later, connected work also needs a validated network. Every type other
            // than connected uses the unmetered rule: connected and not metered.
            NETWORK_CONNECTED_CONTROLLER -> return !(value.isConnected &&
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) value.isValidated
                    else true)
            else -> !(value.isConnected && !value.isMetered)
        }
    }

}
