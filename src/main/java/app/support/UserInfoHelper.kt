package app.support

import android.content.Context

/** Keeps the user's phone number for the support profile before ad creation starts (ClickDispatcher kind 21). */
object UserInfoHelper {
    private const val PREFERENCES = "user_info"

    fun registerPhone(context: Context, number: String) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString("registered_phone", number).apply()
    }

    fun savePhone(context: Context, phone: String) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString("phone", phone).apply()
    }
}
