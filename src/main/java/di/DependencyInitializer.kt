package di

import android.content.ComponentCallbacks
import app.dialog.CreateAdState
import cg.BudgetLimits
import org.koin.android.ext.android.get

/**
 * Lazy initializer that resolves one Koin single for owner, chosen by index: 6 the shared ad being
 * created, 7 the budget limits.
 */
class DependencyInitializer(private val owner: ComponentCallbacks, private val index: Int) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        6 -> owner.get<CreateAdState>()
        7 -> owner.get<BudgetLimits>()
        else -> throw IllegalArgumentException("No dependency for index $index")
    }
}
