/*
 * Category record; isSelected lies outside the constructor, so equality ignores it.
 */
package co.melnoDex.app.data.remote

data class SpecialCategory(

    val id: String,
    val name: String,
    val description: String?
) {
    var isSelected = false
}
