/*
 * Replaces any running countdown under the controller's lock: it marks the controller running,
 * cancels the previous job and timer, then creates, stores and starts a CountDownExpiry.
 */
package timer

import android.os.CountDownTimer
import countdown.CountDownExpiry
import kotlinx.coroutines.CoroutineScope

class TimerStartAction(val timerController: TimerController, val settings: ActivityChannelsBinding, val onFinish: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timer: CountDownTimer = synchronized(timerController) {
            timerController.running = true
            try {
                // A failure while cancelling the old job is swallowed so the replacement still
                // proceeds.
                timerController.job?.d(null)
            } catch (e: Throwable) {
            }
            timerController.timer?.cancel()
            timerController.timer = null
            timerController.log("making a timer for $settings")
            // The duration is settings.seconds times 1000 milliseconds, so 30 seconds gives 30000.
            val created: CountDownTimer = CountDownExpiry(timerController, onFinish, (settings.seconds * 1000).toLong())
            timerController.timer = created
            created.start()
            created
        }
    }
}
