/*
 * A plain dialog that, once created, shows the receipt image from imageUrl and closes on its close
 * icon.
 */
package app.sheets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import `in`.converted.flyerz.R
import ui.ViewUtils

/** Shows the receipt image at [imageUrl]; the close icon dismisses it. */
class ReceiptDialog(context: Context, private val imageUrl: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_receipt)
        // The views exist only after setContentView, so these lookups must come after it.
        ViewUtils.loadImage(findViewById<ImageView>(R.id.iv_image)!!, imageUrl)
        findViewById<View>(R.id.iv_close)!!.setOnClickListener { dismiss() }
    }
}
