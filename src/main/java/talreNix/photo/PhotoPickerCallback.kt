/*
 * Receives the results of the activity's permission and media-picker launchers, selected by
 * action. With 0 the result is treated as a Boolean, and the picker opens when it is true. Any
 * other value treats the result as a picked Uri. That Uri is resolved to a file path, typed by
 * MIME type and written into the viewModel. Videos become productUrl with mediaItem cleared and
 * are previewed at once. JPEG or PNG photos up to 20 MB are previewed and compressed at quality 75
 * on the IO dispatcher before DesignCampaignAdActivity.onImageCompressed receives the result. Each
 * picker result ends with a debug log line.
 */
package talreNix.photo

import android.net.Uri
import android.util.Log
import android.widget.Toast
import co.melnoDex.app.ui.conversionCampaigns.talreNix.DesignCampaignAdActivity
import androidx.activity.result.PickVisualMediaRequest
import id.zelory.compressor.Compressor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import files.FileUtils
import `in`.converted.flyerz.R
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.ActivityResultCallback as ResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.LiveDataExtensions
import widgets.CoroutineLauncher
import java.io.File

class PhotoPickerCallback(
    val activity: DesignCampaignAdActivity,
    val action: Int
) : ResultCallback<Any?> {
    override fun onActivityResult(t: Any?) {
        when (action) {
            0 -> {
                // A false result does nothing, and no message is shown.
                val showRational = t as Boolean
                if (showRational) {
                    activity.pickMediaLauncher.launch(
                        PickVisualMediaRequest(PickVisualMedia.ImageAndVideo)
                    )
                }
            }

            else -> {
                // A null Uri means nothing was picked. Only the log line below runs in that case.
                val uri = t as Uri?
                val str = if (uri != null) {
                    val file: File?
                    val path =
                        with(FileUtils) {
                            activity.getPath(
                                uri
                            )
                        }
                    // A null or empty path leaves file null, which makes contentType null. The
                    // photo branch then does nothing visible, yet category is still set to
                    // "image".
                    file = if (path != null && path.isNotEmpty()) File(path) else null
                    val contentType = file?.absolutePath?.let {
                        LiveDataExtensions.mimeTypeOf(it)
                    }
                    activity.viewModel.category =
                        if (contentType != null && contentType.startsWith("video", false)) {
                            activity.viewModel.productUrl =
                                file?.absolutePath ?: ""
                            // Clearing mediaItem makes the later submit click upload this file
                            // again instead of submitting.
                            activity.viewModel.mediaItem = null
                            activity.viewModel.validateInputs()
                            activity.showMediaPreview(uri)
                            "video"
                        } else {
                            file?.let { imageFile ->
                                when (contentType) {
                                    "image/jpeg", "image/png", "image/jpg" -> {
                                        val sizeInKB =
                                            if (!imageFile.exists()) 0.0 else imageFile.length().toDouble()
                                        // Dividing the byte length by 1024 twice gives megabytes.
                                        // For example, 15728640 bytes becomes 15.0 and is
                                        // accepted, while 22020096 bytes becomes 21.0 and gets the
                                        // size toast.
                                        if (sizeInKB / 1024.0 / 1024.0 <= 20.0) {
                                            activity.showMediaPreview(uri)
                                            // The preview is shown before compression finishes.
                                            // The compression coroutine is tied to the activity's
                                            // lifecycle, so it is cancelled when the activity is
                                            // destroyed.
                                            activity.lifecycleScope.launch {
                                                val compressedFile = try {
                                                    Compressor.compress(activity, imageFile, Dispatchers.IO, CompressLambda.instance)
                                                } catch (e: Exception) {
                                                    // Cancellation is rethrown so the coroutine ends
                                                    // normally instead of being logged as a failed
                                                    // compression.
                                                    if (e is CancellationException) throw e
                                                    Log.e("PhotoPicker", "Image compression failed", e)
                                                    // On failure the error is only logged, and
                                                    // onImageCompressed is never called for this pick.
                                                    return@launch
                                                }
                                                DesignCampaignAdActivity.onImageCompressed(activity, compressedFile)
                                            }
                                        } else {
                                            Toast.makeText(
                                                activity,
                                                activity.getString(R.string.please_select_a_photo_less_than_20_mb),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }

                                    else -> {
                                        Toast.makeText(
                                            activity,
                                            activity.getString(R.string.please_select_a_photo_with_supported_format),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                            "image"
                        }
                    "Selected URI: $uri"
                } else {
                    "No media selected"
                }
                Log.d("PhotoPicker", str)
            }
        }
    }

}
