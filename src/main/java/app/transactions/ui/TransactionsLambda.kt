/*
 * Dispatches fragment callbacks on an integer kind fixed at construction. Kind 0 opens a details
 * sheet for a tapped transaction, and kind 1 builds and shows a cancel-refund bottom sheet for a
 * refund id. Kind 2 forwards a successful balance result to onTransactionLongClick. Other kinds
 * drive a load cycle: progress while loading, reload then dismiss on success, and error handling
 * whose retry reloads through ReloadLambda. ReloadLambda kind 0 creates kinds 0 and 1 for the
 * adapter.
 */
package app.transactions.ui

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.budget2.BottomSheetDismissListener
import app.onboarding.platform.PlatformClickListener
import app.sheets.AdDetailsSheet
import app.sheets.PaymentDetailsSheet
import app.sheets.RefundSheetFragment
import co.melnoDex.app.data.remote.CurrentBalance
import co.melnoDex.app.data.remote.TransactionItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import state.ResultState
import state.SuccessState
import state.ErrorState
import state.LoadingState
import `in`.converted.flyerz.R

// One callback class for several fragment callbacks; kind selects which one runs.
internal class TransactionsLambda(
    private val fragment: TransactionsFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * p1 must match kind: 0 expects a TransactionItem, 1 a refund id String, any other kind a
     * ResultState. A value of the wrong type throws ClassCastException.
     */
    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val transactionItem = p1 as TransactionItem
                val type = transactionItem.type
                // A transaction with no type opens the ad details sheet.
                if (type == null) {
                    AdDetailsSheet().apply {
                        transaction = transactionItem
                    }.show(fragment.childFragmentManager, "AdDetailsSheet")
                } else {
                    // Type ids 1, 3, 4, 5 and 7 open payment details only when the transaction
                    // field is "in". Id 2 opens ad details, 6 the refund sheet, and 10 and 9 call
                    // showDetailSheet with true and false. Any other id, or a non-"in" payment,
                    // shows nothing.
                    when (type.id) {
                        "1", "3", "4", "5", "7" -> {
                            if (transactionItem.transaction == "in") {
                                PaymentDetailsSheet().apply {
                                    transaction = transactionItem
                                }.show(
                                    fragment.childFragmentManager,
                                    "PaymentDetailsSheet"
                                )
                            }
                        }
                        "2" -> {
                            AdDetailsSheet().apply {
                                transaction = transactionItem
                            }.show(fragment.childFragmentManager, "AdDetailsSheet")
                        }
                        "6" -> {
                            RefundSheetFragment().apply {
                                transaction = transactionItem
                            }.show(fragment.childFragmentManager, "RefundDetailsSheet")
                        }

                        "10" -> {
                            fragment.showDetailSheet(
                                transactionItem,
                                true
                            )
                        }

                        "9" -> {
                            fragment.showDetailSheet(
                                transactionItem,
                                false
                            )
                        }
                    }
                }
                return
            }

            1 -> {
                val refundId = p1 as String
                // Inflated with no parent, because the BottomSheetDialog becomes its container
                // through setContentView.
                val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.cancel_refund_bottom_sheet, null, false)
                // Required views are checked in this order; the first missing one is reported.
                @Suppress("SpellCheckingInspection")
                val materialButton = ViewBindings.findChildViewById(view, R.id.btn_confirm) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.btn_confirm)))

                @Suppress("SpellCheckingInspection")
                val textView2 = ViewBindings.findChildViewById(view, R.id.tv_keep_order) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.tv_keep_order)))

                ViewBindings.findChildViewById(view, R.id.tv_text) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.tv_text)))

                ViewBindings.findChildViewById(view, R.id.tv_title) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.tv_title)))

                // The cast needs the layout root to be a ConstraintLayout; any other root throws
                // ClassCastException.
                val root = view as ConstraintLayout

                val binding = BottomSheetDialog(fragment.requireContext(), R.style.DialogStyle)

                binding.setContentView(root)

                // Confirm hands the refund id and the dialog to PlatformClickListener with code 6.
                // tv_keep_order gets BottomSheetDismissListener with code 14.
                materialButton.setOnClickListener(
                    PlatformClickListener(
                        fragment,
                        refundId,
                        binding,
                        6
                    )
                )
                textView2.setOnClickListener(BottomSheetDismissListener(binding, 14))
                // The dialog is shown only after both click listeners are attached.
                binding.show()
            }

            2 -> {
                // Kinds 2 and higher share handleState, which tells them apart by kind again.
                handleState(p1 as ResultState)
            }

            else -> {
                handleState(p1 as ResultState)
            }
        }
    }

    private fun handleState(p1: ResultState) {
        when (kind) {
            2 -> {
                // Kind 2 needs a SuccessState and passes its data on as a nullable CurrentBalance.
                // A loading or error state throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                fragment.onTransactionLongClick?.invoke((p1 as SuccessState).data as CurrentBalance?)
            }
            else -> {
                // Any ResultState other than these three does nothing.
                when (p1) {
                    is LoadingState -> {
                        fragment.showProgress()
                    }
                    is SuccessState -> {
                        // On success, loadData runs before the progress is dismissed.
                        fragment.loadData()
                        fragment.dismissProgress()
                    }
                    is ErrorState -> {
                        // The retry lambda builds ReloadLambda with RELOAD_STATE, which reaches
                        // its default branch and calls loadData again.
                        fragment.handleError(p1) { ReloadLambda(fragment, RELOAD_STATE)() }
                    }
                }
            }
        }
    }
    companion object {
        /**
         * The value 3 steers ReloadLambda past kind 0 (build adapter) and kinds 1 and 2 (refresh)
         * into loadData.
         */
        private const val RELOAD_STATE = 3
    }
}
