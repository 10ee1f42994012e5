/*
 * Records the answer from the pixel yes/no dialog into WaitingListConversionSheet, refreshes its
 * pixel section and closes the dialog.
 */
package app.settings

import android.view.View
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.converted.flyerz.R

class PixelChoiceClickListener(
    val sheet: WaitingListConversionSheet,
    val dialog: BottomSheetDialog,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (sheet.binding!!.contentLayout as EditText).setText(sheet.getString(R.string.fp_yes))
                // 1 stands for yes and 0 for no; this is the value that kind 0 of
                // ConversionSheetClickListener later submits.
                sheet.pixelAnswer = 1
                sheet.updatePixelSection()
                dialog.dismiss()
            }
            else -> {
                (sheet.binding!!.contentLayout as EditText).setText(sheet.getString(R.string.fp_no))
                // 0 is still non-null, so updatePixelSection shows the section for a "no" answer
                // just as it does for "yes".
                sheet.pixelAnswer = 0
                sheet.updatePixelSection()
                dialog.dismiss()
            }
        }
    }
}
