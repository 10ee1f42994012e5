package faq

import android.view.View
import co.melnoDex.app.ui.main.settings.faqs.FaqsActivity

/**
 * Holds one fixed action per instance, so each button needs its own listener.
 */
class FaqsClickListener(val activity: FaqsActivity, val action: Int) : View.OnClickListener {
    // action 0 closes the screen, any other value reloads the FAQs
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            else -> activity.viewModel.loadFaqs()
        }
    }
}
