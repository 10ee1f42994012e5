/*
 * Reacts to values from the create-image screen, choosing a branch by index. Index 0 takes a
 * picked image path, previews it and starts a UCrop session from that file into a new temp file in
 * the cache. Any other index renders a template fetch state: it toggles the progress indicator,
 * fills the template preview and style on success, or switches to an error layout on failure. Both
 * branches write into CreateImageFragment fields and its view model, so they need the fragment's
 * view to exist.
 */
package app.imagecreation2

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.imageCreation.ImageTemplateData
import com.yalantis.ucrop.UCrop
import ui.ViewUtils
import java.io.File

class CreateImageResultHandler(
        private val fragment: CreateImageFragment,
        private val index: Int,
): (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // 0: path of a picked image, otherwise the template loading state
        when (index) {
            0 -> {
                // Throws ClassCastException on a non-String result; a blank path is ignored
                // entirely.
                val uri = result as String
                if (uri.isNotBlank()) {
                    fragment.setSelectedImage(uri)
                    fragment.requireActivity().cacheDir.run {
                        // createTempFile adds a random part between the prefix and the suffix, so
                        // each crop gets its own destination, such as prefix123.extension.
                        val tempFile = File.createTempFile("prefix", ".extension", this)
                        fragment.destinationUri = Uri.fromFile(tempFile)
                        fragment.imageUri = Uri.fromFile(File(uri))

                        val options = UCrop.Options().apply {
                            this.setCompressionFormat(Bitmap.CompressFormat.JPEG)
                        }
                        UCrop.of(fragment.imageUri, fragment.destinationUri)
                                .withOptions(options)
                                .withMaxResultSize(1080, 1080)
                                .start(fragment.requireActivity())
                    }
                }
            }
            else -> {
                val state = result as ResultState
                val isLoading = state is LoadingState
                // Any non-loading state, success or error, hides the progress indicator first.
                if (!isLoading) fragment.dismissProgress()
                if (isLoading) {
                    fragment.showProgress()
                } else if (state is SuccessState) {
                    @Suppress("UNCHECKED_CAST") val response = state.data
                            as BaseResponse<ImageTemplateData>?
                    fragment.imageTemplateData = response?.data
                    val binding = fragment.binding!!
                    ViewUtils.loadImage(
                            imageView = binding.ivTemplate,
                            url = fragment.imageTemplateData?.template?.image
                    )
                    fragment.getCreateImageViewModel().apply {
                        // Style falls back to an empty string when the response, template or image
                        // is missing.
                        style = fragment.imageTemplateData?.template?.image ?: ""
                    }
                } else if (state is ErrorState) {
                    val binding = fragment.binding!!
                    // Hides the main content so that only the error layout, showing the state's
                    // message, is visible.
                    binding.layoutMain.apply {
                        this.visibility =  View.GONE
                    }
                    binding.layoutError.run {
                        this.root.visibility = View.VISIBLE

                        this.subtitleView.text = state.message
                        this.footerView.apply {
                            this.setOnClickListener(
                                    ImageCreationClickListener(fragment, 4)
                            )
                        }
                    }
                }
            }
        }
    }
}
