/*
 * Activity-level UI helpers: a snackbar with a colored background and a small Lottie icon, hiding
 * the soft keyboard, and swapping the fragment in fl_container. showSnackbar, showMessage and
 * showStatusMessage all forward to showErrorSnackbar, and onLoading forwards to hideKeyboard, so
 * each group shares one behavior.
 */
package widgets

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.Snackbar
import `in`.converted.flyerz.R

object CoroutineLauncher {

    /**
     * Shows [message] in a snackbar tinted with [colorRes], led by the Lottie animation [animRes].
     * A null or empty message shows nothing.
     */
    fun showErrorSnackbar(activity: Activity, message: String?, colorRes: Int, animRes: Int) {
        if (message.isNullOrEmpty()) return
        // The snackbar is anchored to the activity's content root view.
        val snackbar = Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_LONG)
        snackbar.setBackgroundTint(ContextCompat.getColor(activity, colorRes))
        snackbar.setTextColor(Color.BLACK)
        // 24 dp turned into pixels: at a density of 2.0 the icon is 48 by 48 px.
        val size = (24 * activity.resources.displayMetrics.density).toInt()
        val icon = LottieAnimationView(activity)
        icon.setAnimation(animRes)
        icon.playAnimation()
        // The snackbar's first child is its content layout; inserting the icon at index 0 puts it
        // before the message text.
        val content = (snackbar.view as ViewGroup).getChildAt(0) as ViewGroup
        content.addView(icon, 0, LinearLayout.LayoutParams(size, size))
        snackbar.show()
    }

    fun clearKeyboardFocus(activity: Activity) {
        activity.currentFocus?.clearFocus()
    }

    fun showSnackbar(activity: Activity, message: String?, colorRes: Int, animRes: Int) =
        showErrorSnackbar(activity, message, colorRes, animRes)

    fun showMessage(activity: Activity, message: String?, colorRes: Int, animRes: Int) =
        showErrorSnackbar(activity, message, colorRes, animRes)

    fun showStatusMessage(activity: Activity, message: String?, colorRes: Int, animRes: Int) =
        showErrorSnackbar(activity, message, colorRes, animRes)

    fun hideKeyboard(activity: Activity) {
        // With nothing focused, the decor view's window token is used, which still closes the
        // keyboard for that window.
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** While a request loads, the keyboard is put away so the progress indicator is in view. */
    fun onLoading(activity: Activity) = hideKeyboard(activity)

    /** Puts [fragment] in the screen's fl_container in place of the one shown there. */
    fun replaceFragment(activity: FragmentActivity, fragment: Fragment) {
        // commit is asynchronous, so the new fragment is in place only after the pending
        // transaction runs.
        activity.supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commit()
    }

    fun showFragment(activity: FragmentActivity, fragment: Fragment) = replaceFragment(activity, fragment)
}
