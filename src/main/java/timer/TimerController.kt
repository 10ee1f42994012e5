package timer

import android.os.CountDownTimer
import kotlinx.coroutines.Job

class TimerController(val logger: Logger, val dispatchersProvider: DispatchersProvider) {
    // Ten random lowercase letters that tell timers apart in the log
    val tag: String = ('a'..'z').toList().toTypedArray().let { characters ->
        (1..10).map { characters.random() }.joinToString("")
    }
    @Volatile var timer: CountDownTimer? = null
    @Volatile var job: Job? = null
    @Volatile var running = false

    /**
     * Resets the timer state under this object's lock; a failure from cancel does not stop the cleanup.
     */
    fun cancelTimer() {
        synchronized(this) {
            log("timer is being cancelled")
            try {
                job?.cancel(null)
            } catch (e: Throwable) {
            }
            timer?.cancel()
            timer = null
            running = false
        }
    }

    fun log(value: String) {
        // The random tag keeps lines from different controllers apart.
        val thread = "Timer $tag $value"
        (logger as TimerLogger).debug(thread)
    }
}
