/*
 * Stores a picked date on the sheet, as the start date for mode 0 and the end date for any other
 * mode. It then clears the error on that date's input layout, so a corrected value no longer shows
 * as invalid.
 */
package app.filter

import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.TargetsSheetBinding

class DateSelectedCallback(
    private val fragment: PostsFilterBottomSheet,
    private val binding: TargetsSheetBinding,
    private val mode: Int
) : Function1<String, Unit> {
    override fun invoke(serverFormatDate: String) {
        when (this.mode) {
            0 -> {
                fragment.startDate = serverFormatDate
                (binding.titleText as TextInputLayout?)!!.isErrorEnabled = false
                (binding.titleText as TextInputLayout?)!!.error = null as CharSequence?
            }

            else -> {
                fragment.endDate = serverFormatDate
                (binding.subtitleText as TextInputLayout?)!!.isErrorEnabled = false
                (binding.subtitleText as TextInputLayout?)!!.error = null as CharSequence?
            }
        }
    }
}
