/*
 * Models an attachment whose type string can be checked against the companion constants, together
 * with a default value and a list of data strings.
 */
package co.melnoDex.app.data.remote

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class Attachment(
    @SerializedName("type")
    var type: String?,

    @SerializedName("default")
    var default: String?,

    @SerializedName("data")
    var data: ArrayList<String>?
) {
    /**
     * These are the type values that mark photos and videos, for comparison with the type field.
     */
    companion object {
        const val TYPE_PHOTO = "image"
        const val TYPE_VIDEO = "video"
    }

    override fun toString(): String {
        return "Attachment(type=$type, default=$default, data=$data)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Attachment) return false

        if (type != other.type) return false
        if (default != other.default) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0 through Kotlin's nullable hashCode extension, so an attachment
        // with every field null still hashes without error.
        var result = type.hashCode()
        result = 31 * result + default.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }


}
