/*
 * Clears a view's padding and consumes the system window insets, so they are not passed on to
 * child views.
 */
package ad.onboarding

import android.view.View
import android.view.WindowInsets

class ZeroPaddingInsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        view.setPadding(0, 0, 0, 0)
        return insets.consumeSystemWindowInsets()
    }
}
