package notice

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Notice sheet; its button only closes it (SwitchClickListener kind 8). */
class NoticeSheet : BottomSheetDialogFragment() {
    fun close() = dismiss()
}
