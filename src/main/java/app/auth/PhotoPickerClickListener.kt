/*
 * Turns a tap on one of the photo sheet's views into an action on the owning PhotoPickerFragment,
 * chosen by the mode fixed at construction. Mode 0 closes the sheet, mode 1 starts the gallery
 * path and any other value asks for camera permission. PhotoPickerResultCallback carries each flow
 * onward once the launched request returns.
 */
package app.auth

import android.Manifest
import android.os.Build
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class PhotoPickerClickListener(
    private val owner: PhotoPickerFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> with(owner) {
                dismiss()
            }

            1 -> with(owner) {
                if (Build.VERSION.SDK_INT < 31) {
                    // Below Android 12: READ_EXTERNAL_STORAGE is required
                    storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    // Android 12+
                    val mediaIntent = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    mediaPickerLauncher.launch(mediaIntent)
                }
            }

            else -> with(owner) {
                // The camera intent is sent only after callback mode 1 sees this permission
                // granted.
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }
}
