/*
 * Holds the image-template screen's selection and input state, together with user details read
 * from the repository.
 */
package app.imagecreation2

import app.imagecreation.UserApiHolder
import app.ui.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import state.StateHolder

class ImageTemplateViewModel constructor(
    val repository: UserApiHolder,
) : BaseViewModel(repository) {


    var templateId = -1L
    var style: String = ""
    var prompt: String = ""
    val imageState = StateHolder()
    val userResponseLiveData = MutableLiveData(repository.getCurrentUser())
    /**
     * The wallet and currency symbol are read once, when the view model is built.
     */
    val wallet =  repository.getUserResponse()?.user?.wallet
        val currencySymbol =  repository.getUserResponse()?.user?.currency?.symbol


}
