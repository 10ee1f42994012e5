package phoneupdate

import app.ui.base.BaseViewModel
import java.util.Locale

class UpdatePhoneNumberViewModel(val repository: PhoneUpdateRepository) : BaseViewModel(repository) {

    /** The country the number picker starts on: the signed-in user's country, else the device's. */
    fun defaultCountry(): String = repository.getCurrentUser()?.user?.country?.key ?: Locale.getDefault().country
}
