/*
 * Routes values from the adapter, the photo picker and the canContinue observer into
 * CreateVideoFragment, with kind choosing the action. Kind 0 records edited values, 1 opens the
 * picker for a row, 2 stores a picked image and starts a crop, and any other kind recolours the
 * continue button. The value is cast to the type its kind expects, so a wrong pairing throws
 * ClassCastException.
 */
package app.history

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.ContextCompat
import co.melnoDex.app.data.remote.videoCreation.ModificationRequest
import com.yalantis.ucrop.UCrop
import app.auth.PhotoPickerFragment
import `in`.converted.flyerz.R
import java.io.File

class VideoCreationCallback(
    private val fragment: CreateVideoFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> @Suppress("UNCHECKED_CAST") fragment.also { fragment ->
                val data = value as HashMap<Int, ModificationRequest>
                data.forEach { entry ->
                    val itemPosition = entry.key
                    val data = entry.value
                    val viewModel = fragment.getViewModel()

                    // Convert key to camel case: first word lowercased, first letter of every other word in title case
                    val key = data.modificationKey
                        .split(" ")
                        .mapIndexed { index, word ->
                            if (index == 0) word.lowercase() else word.replaceFirstChar { it.titlecaseChar() }
                        }
                        .joinToString("")

                    // For example, "Brand Name" becomes "brandName". The entry is stored under its
                    // row position, so a repeated position replaces the earlier answer.
                    data.modificationKey = key
                    viewModel.modificationsMap[itemPosition] = data

                    // canContinue changes only once every row has an answer. With three
                    // modifications and answers for rows 0 and 1, the size is 2 and nothing
                    // changes; after row 2 it turns true unless some value is blank.
                    if (viewModel.modificationsMap.size == viewModel.modifications.count()) {
                        viewModel.canContinue.value =
                            !viewModel.modificationsMap.values.any {
                                it.modificationValue.isBlank()
                            }
                    }
                }
            }
            1 -> @Suppress("UNCHECKED_CAST") fragment.also { fragment ->
                val index = value as Int
                fragment.selectedIndex = index
                PhotoPickerFragment().apply {
                    // The picker reports back through a kind-2 callback, and selectedIndex is set
                    // first so that callback updates the right row.
                    onPhotoSelected = VideoCreationCallback(fragment, 2)
                }.show(fragment.requireActivity().supportFragmentManager, "UploadPhotoBottomSheet")
            }
            2 -> @Suppress("UNCHECKED_CAST") fragment.also { fragment ->
                val selectedImagePath = value as String
                // A blank path means nothing was picked. The raw path is shown at once, then
                // replaced in onActivityResult by the cropped file's path.
                if (selectedImagePath.isBlank()) return
                fragment.setSelectedImage(selectedImagePath)
                val destFile = File.createTempFile("prefix", ".extension",
                    fragment.requireActivity().cacheDir)
                fragment.destinationUri = Uri.fromFile(destFile)
                fragment.imageUri = Uri.fromFile(File(selectedImagePath))

                val options = UCrop.Options().apply {
                    setCompressionFormat(Bitmap.CompressFormat.JPEG)
                }

                // The crop writes a JPEG of at most 1080 by 1080 pixels into the temporary cache
                // file.
                UCrop.of(fragment.imageUri, fragment.destinationUri)
                    .withOptions(options)
                    .withMaxResultSize(1080, 1080)
                    .start(fragment.requireActivity())
            }
            else -> @Suppress("UNCHECKED_CAST") fragment.also { fragment ->
                val canContinue = value as Boolean?
                val binding = fragment.binding!!
                // A null value counts as false, so the button stays disabled until canContinue is
                // exactly true.
                if (canContinue == true) {
                    binding.btnContinue.apply {
                        isEnabled = true
                        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.color_1E3BA2))
                    }
                } else {
                    binding.btnContinue.apply {
                        isEnabled = false
                        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.color_8F9BB3))
                    }
                }
            }
        }
    }
}
