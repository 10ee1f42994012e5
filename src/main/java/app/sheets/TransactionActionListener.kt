/*
 * Handles clicks for RefundSheetFragment. Code 0 opens a ReceiptDialog with the refund's receipt
 * image, or an empty string when any link is null, and any other code dismisses the fragment.
 */
package app.sheets

import android.view.View

class TransactionActionListener(
    private val fragment: RefundSheetFragment,
    private val actionClose: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionClose) {
            0 -> {
                ReceiptDialog(
                    fragment.requireContext(),
                    fragment.transaction?.refund?.receiptImage.orEmpty()
                ).show()
            }

            else -> {
                fragment.dismiss()
            }
        }
    }

}
