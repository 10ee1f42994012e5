/*
 * Handles clicks in the cashback dialog, with the integer set in CashbackDialogFragment.setupViews
 * choosing the branch. Codes 0 and 2 close the dialog and report false. Code 1 requests
 * acceptance, and any other code refetches the terms.
 */
package app.cashback

import android.view.View
import app.cashback.viewmodel.AcceptCashbackTermsAction
import app.cashback.viewmodel.FetchCashbackTermsAction

class CashbackClickListener(val dialog: CashbackDialogFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // The dialog is dismissed first and then onResult gets false. A null callback is
            // skipped.
            0 -> dialog.dismiss().also { dialog.onResult?.invoke(false) }
            1 -> {
                // Accepts the cashback terms; the result is posted to acceptTermsState
                val viewModel = dialog.getCashbackViewModel()
                // This does not close the dialog. CashbackStateObserver action 1 dismisses it and
                // reports true once acceptTermsState succeeds.
                viewModel.execute(AcceptCashbackTermsAction(viewModel, true)::invoke, viewModel.acceptTermsState)
            }
            2 -> dialog.dismiss().also { dialog.onResult?.invoke(false) }
            else -> {
                // Reloads the terms after an error
                val viewModel = dialog.getCashbackViewModel()
                viewModel.execute(FetchCashbackTermsAction(viewModel)::invoke, viewModel.cashbackTermsState)
            }
        }
    }

}
