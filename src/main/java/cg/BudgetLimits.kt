package cg

import co.melnoDex.app.data.remote.validations.Validations
import preferences.AppPreferences

/**
 * The limits the server sends with the user ("validations" in the preferences), read fresh on each
 * call so an updated user brings updated limits. A missing value counts as 0.
 */
class BudgetLimits(private val config: AppPreferences) {

    val validations: Validations?
        get() = config.get("validations", Validations::class.java)

    @JvmName("currentValidations")
    fun getValidations(): Validations? = validations

    /** Smallest daily budget of a Facebook ad. */
    fun minDailyBudget(): Int = validations?.createAd?.perDay ?: 0

    /** Smallest total budget of a Facebook ad. */
    fun minTotalBudget(): Int = validations?.createAd?.minBudget ?: 0

    /** Largest budget the budget screens accept. */
    val maxBudget: Int = 500000

    /** What the inviting user earns for an invitation. */
    val referrerAmount: Int
        get() = validations?.invitation?.inviterAmount ?: 0

    /** The reward shown to the inviting user for each referral. */
    fun referralReward(): Int = referrerAmount

    /** What the invited user earns. */
    val refereeAmount: Int
        get() = validations?.invitation?.inviteeAmount ?: 0
}
