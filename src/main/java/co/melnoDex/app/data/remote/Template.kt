package co.melnoDex.app.data.remote

/**
 * Unlike the other classes here, neither field carries a b_2 annotation.
 */
data class Template(
    var name: String,
    var image: Int
)
