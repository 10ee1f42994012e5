/*
 * Binds the video-payment sheet: a pay button, close and preview images, cost and total texts, and
 * two balance cards with their texts. Only inflate can build it, because the constructor is
 * private. inflate inflates parentless and resolves twelve views by id, and any missing id throws
 * there.
 */
package `in`.converted.flyerz.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R

/**
 * Binding of video_creation_payment_bottom_sheet: the cost of a video against the wallet balance,
 * with pay (or recharge) and close.
 */
class VideoCreationPaymentBottomSheetBinding private constructor(
    private val rootView: View,
    val btnPay: MaterialButton,
    val ivClose: ImageView,
    val ivSelectedImage: ImageView,
    val ivTemplate: ImageView,
    val tvImageCost: TextView,
    val tvCurrency: TextView,
    val tvTotalCost: TextView,
    val tvTotalCurrency: TextView,
    val cvAvailableBalance: View,
    val cvAvailableBalanceNotEnough: View,
    val tvAvailableBalance: TextView,
    val tvAvailableBalanceNotEnough: TextView,
) : ViewBinding {

    /**
     * The parentless root built in inflate.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lets Java code call inflate statically.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): VideoCreationPaymentBottomSheetBinding {
            val view = inflater.inflate(R.layout.video_creation_payment_bottom_sheet, null, false)
            // The two balance cards are typed as View, so any widget class at those ids fits. The
            // TextViews share one type, so their ids must stay in constructor order.
            return VideoCreationPaymentBottomSheetBinding(
                view, view.findViewById(R.id.btn_pay)!!, view.findViewById(R.id.iv_close)!!,
                view.findViewById(R.id.iv_selected_image)!!, view.findViewById(R.id.iv_template)!!,
                view.findViewById(R.id.tv_image_cost)!!, view.findViewById(R.id.tv_currency)!!,
                view.findViewById(R.id.tv_total_cost)!!, view.findViewById(R.id.tv_total_currency)!!,
                view.findViewById(R.id.cv_available_balance)!!, view.findViewById(R.id.cv_available_balance_not_enough)!!,
                view.findViewById(R.id.tv_available_balance)!!, view.findViewById(R.id.tv_available_balance_not_enough)!!
            )
        }
    }
}
