package app.deletecode

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Delete-code sheet; its button only closes it (ClickDispatcher kind 13). */
class DeleteCodeSheet : BottomSheetDialogFragment()
