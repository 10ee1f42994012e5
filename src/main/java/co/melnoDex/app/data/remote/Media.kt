package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * All three strings default to null, so Media() builds with no arguments.
 */
data class Media(
	@field:b_2("path")
	val path: String? = null,
	@field:b_2("id")
	val id: String? = null,
	@field:b_2("type")
	val type: String? = null
)
