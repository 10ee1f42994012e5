package info

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Info sheet; its button only closes it (SwitchClickListener kind 12). */
class InfoSheet : BottomSheetDialogFragment() {
    fun close() = dismiss()
}
