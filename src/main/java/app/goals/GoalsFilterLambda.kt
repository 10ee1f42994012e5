/*
 * Post-processes either a goals response or an outgoing intent, depending on the action code.
 * Action 0 marks each goal as selected when its id matches the entity's current goal, keeps only
 * enabled goals, narrows them further for channel type 2, and writes the list back into the
 * response. Any other action puts the entity, as JSON under EXTRA_CREATE_AD_ENTITY, into the
 * intent.
 */
package app.goals

import android.content.Intent
import android.os.Bundle
import co.melnoDex.app.data.local.entities.CreateAdEntity
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.Goal
import ui.LiveDataExtensions

class GoalsFilterLambda(private val entity: CreateAdEntity?, private val action: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> (p1 as BaseResponse<Any?>?)?.let { response ->
                val responseList = response.data as List<Goal>?
                val filtered = responseList?.let {
                    val enabledGoals = ArrayList<Goal>().also {
                        responseList.forEach { goal ->
                            goal.isSelected = goal.id == entity?.goal?.id
                            if (goal.enabled)
                                it.add(goal)
                        }
                    }

                    // Channel type 2 only offers engagement and message goals
                    if (entity?.channel?.type?.id == 2) {
                        enabledGoals.filter { goal ->
                            listOf("POST_ENGAGEMENT", "MESSAGES").contains(goal.type)
                        }
                    } else {
                        enabledGoals
                    }
                }
                // A null data list stays null, because the let block is skipped.
                response.data = filtered
            }
            else -> {
                val intent = p1 as Intent
                val bundle = Bundle()
                bundle.putString("EXTRA_CREATE_AD_ENTITY", LiveDataExtensions.toJson(entity))
                intent.putExtras(bundle)
            }
        }
    }
}
