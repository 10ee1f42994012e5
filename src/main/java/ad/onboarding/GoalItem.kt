/*
 * Pairs a goal's title resource id with its icon resource id.
 */
package ad.onboarding

data class GoalItem(val titleRes: Int, val iconRes: Int)
