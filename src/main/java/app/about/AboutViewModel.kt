package app.about

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The video shown by VideoPlayerFragment and whether it may be shared. */
class AboutViewModel : ViewModel() {
    val videoUrl = MutableLiveData<String>()
    val hasShareButton = MutableLiveData<Boolean>()
}
