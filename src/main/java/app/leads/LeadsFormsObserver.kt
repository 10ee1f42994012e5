/*
 * Applies observed values to the lead forms activity, with selector deciding how the untyped value
 * is read. Selector 0 submits paging data to the adapter. Selector 1 maps a UiState onto the
 * progress indicator, the refresh spinner and the list, error and empty layouts. Any other
 * selector reacts to a ResultState from downloading leads. Each branch casts value without a
 * check, so the selector must match the kind of value being observed.
 */
package app.leads

import android.view.View
import android.widget.TextView
import androidx.paging.PagingData
import co.melnoDex.app.data.remote.adLeads.LeadForm
import co.melnoDex.app.ui.details.facebookdetails.leadsForms.LeadsFormsActivity
import leadsuccess.DownloadLeadSuccessSheet
import state.ResultState
import app.leads.UiState.ContentBinding
import app.leads.UiState.EmptyState
import app.leads.UiState.LoadingState

class LeadsFormsObserver(private val selector2: LeadsFormsActivity, private val selector: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (selector) {
            0 -> {
                // Paging data observer
                val pagingData = value as PagingData<LeadForm>
                // Tying the submission to the activity lifecycle stops this stream from being
                // consumed once the activity is destroyed.
                selector2.adapter.submitData(selector2.lifecycle, pagingData)
            }

            1 -> {
                // UI state observer
                val uiState = value as UiState
                // Every state except loading ends the progress indicator and the pull-to-refresh
                // spinner here, before the branch-specific handling.
                if (uiState !is LoadingState) {
                    selector2.dismissProgress()
                    selector2.binding.swipeRefreshLayout.isRefreshing = false
                }
                when (uiState) {
                    is LoadingState -> {
                        selector2.showProgress()
                        // Hides any earlier error while a new load runs.
                        selector2.binding.layoutError.root.visibility = View.GONE
                    }

                    is ContentBinding -> {
                        selector2.dismissProgress()
                        selector2.binding.apply {
                            // This state carries an error message: the list and empty views are
                            // hidden, and the error layout shows the message with a footer that
                            // reloads the forms.
                            rvLeadForms.visibility = View.GONE
                            layoutNoData.visibility = View.GONE
                            layoutError.apply {
                                root.visibility = View.VISIBLE
                                (subtitleView as TextView).text = uiState.message
                                footerView.setOnClickListener(
                                    LeadFormsClickListener(
                                        selector2,
                                        2
                                    )
                                )
                            }
                            // A message containing 401 also sets a reload as the activity's retry
                            // action; false keeps the match case-sensitive.
                            if (uiState.message.contains("401", false)) {
                                selector2.setRetryAction(LeadFormsActionCallback(selector2, 2))
                            }
                        }
                    }

                    EmptyState.NO_DATA -> {
                        selector2.apply {
                            dismissProgress()
                            binding.apply {
                                // Only the empty layout stays visible.
                                rvLeadForms.visibility = View.GONE
                                layoutError.root.visibility = View.GONE
                                layoutNoData.visibility = View.VISIBLE
                            }
                        }
                    }

                    EmptyState.DOWNLOAD -> {
                        selector2.dismissProgress()
                        selector2.binding.apply {
                            // The list stays shown and the download leads control appears.
                            rvLeadForms.visibility = View.VISIBLE
                            layoutError.root.visibility = View.GONE
                            layoutNoData.visibility = View.GONE
                            tvDownloadLeads.visibility = View.VISIBLE
                        }
                    }
                }
            }

            else -> {
                // Result state observer
                when (val result = value as ResultState) {
                    is state.LoadingState -> {
                        selector2.showProgress()
                    }

                    is state.SuccessState -> {
                        selector2.dismissProgress()
                        // A finished download opens a confirmation sheet.
                        val sheet = DownloadLeadSuccessSheet()
                        sheet.show(selector2.supportFragmentManager, "DownloadLeadsSuccessSheet")
                    }

                    is state.ErrorState -> {
                        // Selector 3 maps to dismissing progress in the else branch of
                        // LeadFormsActionCallback.
                        selector2.handleError(
                            result,
                            true,
                            LeadFormsActionCallback(selector2, 3)
                        )
                    }
                }
            }
        }
    }
}
