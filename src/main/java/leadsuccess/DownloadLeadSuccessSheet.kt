package leadsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R

/**
 * Tells the user the ad's leads were sent to their e-mail; the button closes the sheet.
 */
class DownloadLeadSuccessSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_download_leads_success, container, false)
        view.findViewById<MaterialButton>(R.id.btn_done)!!.setOnClickListener { dismiss() }
        return view
    }
}
