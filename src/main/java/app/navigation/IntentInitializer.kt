package app.navigation

import android.content.Intent
import com.google.gson.Gson

/**
 * Fills a screen's start intent with [value] as JSON; [kind] names the extra:
 * 7 is the interests picker's InterestsEntity (EXTRA_INTERESTS_ENTITY).
 */
class IntentInitializer(private val value: Any?, private val kind: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        when (kind) {
            7 -> intent.putExtra("EXTRA_INTERESTS_ENTITY", Gson().toJson(value))
        }
    }
}
