/*
 * Shows an image from a URL in the fragment's arguments. onCreate copies the URL and the
 * user-image flag into ImageViewerViewModel. onViewCreated then loads the URL with Glide and shows
 * the download and share buttons only for user images. Each button loads the same URL again as a
 * bitmap into an ImageSaveTarget, so the view model must be filled before the view is created.
 */
package app.imageviewer

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ui.clicks.ClickDispatcher
import app.welmetix.ViewModelProviderLambda
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import imageviewer.ImageViewerViewModel
import `in`.converted.flyerz.R
import talreNix.photo.ImageSaveTarget

/**
 * Shows one image full size. The user's own created images can also be downloaded to Downloads or
 * shared; a template preview only shows the image.
 */
class ImageViewerFragment : Fragment() {

    /**
     * The lazy is unsynchronised, so it should be read on the main thread only, as the lifecycle
     * methods below do.
     */
    private val viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelProviderLambda(this, 23))

    /**
     * Casts on every read, and throws if the provider returns another view model type.
     */
    private val imageViewerViewModel get() = viewModel.value as ImageViewerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing URL is stored as empty and a missing flag as false, and false hides the
        // download and share buttons.
        arguments?.let {
            imageViewerViewModel.imageUrl = it.getString(ARG_IMAGE_URL).orEmpty()
            imageViewerViewModel.isUserImage = it.getBoolean(ARG_IS_USER_IMAGE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.image_viewer_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = imageViewerViewModel.imageUrl
        Glide.with(this).load(url).into(view.findViewById<ImageView>(R.id.iv_image)!!)
        view.findViewById<View>(R.id.iv_back)!!.setOnClickListener(ClickDispatcher(this, 16))

        val download = view.findViewById<View>(R.id.btn_download)!!
        val share = view.findViewById<View>(R.id.btn_share)!!
        // GONE rather than INVISIBLE, so a template preview leaves no space for the hidden
        // actions.
        val actionsVisibility = if (imageViewerViewModel.isUserImage) View.VISIBLE else View.GONE
        download.visibility = actionsVisibility
        share.visibility = actionsVisibility
        // ImageSaveTarget kind 1 stores the bitmap in Downloads, kind 2 shares it from here.
        download.setOnClickListener { saveBitmap(ImageSaveTarget(requireContext(), 1)) }
        share.setOnClickListener { saveBitmap(ImageSaveTarget(this, 2)) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun saveBitmap(target: ImageSaveTarget) {
        // Glide hands the decoded bitmap to the target after this returns, and the unchecked cast
        // lets the target take it.
        Glide.with(this).asBitmap().load(imageViewerViewModel.imageUrl).into(target as Target<Bitmap>)
    }

    companion object {
        private const val ARG_IMAGE_URL = "image_url"
        private const val ARG_IS_USER_IMAGE = "is_user_image"

        /** [isUserImage] is true for the user's created images, false for a template preview. */
        fun newInstance(imageUrl: String, isUserImage: Boolean) = ImageViewerFragment().apply {
            // Arguments are kept when the fragment is recreated, so onCreate reads the same values
            // again after a configuration change.
            arguments = Bundle().apply {
                putString(ARG_IMAGE_URL, imageUrl)
                putBoolean(ARG_IS_USER_IMAGE, isUserImage)
            }
        }
    }
}
