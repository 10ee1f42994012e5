/*
 * Handles clicks on the areas sheet, with mode choosing the action. Mode 0 closes the sheet, and
 * mode 1 saves the selected areas on the city and then closes. Mode 2 reloads the list. Any other
 * mode hides the keyboard, reloads and expands the bottom sheet.
 */
package app.areas.sheet

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogClickListener(val dialog: AreasSheetFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> dialog.dismiss()
            1 -> {
                dialog.city?.selectedAreas = dialog.selectedAreas
                dialog.dismiss()
            }
            2 -> dialog.getAdapter().refresh()
            else -> {
                dialog.hideKeyboard(dialog.binding!!.btnSearch as TextView)
                dialog.getAdapter().refresh()
                (dialog.dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
