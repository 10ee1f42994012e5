package app.sheets

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.converted.flyerz.R

/** A sheet that tells the user an action succeeded. */
class SuccessSheet(context: Context) : BottomSheetDialog(context) {
    init {
        setContentView(R.layout.dialog_success_msg)
    }
}
