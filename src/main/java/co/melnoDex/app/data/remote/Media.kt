/*
 * Gson-mapped media entry; all three fields are nullable and default to null.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Media(
	@field:SerializedName("path")
	val path: String? = null,
	@field:SerializedName("id")
	val id: String? = null,
	@field:SerializedName("type")
	val type: String? = null
)
