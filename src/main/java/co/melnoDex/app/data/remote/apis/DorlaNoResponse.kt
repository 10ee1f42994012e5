/*
 * Holds a Gson-mapped result with a finished flag, an integer duration and a date string, each
 * nullable.
 */
package co.melnoDex.app.data.remote.apis

import com.google.gson.annotations.SerializedName

data class DorlaNoResponse(
    @SerializedName("finished")
    val finished: Boolean? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("date")
    val date: String? = null
)
