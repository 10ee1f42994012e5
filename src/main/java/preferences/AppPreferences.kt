package preferences

import android.content.Context
import android.content.SharedPreferences
import app.platform.AppUtils
import co.melnoDex.app.data.remote.Language
import co.melnoDex.app.data.remote.UserResponse
import com.google.gson.Gson

/**
 * The app's preferences, in the SharedPreferences file [AppUtils.PREFERENCES]: objects ("user", "validations",
 * "language") as Gson JSON by key, flags and strings ("is-first-time-open", "is-intro-done", "country",
 * "country_code", "ref_id") as plain values.
 */
class AppPreferences(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(AppUtils.PREFERENCES, Context.MODE_PRIVATE)
    private val gson = Gson()

    /** Stores [value] as JSON under [key]; null removes the key. */
    fun put(key: String, value: Any?) {
        sharedPreferences.edit().putString(key, value?.let { gson.toJson(it) }).apply()
    }

    fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun <T> get(key: String, type: Class<T>): T? =
        sharedPreferences.getString(key, null)?.let { gson.fromJson(it, type) }

    fun getUser(): UserResponse? = get("user", UserResponse::class.java)

    /** The stored user's session token. */
    fun getToken(): String? = getUser()?.apiToken

    val currentLanguageId: String?
        get() = get("language", Language::class.java)?.currentLanguageId
}
