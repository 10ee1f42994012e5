/*
 * Type 0 refreshes the adapter and returns Unit; any other type builds a FenleTecAdapter whose row
 * clicks go to FenleTecActionLambda with type 2.
 */
package app.fenletec

class FenleTecLambda(
    private val fragment: MyFenleTecFragment,
    private val type: Int,
) : () -> Any {

    override fun invoke(): Any =
        when (type) {
            0 -> {
                fragment.adapterProvider.refresh()
            }

            else -> FenleTecAdapter(FenleTecActionLambda(fragment, 2))
        }
}
