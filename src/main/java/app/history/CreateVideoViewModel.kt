/*
 * Keeps the Create Video screen's state across fragment recreation: the chosen template, its
 * modifications, the user's answers keyed by row position, and a canContinue flag that the
 * fragment observes.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import app.data.repository.UserViewModel
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.conversionPost.CustomConversionTemplate
import co.melnoDex.app.data.remote.videoCreation.Modification
import co.melnoDex.app.data.remote.videoCreation.ModificationRequest
import java.util.HashMap

/**
 * ViewModel holding the state of the Create Video screen.
 */
class CreateVideoViewModel(
    repository: UserViewModel,
) : BaseViewModel(repository) {

    var template: CustomConversionTemplate? = null

    val modifications: ArrayList<Modification> = arrayListOf()

    /**
     * Read once from the repository's current user when the view model is created; null when there
     * is no user.
     */
    val wallet: Double? = repository.getCurrentUser()?.user?.wallet

    val currencySymbol: String? = repository.getCurrentUser()?.user?.currency?.symbol

    val modificationsMap = HashMap<Int, ModificationRequest>()

    val canContinue = MutableLiveData<Boolean>()

    val userResponseLiveData = MutableLiveData(repository.getCurrentUser())
}
