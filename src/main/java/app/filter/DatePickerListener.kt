/*
 * Puts the picked date into the field and passes the same text to the callback.
 */
package app.filter

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText

class DatePickerListener(
    private val editText: EditText,
    private val onDateSelected: (String) -> Unit
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        // The month arrives zero-based and nothing is zero-padded, so month 0, day 5 becomes
        // Y-1-5.
        val serverFormatDate = "$year-${month + 1}-$day"
        editText.setText(serverFormatDate)
        onDateSelected(serverFormatDate)
    }
}
