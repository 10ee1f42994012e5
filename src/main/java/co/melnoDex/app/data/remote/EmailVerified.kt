package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * email and emailVerifiedAt are Any?, so callers must check their runtime types.
 */
data class EmailVerified(
    @field:JsonName("emailVerifiedAt")
    val emailVerifiedAt : Any? = null,
    @field:JsonName("email")
    val email : Any? = null,
    @field:JsonName("isEmailVerified")
    val isEmailVerified : Boolean? = null
)
