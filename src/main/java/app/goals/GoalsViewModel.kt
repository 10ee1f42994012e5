/*
 * Requests goals into the result holder and passes the request a filter lambda built for the given
 * ad entity.
 */
package app.goals

import app.ui.base.BaseViewModel
import co.melnoDex.app.data.local.entities.CreateAdEntity
import state.StateHolder

class GoalsViewModel(private val repository: GoalsRepository) : BaseViewModel(repository) {
    val result = StateHolder()

    fun loadGoals(entity: CreateAdEntity?) {
        launchRequest({ repository.apiCalls.getGoals() }, result, GoalsFilterLambda(entity, 0))
    }
}
