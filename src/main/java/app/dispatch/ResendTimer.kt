package app.dispatch

import android.os.CountDownTimer
import java.util.Locale

/**
 * Counts down the wait before a new code may be requested, showing mm:ss in the fragment's
 * countdown text, then shows the resend button.
 */
class ResendTimer(private val fragment: BaseOtpFragment, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        fragment.getCountdownText().text = String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onFinish() {
        fragment.showResendButton(true)
    }
}
