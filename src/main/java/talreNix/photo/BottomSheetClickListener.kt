/*
 * Handles a tap on one of the two options in a photo bottom sheet, chosen by action. With 0 it
 * creates an empty temp file in the cache directory, stores its Uri as the activity's
 * destinationUri and starts a UCrop crop of activity.imageUri into that file. With any other value
 * it asks for storage permission below Android Q, or opens the system photo and video picker
 * otherwise. Both paths close the sheet afterwards.
 */
package talreNix.photo

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import co.melnoDex.app.ui.conversionCampaigns.talreNix.DesignCampaignAdActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import java.io.File

class BottomSheetClickListener(
    val activity: DesignCampaignAdActivity,
    val bottomSheetDialog: BottomSheetDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val cacheDir = activity.cacheDir
                val file = File.createTempFile("prefix", ".extension", cacheDir)
                activity.destinationUri = Uri.fromFile(file)
                val options = UCrop.Options()
                // Index 0 puts 1:1 first among the aspect choices. The cropped image is written as
                // JPEG, capped at 1080 by 1080 pixels, and UCrop returns its result to the
                // activity it was started from.
                options.setAspectRatioOptions(
                    0, AspectRatio(
                        "1:1", 1f, 1f
                    )
                )
                options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
                UCrop.of(activity.imageUri, activity.destinationUri).withOptions(options).withMaxResultSize(1080, 1080)
                    .start(activity)
                bottomSheetDialog.dismiss()
            }

            else -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    activity.storagePermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE")
                } else {
                    activity.pickMediaLauncher.launch(
                        PickVisualMediaRequest(PickVisualMedia.ImageAndVideo)
                    )
                }
                bottomSheetDialog.dismiss()
            }
        }
    }
}
