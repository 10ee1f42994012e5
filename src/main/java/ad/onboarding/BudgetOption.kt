package ad.onboarding

/**
 * A budget offered in the onboarding: the amount for the whole ad and its duration in days.
 */
data class BudgetOption(val amount: Int, val days: Int, val recommended: Boolean)
