package goals

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.Goal

/**
 * Marks the goal picked before the reload as selected and keeps the enabled goals; Instagram only
 * offers engagement and message goals.
 */
class GoalsMapper(private val goalId: String?, private val isInstagram: Boolean) :
    (BaseResponse<List<Goal>>?) -> Unit {
    override fun invoke(response: BaseResponse<List<Goal>>?) {
        val goals = response?.data ?: return
        goals.forEach { it.isSelected = it.id == goalId }
        response.data = goals.filter {
            it.enabled && (!isInstagram || it.type in listOf("POST_ENGAGEMENT", "MESSAGES"))
        }
    }
}
