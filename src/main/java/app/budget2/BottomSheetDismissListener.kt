/*
 * Closes the given bottom sheet when the view this listener is set on is clicked. The action code
 * only selects a branch, and every branch, else included, makes the same dismiss call. Any
 * integer, negative ones included, therefore behaves the same. The close icon of the change-pixel
 * sheet uses code 0.
 */
package app.budget2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

// Every action code simply dismisses the dialog it was created for.
class BottomSheetDismissListener(val bottomSheetDialog: BottomSheetDialog, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        with(bottomSheetDialog) {
            // A new code needs no branch of its own, because the else arm already dismisses.
            when (action) {
                0 -> {
                    dismiss()
                }

                1 -> {
                    dismiss()
                }

                2 -> {
                    dismiss()
                }

                3 -> {
                    dismiss()
                }

                4 -> {
                    dismiss()
                }

                5 -> {
                    dismiss()
                }

                6 -> {
                    dismiss()
                }

                7 -> {
                    dismiss()
                }

                8 -> {
                    dismiss()
                }

                9 -> {
                    dismiss()
                }

                10 -> {
                    dismiss()
                }

                11 -> {
                    dismiss()
                }

                12 -> {
                    dismiss()
                }

                13 -> {
                    dismiss()
                }

                14 -> {
                    dismiss()
                }

                15 -> {
                    dismiss()
                }

                16 -> {
                    dismiss()
                }

                17 -> {
                    dismiss()
                }

                18 -> {
                    dismiss()
                }

                19 -> {
                    dismiss()
                }

                else -> {
                    dismiss()
                }
            }
        }
    }
}
