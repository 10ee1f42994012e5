/*
 * Renders the cashback dialog's view-model states. For the terms, it shows a loading panel while
 * they load and fills the list on success. For acceptance, it shows progress and closes the dialog
 * on success. Errors in both go to the base dialog's handleError.
 */
package app.cashback

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.actions.SwitchLambda
import app.ui.base.BaseBindingDialogFragment
import app.ui.base.MultiTypeAdapter
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.CashbackTerms
import app.ui.binding.DetailsBinding
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState
import app.ui.binding.AdReferenceBinding

/**
 * action 0 renders the terms fetch posted to cashbackTermsState. Any other value handles the accept result
 * posted to acceptTermsState, matching the wiring in observeData.
 */
class CashbackStateObserver(val dialog: CashbackDialogFragment, val action: Int) : Function1<ResultState?, Unit> {

    /**
     * A null state, or one of another type, matches no branch and changes nothing.
     */
    override fun invoke(state: ResultState?) {
        when (action) {
            0 -> {
                // Loading shows the loading panel and hides the error panel. Success hides both,
                // so only the terms list stays visible.
                when (state) {
                    is LoadingState -> {
                        ((dialog.binding!!.searchButton as DetailsBinding).rootView as LinearLayout).visibility = View.VISIBLE
                        ((dialog.binding!!.toolbarBinding as AdReferenceBinding).contentView as ConstraintLayout).visibility = View.GONE
                    }
                    is SuccessState -> {
                        ((dialog.binding!!.searchButton as DetailsBinding).rootView as LinearLayout).visibility = View.GONE
                        ((dialog.binding!!.toolbarBinding as AdReferenceBinding).contentView as ConstraintLayout).visibility = View.GONE
                        // Null data gives an empty list. If only terms1 and terms3 are set,
                        // listOfNotNull drops the two nulls and the adapter gets two items in that
                        // order.
                        val data = state.data as BaseResponse<*>?
                        val terms = listOfNotNull((data?.data as CashbackTerms?)?.terms1,
                            (data?.data as CashbackTerms?)?.terms2, (data?.data as CashbackTerms?)?.terms3, (data?.data as CashbackTerms?)?.terms4)
                        (dialog.binding!!.recyclerList as RecyclerView).adapter = MultiTypeAdapter(terms, 10)
                    }
                    is ErrorState -> {
                        dialog.handleError(state) { SwitchLambda(23, dialog, state)() }
                    }
                }
            }
            else -> {
                when (state) {
                    is LoadingState -> dialog.showProgress()
                    is SuccessState -> {
                        // Progress is dismissed before the dialog closes. onResult(true) runs
                        // after the dismiss, so the caller sees success only once the dialog is
                        // closing.
                        dialog.dismissProgress()
                        dialog.dismiss()
                        dialog.onResult?.invoke(true)
                    }
                    is ErrorState -> dialog.handleError(state) { dialog.dismissProgress() }
                }
            }
        }
    }

}
