/*
 * Turns result states from the payment screen's requests into screen updates. The `kind` value
 * decides how each state is read. Kind 0 reads the list of payment methods and the announcement.
 * Any other kind reads a recharge response and routes it by the selected payment item. That route
 * may open Stripe's PaymentSheet, the recharge iframe, or `EbanksActivity`. Loading shows progress
 * and success dismisses it. An error goes to `activity.handleError` with a block that repeats the
 * matching request. A null state is ignored.
 */
package app.payments

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ItemListAdapter
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.PaymentsData
import co.melnoDex.app.data.remote.RechargeResponse
import co.melnoDex.app.ui.main.mywallet.payments.PaymentsActivity
import co.melnoDex.app.ui.main.mywallet.payments.ebanks.EbanksActivity
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import `in`.converted.flyerz.R
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

/**
 * `kind` is fixed for the life of the handler. Only 0 is matched, and every other value takes the
 * recharge path.
 */
class PaymentsResultHandler(
    private val activity: PaymentsActivity,
    private val kind: Int
) : (ResultState?) -> Unit {

    override fun invoke(input: ResultState?) {
        when (kind) {
            0 -> {
                when (input) {
                    is LoadingState -> {
                        activity.showProgress()
                    }

                    is SuccessState -> {
                        activity.dismissProgress()

                        // Only the `BaseResponse` part of this cast is checked at runtime. The
                        // `PaymentsData?` type argument is erased, so a payload of another type
                        // fails only when its fields are first read.
                        @Suppress("UNCHECKED_CAST")
                        val data = (input.data as BaseResponse<PaymentsData?>).data
                        if (data != null) {

                            with(activity.binding) {

                                // A null `paymentMethods` skips this block entirely, which leaves
                                // the previous adapter and `noDataLayout` as they were.
                                data.paymentMethods?.let {
                                    rv.layoutManager =
                                        GridLayoutManager(activity, 2)
                                    // Each success builds a fresh adapter and keeps it on the
                                    // activity, so later code reaches the list that is now shown.
                                    // Two grid columns lay out 5 methods as 3 rows.
                                    activity.toolbarBinding = ItemListAdapter(activity)

                                    rv.adapter = activity.toolbarBinding
                                    activity.toolbarBinding?.submitList(it)

                                    // An empty but non-null list shows the no-data layout over the
                                    // empty grid.
                                    if (it.isEmpty()) {
                                        noDataLayout.visibility = View.VISIBLE
                                    } else
                                        noDataLayout.visibility = View.GONE
                                }
                                tvAnnouncement.visibility =
                                    if (data.announcement.isNullOrBlank()) View.GONE else View.VISIBLE
                                tvAnnouncement.text = data.announcement
                            }
                        }
                    }

                    is ErrorState -> activity.handleError(input, true) {
                        // This block is handed to `handleError` to run again. It re-requests the
                        // payment-method list.
                        activity.handlePayments()
                    }

                    // A null state changes nothing, so any progress indicator stays as it was.
                    null -> {}
                }
            }

            else -> {
                // Every kind other than 0 lands here and reads the data as a `RechargeResponse`.
                when (input) {
                    is LoadingState -> {
                        activity.showProgress()
                    }

                    is SuccessState -> {
                        activity.dismissProgress()

                        @Suppress("UNCHECKED_CAST")
                        val data = (input.data as BaseResponse<RechargeResponse>).data
                        if (data != null) {
                            // The route follows the selected item's identifier. "2" goes to
                            // Stripe, "6" and "10" go to the recharge iframe, and anything else
                            // goes to `EbanksActivity`. A null `paymentItem` or identifier falls
                            // to the last branch.
                            when (activity.paymentItem?.identifier?.id) {

                                "2" -> {

                                    // Missing intent, customer or ephemeral-key fields become
                                    // empty strings instead of nulls. They are stored on the
                                    // activity for the sheet to use.
                                    activity.paymentIntentClientSecret =
                                        data.paymentIntent
                                            .orEmpty()
                                    activity.customerConfig =
                                        PaymentSheet.CustomerConfiguration(
                                            data.customer.orEmpty(),
                                            data.ephemeralKey.orEmpty()
                                        )
                                    // `PaymentConfiguration.init` runs before the sheet is
                                    // presented, so Stripe has the publishable key when the
                                    // payment intent is shown.
                                    val publishableKey =
                                        data.publishableKey
                                            .orEmpty()

                                    // Set up Stripe Payment sheet
                                    PaymentConfiguration.init(
                                        activity,
                                        publishableKey
                                    )

                                    // The billing country is taken from the current user's country
                                    // key. A null anywhere in that chain falls back to an empty
                                    // string before it is wrapped in an `Address`.
                                    val configuration = PaymentSheet.Configuration(
                                        activity.getString(R.string.application_name),
                                        customer = activity.customerConfig,
                                        defaultBillingDetails = PaymentSheet.BillingDetails(
                                            address = activity.viewModel.repository.getCurrentUser()?.user?.country?.key
                                                .orEmpty()
                                                .let {
                                                    PaymentSheet.Address(country = it)
                                                }
                                        ),
                                        allowsDelayedPaymentMethods = true
                                    )

                                    activity.paymentSheet.presentWithPaymentIntent(
                                        activity.paymentIntentClientSecret, configuration
                                    )
                                }

                                "6", "10" -> PaymentsActivity.openRechargeIframe(activity, data)

                                else -> {
                                    // Only a non-blank iFrame opens `EbanksActivity`. It is
                                    // launched through `sheetResultLauncher` so that its result
                                    // comes back to the payments activity. A blank or null iFrame
                                    // shows the generic error instead.
                                    if (!data.iFrame.isNullOrBlank()) {
                                        val launcher = activity.sheetResultLauncher
                                        val intent = Intent(activity, EbanksActivity::class.java)
                                        intent.putExtra(EbanksActivity.EXTRA_IFRAME, data.iFrame.orEmpty())
                                        launcher.launch(intent)
                                    } else {
                                        activity.showError(activity.getString(R.string.error_unknown))
                                    }
                                }
                            }
                        }
                    }

                    is ErrorState -> activity.handleError(input, true) {
                        // On failure, the retry block calls the recharge API again.
                        activity.callRechargeApi()
                    }

                    null -> {}
                }
            }
        }
    }
}
