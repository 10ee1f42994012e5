/*
 * One step with integer title, subtitle and icon values; only isDone is mutable, so a step's
 * completion can change in place.
 */
package co.melnoDex.app.data.local.entities

data class TrialAdStep(val id: Int = 0,
                  var isDone: Boolean = false,
                  val title: Int,
                  val subtitle: Int,
                  val icon: Int) {
    /**
     * Fixed ids for the three known steps; the constructor's id defaults to 0, which matches none
     * of them.
     */
    companion object {
        const val CREATE_TRIAL_AD_ID = 1
        const val CHARGE_WALLET_ID = 2
        const val CREATE_AD_ID = 3
    }
}
