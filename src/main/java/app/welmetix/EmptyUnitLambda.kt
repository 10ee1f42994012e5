/*
 * A shared function object that takes nothing and does nothing.
 */
package app.welmetix

class EmptyUnitLambda: () -> Unit {
    override fun invoke() = Unit

    companion object {

        val instance = EmptyUnitLambda()
    }
}
