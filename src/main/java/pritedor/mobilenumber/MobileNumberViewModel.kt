package pritedor.mobilenumber

import android.content.Context
import app.platform.AppUtils
import state.StateHolder
import app.ui.base.BaseViewModel

class MobileNumberViewModel(val repository: UserRepository) :
    BaseViewModel(repository = repository) {

    val channel = StateHolder()

    /**
     * Null until AdvertisingIdLoader succeeds; read when the number is submitted.
     */
    var advertiserId: String? = null

    /** Reads the advertiser id for the sign-up that may follow. */
    suspend fun loadCountry(context: Context) = AdvertisingIdLoader(context, this).load()

    /** The name code ("EG") of the country chosen at first start, or "" before one was chosen. */
    fun defaultCountry(): String =
        appState.getSession().appContext.getSharedPreferences(AppUtils.PREFERENCES, Context.MODE_PRIVATE)
            .getString("country_code", "") ?: ""
}
