/*
 * Filters log calls against a minimum level and, for those that pass, invokes the message lambda;
 * debug, error and info each wrap their text in a LambdaMsg with a different number.
 */
package timer

import logging.LambdaMsg
import kotlin.NoWhenBranchMatchedException

class TimerLogger(val staticSettingsProvider: SettingsDialogHolder): Logger {

    var minLevel: EmptyState? = null

    fun debug(message: String) = log(EmptyState.DEBUG, LambdaMsg(message, 1))

    fun error(message: String) = log(EmptyState.ERROR, LambdaMsg(message, 2))

    fun info(message: String) = log(EmptyState.INFO, LambdaMsg(message, 3))

    fun log(level: EmptyState, lambdaMsg: LambdaMsg) {
        // With minLevel unset, ERROR is the threshold used.
        val threshold = minLevel ?: EmptyState.ERROR

        // By ordinal of the threshold: 0 logs nothing, 1 errors only, 2 errors and info, 3 everything
        when (threshold.ordinal) {
            0 -> return
            1 -> if (level != EmptyState.ERROR) return
            2 -> if (level != EmptyState.ERROR && level != EmptyState.INFO) return
            3 -> {}
            else -> throw NoWhenBranchMatchedException()
        }
        // Filtered calls return above, so only messages that pass ever invoke lambdaMsg.
        lambdaMsg.invoke()
    }
}
