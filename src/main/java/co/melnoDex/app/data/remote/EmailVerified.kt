/*
 * Gson model of email verification state.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Because email and emailVerifiedAt are typed Any, they hold whatever JSON value type Gson reads.
 */
data class EmailVerified(
    @field:SerializedName("emailVerifiedAt")
    val emailVerifiedAt : Any? = null,
    @field:SerializedName("email")
    val email : Any? = null,
    @field:SerializedName("isEmailVerified")
    val isEmailVerified : Boolean? = null
)
