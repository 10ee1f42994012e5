/*
 * Resolves one dependency from the Koin container of the given ComponentCallbacks, picked by
 * index, each time invoke runs; as a Function0 it fits wherever a no-argument provider is
 * expected. Indices 3, 5, 7, 10, 17, 22 and 24, and any index below 0 or above 28, yield
 * BudgetLimits. Index 19 yields ConfigManager, and every other index from 0 to 28 yields
 * CreateAdState.
 */
package talreNix.photo

import android.content.ComponentCallbacks
import app.channels.ConfigManager
import app.dialog.CreateAdState
import cg.BudgetLimits
import org.koin.android.ext.android.getKoin

class ServiceResolver(val callbacks: ComponentCallbacks, val index: Int) : Function0<Any?> {
    /**
     * The lookup is repeated on every call. Whether the same instance comes back depends on how
     * the type is declared in Koin.
     */
    override fun invoke(): Any? {
        when (index) {
            // get is called with no qualifier and no parameters; Koin throws if no definition for
            // the type is registered.
            0 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            1 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            2 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            3 -> return callbacks.getKoin().get(BudgetLimits::class, null, null)
            4 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            5 -> return callbacks.getKoin().get(BudgetLimits::class, null, null)
            6 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            7 -> return callbacks.getKoin().get(BudgetLimits::class, null, null)
            8 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            9 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            10 -> return callbacks.getKoin().get(BudgetLimits::class, null, null)
            11 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            12 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            13 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            14 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            15 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            16 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            17 -> return callbacks.getKoin().get(BudgetLimits::class, null, null)
            18 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            // Index 19 is the only one that resolves ConfigManager.
            19 -> return callbacks.getKoin().get(ConfigManager::class, null, null)
            20 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            21 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            22 -> return callbacks.getKoin().get(BudgetLimits::class, null, null)
            23 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            24 -> return callbacks.getKoin().get(BudgetLimits::class, null, null)
            25 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            26 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            27 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            28 -> return callbacks.getKoin().get(CreateAdState::class, null, null)
            else -> return callbacks.getKoin().get(BudgetLimits::class, null, null)
        }
    }
}
