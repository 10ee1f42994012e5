/*
 * Event with a required id; isSelected is body state, outside equals and copy.
 */
package co.melnoDex.app.data.remote

data class OptimizationEvents(
    val id: String,
    val name: String?,
    val callToAction: String?
) {
    var isSelected = false
}
