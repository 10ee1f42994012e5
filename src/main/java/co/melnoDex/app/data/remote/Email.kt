package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null; verifiedAt is untyped, so check its runtime type.
 */
data class Email(
    @field:JsonName("isVerified")
    var isVerified : Boolean? = null,
    @field:JsonName("verifiedAt")
    val verifiedAt : Any? = null,
    @field:JsonName("email")
    val email : String? = null
)
