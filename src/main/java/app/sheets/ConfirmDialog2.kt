package app.sheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Confirmation sheet; its button only closes it (ClickDispatcher kind 24). */
class ConfirmDialog2 : BottomSheetDialogFragment()
