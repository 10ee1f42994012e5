/*
 * A zero-argument function whose result depends on kind: kind 0 returns a fresh, empty
 * CategoryAdapter, and any other kind hides the progress indicator and returns Unit.
 */
package privelia

import android.view.View
import app.ui.binding.AdReferenceBinding
import app.ui.category.CategoryAdapter
import co.melnoDex.app.ui.main.settings.myaccounts.privelia.PriveLiaActivity

// kind 0 builds the adapter; other kinds are error callbacks
class CategoriesAdapterProvider(
    val activity: PriveLiaActivity, val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> CategoryAdapter().apply {
                items = arrayListOf()
                // Clicks go to PriveLiaStateHandler kind 0, which stores the picked category on
                // the account.
                onItemClick = PriveLiaStateHandler(activity, 0)
            }

            1 -> applyState()
            else -> applyState()
        }
    }

    private fun applyState() {
        when (kind) {
            1 -> {
                // Kind 1 also shows the tertiary view again, which the loading state had hidden.
                activity.dismissProgress()
                (activity.binding.tertiaryView as AdReferenceBinding).rootView.visibility = View.VISIBLE
            }

            else -> activity.dismissProgress()
        }
    }
}
