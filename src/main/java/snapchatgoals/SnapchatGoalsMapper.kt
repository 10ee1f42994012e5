package snapchatgoals

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.Goal

/**
 * Marks the Snapchat goal picked before the reload as selected and keeps the enabled goals. kind
 * is the index the caller's merged callback carried.
 */
class SnapchatGoalsMapper(private val goalId: String?, private val kind: Int) :
    (BaseResponse<List<Goal>>?) -> Unit {
    override fun invoke(response: BaseResponse<List<Goal>>?) {
        val goals = response?.data ?: return
        goals.forEach { it.isSelected = it.id == goalId }
        response.data = goals.filter { it.enabled }
    }
}
