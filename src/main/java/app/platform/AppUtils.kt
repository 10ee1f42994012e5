package app.platform

import android.content.Context
import android.content.res.Configuration
import co.melnoDex.app.data.remote.Language
import com.google.gson.Gson
import java.util.Locale

object AppUtils {
    /** The app's preferences file, where the chosen language is stored as JSON under "language". */
    const val PREFERENCES = "app_preferences"

    /** A context whose configuration carries the stored app language; the context itself when none is stored. */
    @JvmStatic
    fun applyAppLanguage(context: Context): Context {
        val json = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString("language", null)
            ?: return context
        val locale = Locale(Gson().fromJson(json, Language::class.java).currentLanguageId)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
