package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import co.melnoDex.app.data.remote.PaymentItem
import co.melnoDex.app.data.remote.RefundReason

/**
 * Spinner entries of the refund form: refund methods when [kind] is 0, refund reasons otherwise.
 */
class RefundSpinnerAdapter(private val items: List<Any>, private val kind: Int) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = (convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)) as TextView
        val item = items[position]
        // The placeholder method has only its label, in paymentTypeName.
        view.text = if (kind == 0) (item as PaymentItem).let { it.name ?: it.paymentTypeName } else (item as RefundReason).reason
        return view
    }
}
