/*
 * Function object that retries the cities sheet's paging adapter; the load-state header and footer
 * use it.
 */
package app.ui.cities

internal class CitiesActionLambda(
    private val sheet: CitiesBottomSheet
) : () -> Unit {

    override fun invoke() {
        sheet.adapter.retry()
    }
}
