/*
 * Handles every activity result the photo sheet receives, with the mode naming the launcher that
 * produced it: 0 gallery picker, 1 camera permission, 2 storage permission, anything else camera
 * capture. Permission results only chain to the next launcher. Picker and capture results are
 * size-checked (the gallery also by type), compressed on Dispatchers.IO inside the fragment's
 * lifecycleScope, and published through viewModel.selectedImagePath before the sheet closes.
 * result is untyped, so each branch casts it to what its launcher yields.
 */
package app.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import id.zelory.compressor.Compressor
import `in`.converted.flyerz.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.LiveDataExtensions.getMediaType as getMimeType
import files.FileUtils.getPath

class PhotoPickerResultCallback(
    private val owner: PhotoPickerFragment,
    private val mode: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> with(owner) {
                if (result != null) {
                    // PickVisualMedia yields a Uri, or null when the user backs out without
                    // choosing.
                    val uri = result as Uri
                    Log.d("PhotoPicker", "Selected URI: $uri")

                    // A null or empty path leaves selectedFile and mimeType null, so the result
                    // falls to the unsupported-format toast.
                    val path: String? = getPath(requireContext(), uri)
                    val selectedFile = if (path != null && path.length != 0) File(path) else null
                    val absolutePath = selectedFile?.absolutePath
                    val mimeType: String? = if (selectedFile != null && absolutePath != null) getMimeType(absolutePath) else null

                    // accept png, jpg, and jpeg
                    if (mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/jpg" || mimeType == "image/png")) {
                        // Check file size is at most 20mb
                        val sizeInMb = if (selectedFile!!.exists()) selectedFile.length() / (1024.0 * 1024) else 0.0
                        // The !! above holds because a non-null mimeType implies a file;
                        // 15,728,640 bytes gives 15.0 and passes, 22,020,096 gives 21.0 and is
                        // rejected, and a missing file counts as 0.0.
                        if (sizeInMb <= 20) {
                            lifecycleScope.launch {
                                //Compress the Image
                                val compressedFile = Compressor.compress(requireContext(), selectedFile, Dispatchers.IO, ImageCompressLambda)
                                Log.d("PhotoPicker", "Compressed URI: ${compressedFile.absolutePath}")
                                viewModel.selectedImagePath.value = compressedFile.absolutePath
                                // dismissAllowingStateLoss is used because compression may finish
                                // after the host saved its state, where plain dismiss would throw.
                                dismissAllowingStateLoss()
                            }
                            return
                        } else {
                            Toast.makeText(requireContext(), getString(R.string.please_select_a_photo_less_than_20_mb), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.please_select_a_photo_with_supported_format), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Log.d("PhotoPicker", "No media selected")
                    // The empty string tells observers that nothing was chosen.
                    viewModel.selectedImagePath.value = ""
                }
                // The dialog closes on every other outcome, including rejected files and cancellation;
                // an accepted photo closes it once compressed, as closing first would cancel lifecycleScope.
                dismiss()
            }

            1 -> {
                // A denied camera permission does nothing and leaves the sheet open.
                if (result as Boolean) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // With no activity able to handle the capture intent, nothing is launched.
                    if (takePictureIntent.resolveActivity(owner.requireActivity().packageManager) != null) {
                        val photoFile: File? = try {
                            // createImageFile also sets currentPhotoPath, which the capture branch
                            // reads later.
                            owner.createImageFile()
                        } catch (ex: IOException) {
                            owner.showError(owner.getString(R.string.error_unknown))
                            null
                        }
                        // The authority must match a FileProvider declared for the app; the camera
                        // writes the full-size image to this URI.
                        photoFile?.also { file ->
                            val photoURI = FileProvider.getUriForFile(
                                owner.requireContext(),
                                "in.converted.flyerz.provider",
                                file
                            )
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            owner.cameraLauncher.launch(takePictureIntent)
                        }
                    }
                }
            }

            2 -> {
                // A granted storage permission opens the same picker as mode 1 of the click
                // listener on newer systems; a denial does nothing.
                if (result as Boolean) {
                    val mediaIntent = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    owner.mediaPickerLauncher.launch(mediaIntent)
                }
            }

            else -> with(owner) {
                val takePictureResult = result as ActivityResult
                // Any other result code, such as a cancelled capture, posts no path and just
                // closes the sheet.
                if (takePictureResult.resultCode == Activity.RESULT_OK) {

                    // A null or empty path skips straight to dismiss.
                    currentPhotoPath?.let { path ->
                        val file = if (path.isNotEmpty()) File(path) else null
                        file?.let { photoFile ->
                            val sizeInMb = if (photoFile.exists()) photoFile.length() / (1024.0 * 1024) else 0.0
                            // Only the 20 MB limit applies here, as the file is the .jpg created
                            // by createImageFile.
                            if (sizeInMb <= 20) {
                                lifecycleScope.launch {
                                    //Compress the Image
                                    val compressedFile = Compressor.compress(requireContext(), photoFile, Dispatchers.IO, ImageCompressLambda)
                                    Log.d("PhotoPicker", "Compressed URI: ${compressedFile.absolutePath}")
                                    viewModel.selectedImagePath.value = compressedFile.absolutePath
                                    dismissAllowingStateLoss()
                                }
                                return
                            } else {
                                Toast.makeText(requireContext(), getString(R.string.please_select_a_photo_less_than_20_mb), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                dismiss()
            }
        }
    }
}
