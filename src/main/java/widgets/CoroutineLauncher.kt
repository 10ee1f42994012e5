package widgets

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.Snackbar

object CoroutineLauncher {

    /**
     * Shows [message] in a snackbar tinted with [colorRes], led by the Lottie animation [animRes].
     * A null or empty message shows nothing.
     */
    fun showErrorSnackbar(activity: Activity, message: String?, colorRes: Int, animRes: Int) {
        if (message.isNullOrEmpty()) return
        val snackbar = Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_LONG)
        snackbar.setBackgroundTint(ContextCompat.getColor(activity, colorRes))
        snackbar.setTextColor(Color.BLACK)
        val size = (24 * activity.resources.displayMetrics.density).toInt()
        val icon = LottieAnimationView(activity)
        icon.setAnimation(animRes)
        icon.playAnimation()
        val content = (snackbar.view as ViewGroup).getChildAt(0) as ViewGroup
        content.addView(icon, 0, LinearLayout.LayoutParams(size, size))
        snackbar.show()
    }

    fun clearKeyboardFocus(activity: Activity) {
        activity.currentFocus?.clearFocus()
    }
}
