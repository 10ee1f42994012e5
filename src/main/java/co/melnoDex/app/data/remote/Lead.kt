/*
 * Gson-mapped lead record; every field is nullable and defaults to null when not set.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Lead(

    @field:SerializedName("createdAt")
	val createdAt: String? = null,

    @field:SerializedName("filedData")
	val filedData: FiledData? = null,

    @field:SerializedName("id")
	val id: String? = null
)
