/*
 * A shared (Boolean) -> Unit that ignores its argument and does nothing.
 */
package filter

object BooleanNoOpLambda : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {}
}
