/*
 * Serves as one callback type for two roles on the FAQs screen, chosen by mode. A handler with a
 * non-zero mode renders request states: loading shows progress, success fills the list, and error
 * goes to the activity's error handling. The list adapter it builds gets a mode 0 handler, so
 * tapping an item opens that FAQ's answer screen.
 */
package faq

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdReferenceBinding
import app.adapters.MultiTypeListAdapter
import app.editprofile.DispatchLambda
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.Faq
import co.melnoDex.app.ui.main.settings.faqs.FaqsActivity
import co.melnoDex.app.ui.main.settings.faqs.faqAnswer.FaqsAnswerActivity
import state.ErrorState
import state.LoadingState
import state.SuccessState

// mode 0 opens the answer of a clicked FAQ, any other mode renders the FAQs request state
class FaqsResultHandler(val activity: FaqsActivity, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            // p1 must be a Faq here, or the cast throws ClassCastException.
            0 -> FaqsAnswerActivity.start(activity, p1 as Faq)
            else -> {
                // A null response or null data list gives an empty adapter, and states other than
                // these three are ignored.
                if (p1 is SuccessState) {
                    activity.dismissProgress()
                    (activity.binding.fbBtn as AdReferenceBinding).clError.visibility = View.GONE
                    (activity.binding.btnFacebookLogin as RecyclerView).adapter = MultiTypeListAdapter(
                        (p1.data as BaseResponse<List<Faq>?>?)?.data
                            ?: mutableListOf(), FaqsResultHandler(activity, 0), 9
                    )
                } else if (p1 is LoadingState) {
                    (activity.binding.fbBtn as AdReferenceBinding).clError.visibility = View.GONE
                    activity.showProgress()
                } else if (p1 is ErrorState) {
                    // The retry callback runs DispatchLambda(1, activity, p1).
                    activity.handleError(p1, true) { DispatchLambda(1, activity, p1).invoke() }
                }
            }
        }

    }
}
