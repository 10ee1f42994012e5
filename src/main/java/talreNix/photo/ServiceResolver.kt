package talreNix.photo

import android.content.ComponentCallbacks
import app.channels.ConfigManager
import app.dialog.CreateAdState
import common.BudgetLimits
import injection.BackoffPolicy

/**
 * Lazily resolves one dependency per index from the scope tied to callbacks. The scope is fetched
 * again on every invoke, and nothing is stored between calls.
 */
class ServiceResolver(val callbacks: ComponentCallbacks, val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val index = this.index
        val callbacks = this.callbacks
        // The index picks the type. 19 yields ConfigManager. 3, 5, 7, 10, 17, 22, 24 and any index
        // outside 0..28, negatives included, yield BudgetLimits. All others yield CreateAdState.
        // Callers rely on these numbers, so reordering or renumbering branches changes what they
        // receive.
        when (index) {
            0 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            1 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            2 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            3 -> return BackoffPolicy.getScope(callbacks).get(BudgetLimits::class, null, null)
            4 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            5 -> return BackoffPolicy.getScope(callbacks).get(BudgetLimits::class, null, null)
            6 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            7 -> return BackoffPolicy.getScope(callbacks).get(BudgetLimits::class, null, null)
            8 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            9 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            10 -> return BackoffPolicy.getScope(callbacks).get(BudgetLimits::class, null, null)
            11 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            12 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            13 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            14 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            15 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            16 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            17 -> return BackoffPolicy.getScope(callbacks).get(BudgetLimits::class, null, null)
            18 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            19 -> return BackoffPolicy.getScope(callbacks).get(ConfigManager::class, null, null)
            20 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            21 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            22 -> return BackoffPolicy.getScope(callbacks).get(BudgetLimits::class, null, null)
            23 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            24 -> return BackoffPolicy.getScope(callbacks).get(BudgetLimits::class, null, null)
            25 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            26 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            27 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            28 -> return BackoffPolicy.getScope(callbacks).get(CreateAdState::class, null, null)
            else -> return BackoffPolicy.getScope(callbacks).get(BudgetLimits::class, null, null)
        }
    }
}
