/*
 * Groups five integer values describing one slide: title, description, FAQ id, background and
 * image.
 */
package co.melnoDex.app.data.local.entities

data class Slider(
    val title: Int,
    val description: Int,
    val faqId: Int,
    val background: Int,
    val img: Int
)
