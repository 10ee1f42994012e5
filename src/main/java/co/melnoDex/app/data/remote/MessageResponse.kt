/*
 * Gson-mapped response that carries a single nullable message string.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("message")
    var message: String?
)
