package co.melnoDex.app.data.remote

/**
 * Unlike the other classes here, neither field carries a SerializedName annotation.
 */
data class Template(
    var name: String,
    var image: Int
)
