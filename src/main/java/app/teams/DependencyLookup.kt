/*
 * Fetches a dependency from the component's Koin container each time it is invoked. Kinds 0, 1, 2,
 * 8 and 9 return CreateAdState; kinds 3 to 7, 10 and 15 return BudgetLimits; kinds 11 to 14 return
 * ConfigManager; any other kind returns AppPreferences.
 */
package app.teams

import android.content.ComponentCallbacks
import app.channels.ConfigManager
import app.dialog.CreateAdState
import cg.BudgetLimits
import org.koin.android.ext.android.getKoin
import preferences.AppPreferences

class DependencyLookup(
    private val callbacks: ComponentCallbacks,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        val scope = callbacks
        return when (kind) {
            0, 1, 2, 8, 9 -> scope.getKoin().get<CreateAdState>(null, null)
            3, 4, 5, 6, 7, 10, 15 -> scope.getKoin().get<BudgetLimits>(null, null)
            11, 12, 13, 14 -> scope.getKoin().get<ConfigManager>(null, null)
            else -> scope.getKoin().get<AppPreferences>(null, null)
        }
    }
}
