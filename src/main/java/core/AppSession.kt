package core

import android.content.Context
import preferences.AppPreferences

/** The application context and the app's preferences. */
class AppSession(val appContext: Context) {
    val preferences = AppPreferences(appContext)
}
