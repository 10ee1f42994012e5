package intro

import androidx.lifecycle.MutableLiveData
import app.intro.SyncRepository
import app.ui.base.BaseViewModel

/** The intro screens' state: the chosen country and the signal that ends the intro. */
class IntroViewModel(val repository: SyncRepository) : BaseViewModel(repository) {

    /** A true value ends the intro. */
    val garteTiaLiveData = MutableLiveData<Boolean>()

    /** The key of the country chosen at first open, e.g. "EG". */
    fun getCountryCode(): String? =
        repository.getSession().preferences.sharedPreferences.getString("country_code", null)
}
