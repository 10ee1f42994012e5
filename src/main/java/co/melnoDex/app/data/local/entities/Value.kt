/*
 * Mutable title and value pair, with an optional description, icon and hint flag.
 */
package co.melnoDex.app.data.local.entities

data class Value(
    var title: String,
    var value: String = "",
    var description: String? = null,
    var showHint: Boolean = false,
    var icon: Int? = null
)
