package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import `in`.converted.flyerz.R

object FragmentNavigator {

    /** Shows [fragment] in the activity's fl_container in place of the one there. */
    fun showFragment(activity: FragmentActivity, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commit()
    }
}
