package phoneupdate

import android.content.Context
import app.platform.AppUtils
import app.ui.base.BaseViewModel

class UpdatePhoneNumberViewModel(val repository: PhoneUpdateRepository) : BaseViewModel(repository) {
    /** The name code ("EG") of the country chosen at first start, or "" before one was chosen. */
    fun defaultCountry(): String =
        appState.getSession().appContext.getSharedPreferences(AppUtils.PREFERENCES, Context.MODE_PRIVATE)
            .getString("country_code", "") ?: ""
}
