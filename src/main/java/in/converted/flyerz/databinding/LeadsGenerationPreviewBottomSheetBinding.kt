/*
 * Inflates the lead-form preview sheet without a parent and resolves its continue button and close
 * icon for the caller to wire up.
 */
package `in`.converted.flyerz.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R

/**
 * Binding of leads_generation_preview_bottom_sheet: the lead-form preview shown before a lead
 * generation ad, with Continue and close.
 */
class LeadsGenerationPreviewBottomSheetBinding private constructor(
    private val rootView: View,
    val btnContinue: MaterialButton,
    val ivClose: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LeadsGenerationPreviewBottomSheetBinding {
            // The null root leaves the view unattached and without parent layout params, so the
            // caller must add it to the container that shows the sheet.
            val view = inflater.inflate(R.layout.leads_generation_preview_bottom_sheet, null, false)
            return LeadsGenerationPreviewBottomSheetBinding(
                view, view.findViewById<MaterialButton>(R.id.btn_continue)!!, view.findViewById<ImageView>(R.id.iv_close)!!
            )
        }
    }
}
