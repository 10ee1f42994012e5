/*
 * Mode 0 just closes the filter sheet. Any other mode checks the chosen range, passes it to
 * onApplied and then closes the sheet.
 */
package app.filter

import android.view.View
import android.widget.Toast
import `in`.converted.flyerz.R
import java.text.SimpleDateFormat
import java.util.Locale

class FilterClickListener(
    private val fragment: PostsFilterBottomSheet,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.mode) {
            0 -> {
                fragment.dismiss()
            }

            else -> {
                val startDate = fragment.startDate
                val endDate = fragment.endDate
                val simpleDateFormat: SimpleDateFormat = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                )

                // The check runs only when both dates are set, and a start equal to the end also
                // fails because before() is strict; the sheet then stays open. With one or both
                // dates missing, the pair is sent as is and may hold nulls.
                if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty() && !simpleDateFormat.parse(startDate)?.before(simpleDateFormat.parse(endDate))!!
                ) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.start_date_should_be_before_end_date),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                fragment.onApplied?.invoke(Pair(fragment.startDate, fragment.endDate))
                fragment.dismiss()
            }
        }
    }
}
