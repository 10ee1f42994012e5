/*
 * Gson model of an email address with its verification flag and untyped verification time.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Email(
    @field:SerializedName("isVerified")
    var isVerified : Boolean? = null,
    @field:SerializedName("verifiedAt")
    val verifiedAt : Any? = null,
    @field:SerializedName("email")
    val email : String? = null
)
