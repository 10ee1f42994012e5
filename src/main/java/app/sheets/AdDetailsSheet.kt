/*
 * Fills the sheet's fields from transaction in setupViews, so transaction must be assigned before
 * setupViews runs. It uses no view model, and its close icon dismisses it.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.referral2.formatDateTime
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.TransactionItem
import `in`.converted.flyerz.R

/** Shows one ad transaction: the ad's reference number, its date, the amount and the ad's status. */
class AdDetailsSheet : BaseDialogFragment() {

    var transaction: TransactionItem? = null

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_ad_details, container, false)

    override fun setupViews() {
        val view = requireView()
        // The title is the localized ad_number string, then a space, then the ad's reference
        // number.
        view.findViewById<TextView>(R.id.tv_title)!!.text =
            getString(R.string.ad_number) + " " + transaction?.ad?.referenceNo
        // formatDateTime shapes createdAt, and a missing date leaves the field empty.
        view.findViewById<TextView>(R.id.tv_date_value)!!.text = transaction?.createdAt?.formatDateTime()
        // The amount comes before the currency symbol, so an amount of 50 with the symbol "$"
        // shows as "50 $".
        view.findViewById<TextView>(R.id.tv_value)!!.text = "${transaction?.amount} ${transaction?.currency?.symbol}"
        view.findViewById<TextView>(R.id.tv_status_value)!!.text = transaction?.ad?.status?.name
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener { dismiss() }
    }

    override fun observeData() {}
}
