/*
 * Generic response envelope holding a numeric code, a payload of type T, a message and release
 * notes.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

open class BaseResponse<T> {
    @SerializedName("code")
    var code: Int? = null
        private set

    @SerializedName("data")
    var data: T? = null

    /**
     * Stays empty when the JSON has no message key, because Gson keeps the initializer's value.
     */
    @SerializedName("message")
    val message: String = ""

    @SerializedName("release-note")
    var releaseNote: List<String>? = null
        private set

}
