/*
 * Handles the back and submit clicks of SelectPaymentActivity, chosen by a fixed mode. Submit
 * reads the typed phone and checks it with the activity's helper against the country chosen in the
 * CountryCodePicker. It then either shows an invalid-phone error or launches a recharge request
 * whose states go to the view model's loadingState.
 */
package recharge

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import co.melnoDex.app.ui.main.mywallet.payments.selectPayment.SelectPaymentActivity
import com.hbb20.CountryCodePicker
import co.melnoDex.app.ui.main.mywallet.payments.selectPayment.ccp
import co.melnoDex.app.ui.main.mywallet.payments.selectPayment.etPhone
import `in`.converted.flyerz.R

class SelectPaymentClickListener(activity: SelectPaymentActivity, mode: Int) : View.OnClickListener {
    private val mode: Int = mode
    private val activity: SelectPaymentActivity = activity

    override fun onClick(view: View) {
        if (mode == 0) {
            activity.onBackPressed()
        } else {
            val number = (activity.binding.etPhone as AppCompatEditText).text?.trim()?.toString()
            // An empty or blank number returns with no message.
            if (number == null || number.isBlank()) return
            try {
                // The picker's region code guides parsing, and any exception from parsing or
                // launching falls to the catch and shows the same invalid-phone error.
                val phoneNumber = activity.helper.parse(
                    number,
                    (activity.binding.ccp as CountryCodePicker).selectedCountryNameCode
                )
                if (!activity.helper.isValidNumber(phoneNumber)) {
                    activity.showError(activity.getString(R.string.invalid_phone))
                    return
                } else {
                    val viewModel = activity.viewModel
                    // By position, budget fills selectedId and paymentItem.code fills amount, each
                    // 0 when null; the phone is sent as its national number and the country code
                    // with a leading plus, so picker code 91 gives "+91".
                    viewModel.launchRequest(
                        RechargeRequestLambda(
                            viewModel,
                            activity.budget ?: 0,
                            activity.paymentItem?.code ?: 0, phoneNumber.nationalNumber.toString(),
                            "+" + (activity.binding.ccp as CountryCodePicker).selectedCountryCode,
                            activity.paymentItem?.id
                        ),
                        viewModel.loadingState
                    )
                }
            } catch (e: Exception) {
                activity.showError(activity.getString(R.string.invalid_phone))
            }
        }
    }

}
