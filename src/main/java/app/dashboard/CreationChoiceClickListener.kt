/*
 * Opens image creation for action 0 and video creation for any other action, then closes the
 * bottom sheet it was shown in, so both choices lead out of the sheet.
 */
package app.dashboard

import android.content.Intent
import android.view.View
import co.melnoDex.app.ui.imageCreation.ImageCreationActivity
import co.melnoDex.app.ui.videoCreation.VideoCreationActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class CreationChoiceClickListener(private val fragment: HomeFragment,
    private val bottomSheetDialog: BottomSheetDialog, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only 0 selects images; 1 or any other value opens video creation.
        when(action){
            0 -> {
                fragment.startActivity(Intent(fragment.requireContext(),ImageCreationActivity::class.java))
                bottomSheetDialog.dismiss()
            }
            else -> {
                fragment.startActivity(Intent(fragment.requireContext(),VideoCreationActivity::class.java))
                bottomSheetDialog.dismiss()
            }
        }
    }
}
