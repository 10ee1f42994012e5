/*
 * Shows a bottom sheet for picking a start and an end date to filter posts. The fragment keeps the
 * chosen dates as dash-separated strings in startDate and endDate, which the listener classes read
 * and write. The view binding exists only between onCreateView and onDestroyView. onViewCreated
 * fills both fields from the stored dates and wires the close, apply, reset and field clicks to
 * those listeners. Results leave through onApplied: a Pair for an applied range, or null for a
 * reset.
 */
package app.filter

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.TargetsSheetBinding
import `in`.converted.flyerz.R
import java.util.Calendar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PostsFilterBottomSheet : BottomSheetDialogFragment() {
    /**
     * Null outside the view's lifetime; onViewCreated dereferences it with !!, so it relies on
     * onCreateView having set it first.
     */
    private var binding: TargetsSheetBinding? = null
    /**
     * Set by the caller. It receives null when the filter is reset, otherwise the start and end
     * strings, either of which may be null.
     */
    var onApplied: ((Pair<String?, String?>?) -> Unit)? = null
    /**
     * Kept on the fragment rather than in the view, so the value outlives a view recreation and
     * reseeds the field in onViewCreated.
     */
    var startDate: String? = null

    /**
     * str must be null, which opens the picker on today's date, or hold three dash-separated
     * integers as written by DatePickerListener. The middle part is shifted back to zero-based, so
     * a stored month of 3 is set as Calendar month 2.
     */
    fun showDatePicker(
        editText: TextInputEditText,
        str: String?,
        onDateSelected: DateSelectedCallback
    ) {
        val instance: Calendar = Calendar.getInstance()
        if (str != null) {
            val parts: List<String> = str.split("-")
            instance[parts[0].toInt(), parts[1].toInt() - 1] = parts[2].toInt()
        }
        DatePickerDialog(
            requireContext(), DatePickerListener(editText, onDateSelected),
            instance[Calendar.YEAR], instance[Calendar.MONTH], instance[Calendar.DAY_OF_MONTH]
        ).show()
    }

    var endDate: String? = null

    /**
     * setStyle has to run before the dialog is created, so it is called here and not in
     * onCreateView.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(0, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflated without attaching, because the dialog fragment adds the returned view itself.
        val inflate: View = inflater.inflate(
            R.layout.posts_filter_bottom_sheet,
            viewGroup,
            false
        )
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_reset
        val btnReset = ViewBindings.findChildViewById(inflate, R.id.btn_reset) as MaterialButton?
        if (btnReset != null) {
            missingId = R.id.btn_save
            val btnSave = ViewBindings.findChildViewById(inflate, R.id.btn_save) as MaterialButton?
            if (btnSave != null) {
                missingId = R.id.et_end_date
                val etEndDate = ViewBindings.findChildViewById(inflate, R.id.et_end_date) as TextInputEditText?
                if (etEndDate != null) {
                    missingId = R.id.et_start_date
                    val etStartDate = ViewBindings.findChildViewById(inflate, R.id.et_start_date) as TextInputEditText?
                    if (etStartDate != null) {
                        missingId = R.id.iv_close
                        val ivClose = ViewBindings.findChildViewById(inflate, R.id.iv_close) as ImageView?
                        if (ivClose != null) {
                            missingId = R.id.layout_date_range
                            val layoutDateRange = ViewBindings.findChildViewById(inflate, R.id.layout_date_range) as ConstraintLayout?
                            if (layoutDateRange != null) {
                                missingId = R.id.til_end_date
                                val tilEndDate = ViewBindings.findChildViewById(inflate, R.id.til_end_date) as TextInputLayout?
                                if (tilEndDate != null) {
                                    missingId = R.id.til_start_date
                                    val tilStartDate = ViewBindings.findChildViewById(inflate, R.id.til_start_date) as TextInputLayout?
                                    if (tilStartDate != null) {
                                        missingId = R.id.tv_title
                                        val tvTitle = ViewBindings.findChildViewById(inflate, R.id.tv_title) as TextView?
                                        if (tvTitle != null) {
                                            // The root itself must be a ConstraintLayout; the cast
                                            // throws otherwise.
                                            val constraintLayout: ConstraintLayout = inflate as ConstraintLayout
                                            val newBinding = TargetsSheetBinding(
                                                constraintLayout, btnReset, btnSave,
                                                etEndDate, etStartDate, ivClose,
                                                layoutDateRange, tilEndDate, tilStartDate,
                                                tvTitle
                                            )
                                            binding = newBinding
                                            return newBinding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId still holds the id being searched at
        // that moment, so the error names the first absent view, for example til_end_date when
        // every earlier lookup succeeded.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The field showing startDate opens the start picker (mode 0) and the field showing
        // endDate opens the end picker (mode 1). The image button dismisses the sheet, one button
        // applies the range, and the other resets through DateFieldClickListener's mode 2.
        val targetsSheetBinding
                : TargetsSheetBinding = binding!!
        (targetsSheetBinding.manualText as ImageView?)!!.setOnClickListener(FilterClickListener(this, 0))
        (targetsSheetBinding.titleText2 as TextInputEditText?)!!.setText(startDate as CharSequence?)
        (targetsSheetBinding.cardView as TextInputEditText?)!!.setText(endDate as CharSequence?)
        (targetsSheetBinding.titleText2 as TextInputEditText?)!!.setOnClickListener(
            DateFieldClickListener(this, targetsSheetBinding, 0)
        )
        (targetsSheetBinding.cardView as TextInputEditText?)!!.setOnClickListener(
            DateFieldClickListener(this, targetsSheetBinding, 1)
        )
        (targetsSheetBinding.targetingIcon as MaterialButton?)!!.setOnClickListener(FilterClickListener(this, 1))
        (targetsSheetBinding.closeIcon as MaterialButton?)!!.setOnClickListener(
            DateFieldClickListener(
                targetsSheetBinding,
                this
            )
        )
    }
}
