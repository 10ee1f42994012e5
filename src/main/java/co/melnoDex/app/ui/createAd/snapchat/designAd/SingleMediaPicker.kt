package co.melnoDex.app.ui.createAd.snapchat.designAd

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import files.FileUtils

/**
 * Opens the system photo picker for one item: images only when [imagesOnly], else images and
 * videos ([allowImages] false leaves videos only). [onPicked] gets the file's path ("" when nothing
 * was picked) and its type, "video" or "image".
 */
fun ComponentActivity.showSingleMediaPicker(allowImages: Boolean, imagesOnly: Boolean, onPicked: (String, String) -> Unit) {
    var launcher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    launcher = activityResultRegistry.register("single_media_picker", PickVisualMedia()) { uri ->
        launcher?.unregister()
        val path = uri?.let { FileUtils.getPath(this, it) } ?: ""
        val isVideo = uri != null && contentResolver.getType(uri)?.startsWith("video") == true
        onPicked(path, if (isVideo) "video" else "image")
    }
    val mode = when {
        imagesOnly -> PickVisualMedia.ImageOnly
        allowImages -> PickVisualMedia.ImageAndVideo
        else -> PickVisualMedia.VideoOnly
    }
    launcher.launch(PickVisualMediaRequest(mode))
}
