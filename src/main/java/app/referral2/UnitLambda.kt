/*
 * A no-argument function that does nothing, with two shared instances that differ only in kind.
 */
package app.referral2

internal class UnitLambda(
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // Does nothing
    }

    companion object {
        val UNIT_FIRST = UnitLambda(0)
        val UNIT_SECOND = UnitLambda(1)
    }
}
