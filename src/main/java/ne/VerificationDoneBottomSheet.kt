package ne

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.converted.flyerz.R

/** Tells the user the phone number is verified; [onDone] runs when the sheet closes. */
class VerificationDoneBottomSheet : BottomSheetDialogFragment() {
    var onDone: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_success_msg, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDone?.invoke()
    }
}
