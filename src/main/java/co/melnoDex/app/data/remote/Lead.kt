package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Lead() builds with no arguments.
 */
data class Lead(

    @field:b_2("createdAt")
	val createdAt: String? = null,

    @field:b_2("filedData")
	val filedData: FiledData? = null,

    @field:b_2("id")
	val id: String? = null
)
