/*
 * Routes clicks on the filter sheet's date fields and reset button. Modes 0 and 1 open a date
 * picker seeded with the fragment's current start or end date, and the pick comes back through a
 * DateSelectedCallback of the same mode. Mode 2 clears both fields, sends null to onApplied to
 * signal a cleared filter, and closes the sheet.
 */
package app.filter

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import app.ui.binding.TargetsSheetBinding

class DateFieldClickListener(
    private val fragment: PostsFilterBottomSheet,
    private val binding: TargetsSheetBinding,
    private val mode: Int
) : View.OnClickListener {
    /**
     * Shorthand used for the reset button; it always selects mode 2.
     */
    constructor(
        binding: TargetsSheetBinding,
        postsFilterBottomSheet: PostsFilterBottomSheet
    ) : this(postsFilterBottomSheet, binding, 2)

    override fun onClick(view: View?) {
        when (this.mode) {
            0 -> {
                val etStartDate: TextInputEditText = binding.titleText2 as TextInputEditText
                fragment.showDatePicker(etStartDate, fragment.startDate, DateSelectedCallback(
                    fragment, binding,
                    0
                )
                )
            }

            1 -> {
                fragment.showDatePicker((binding.cardView as TextInputEditText?)!!, fragment.endDate, DateSelectedCallback(
                    fragment, binding,
                    1
                )
                )
            }

            else -> {
                (binding.titleText2 as TextInputEditText?)!!.setText(null as CharSequence?)
                (binding.cardView as TextInputEditText?)!!.setText(null as CharSequence?)

                fragment.onApplied?.invoke(null)
                fragment.dismiss()
            }
        }
    }
}
