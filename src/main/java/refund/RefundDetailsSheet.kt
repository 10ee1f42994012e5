/*
 * Shows a refund request's details in a dialog fragment. onCreateView inflates the layout, looks
 * up every child view and fails at once if any is missing, then builds a TargetsDialogBinding and
 * keeps it in both binding and the base class's viewBinding. setupViews reads refundSummary to set
 * the request number text and to fill the list with payment-time entries through a
 * MultiTypeAdapter. setupViews dereferences binding with !!, so it only works between onCreateView
 * and onDestroyView. onDestroyView clears the binding and also finishes the host activity.
 */
package refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView

import app.ui.base.BaseBindingDialogFragment
import app.ui.base.BaseViewModel
import app.ui.base.MultiTypeAdapter
import app.ui.binding.TargetsDialogBinding
import app.ui.clicks2.SwitchClickListener

import co.melnoDex.app.data.local.entities.RefundPaymentTime
import co.melnoDex.app.data.remote.RefundSummaryDetails

import com.airbnb.lottie.LottieAnimationView

import `in`.converted.flyerz.R

class RefundDetailsSheet : BaseBindingDialogFragment() {

    /**
     * Read only in setupViews, so it must be set before that runs. If it is still null, the text
     * is set to null and the list gets only the card entry.
     */
    var refundSummary: RefundSummaryDetails? = null
    /**
     * Holds a value only while the view exists. It is set in onCreateView and cleared in
     * onDestroyView, and any binding!! outside that window throws.
     */
    var binding: TargetsDialogBinding? = null

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment returns this view itself and lets the
        // framework attach it.
        val rootView = inflater.inflate(R.layout.sheet_refund_details, container, false)

        // Every child of the sheet is required; the first missing one is reported by its resource name
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById(rootView, id) ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )

        // Each lookup either returns the view or throws with the resource name. A binding with
        // only some of its views can therefore never be built.
        val backButton = requireChild(R.id.btn_back_to_wallet) as AppCompatButton
        val createdIcon = requireChild(R.id.iv_created) as ImageView
        val successAnimation = requireChild(R.id.lav_success) as LottieAnimationView
        val statusLayout = requireChild(R.id.ll_status) as LinearLayout
        val paymentTimesList = requireChild(R.id.rv_payments_times) as RecyclerView
        val requestNo = requireChild(R.id.tv_request_no) as TextView
        val requestProcessed = requireChild(R.id.tv_request_processed) as TextView
        val requestSent = requireChild(R.id.tv_request_sent) as TextView
        val requestStatus = requireChild(R.id.tv_request_status) as TextView
        val requestTimeTitle = requireChild(R.id.tv_request_time_title) as TextView
        val firstLine = requireChild(R.id.v_line1)
        val secondLine = requireChild(R.id.v_line2)

        // The constructor arguments are positional, so this order has to match the binding's
        // parameter order exactly.
        TargetsDialogBinding(
            rootView as ConstraintLayout,
            backButton,
            createdIcon,
            successAnimation,
            statusLayout,
            paymentTimesList,
            requestNo,
            requestProcessed,
            requestSent,
            requestStatus,
            requestTimeTitle,
            firstLine,
            secondLine
        ).also {
            binding = it
            // The same instance is handed to the base class, so both references point to one
            // binding.
            viewBinding = it
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Destroying the sheet's view also closes the activity hosting it.
        activity?.finish()
    }

    override fun setupViews() = with(binding!!) {
        (searchButton as TextView).text = refundSummary?.refundId
        (recyclerList as RecyclerView).adapter = MultiTypeAdapter(
            mutableListOf<RefundPaymentTime>().apply {
                // isEgypt is compared with == true, so false and null take the same path. When it
                // is true the list gets three entries (wallet, card, fawry); otherwise it gets
                // only the card entry.
                if (refundSummary?.isEgypt == true) {
                    add(
                        RefundPaymentTime(
                            R.string.r_refund_payment_title_1,
                            R.string.r_refund_payment_subtitle_1,
                            R.drawable.ic_refund_payment_wallet
                        )
                    )
                    add(
                        RefundPaymentTime(
                            R.string.r_refund_payment_title_2,
                            R.string.r_refund_payment_subtitle_2,
                            R.drawable.ic_refund_payment_card
                        )
                    )
                    add(
                        RefundPaymentTime(
                            R.string.r_refund_payment_title_3,
                            R.string.r_refund_payment_subtitle_3,
                            R.drawable.ic_refund_payment_fawry
                        )
                    )
                } else {
                    add(
                        RefundPaymentTime(
                            R.string.r_refund_payment_title_2,
                            R.string.r_refund_payment_subtitle_2,
                            R.drawable.ic_refund_payment_card
                        )
                    )
                }
            },
            11
        )
        (rootView as AppCompatButton).setOnClickListener(SwitchClickListener(this@RefundDetailsSheet, 2))
    }

    /**
     * There is nothing to observe because getViewModel returns null.
     */
    override fun observeData() {}
}
