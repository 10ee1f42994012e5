package imageviewer

import androidx.lifecycle.ViewModel

/**
 * Keeps the address of the image the viewer shows and whether it is one of the user's own images
 * (which can be downloaded and shared).
 */
class ImageViewerViewModel : ViewModel() {
    var imageUrl: String = ""
    var isUserImage: Boolean = false
}
