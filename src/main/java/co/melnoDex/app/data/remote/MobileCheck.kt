/*
 * Holds the result of checking a mobile number: a string code and whether the account already has
 * a password. Both fields default to null, so either can be missing from the parsed response.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class MobileCheck(

        @SerializedName("code")
        var code: String? = null,
        @SerializedName("hasPassword")
        val hasPassword: Boolean? = null
) {

    /**
     * Known values of code. They are compared as strings, so "1" matches but the number 1 does
     * not.
     */
    companion object {
        const val NOT_VERIFIED_ONE_ACCOUNT = "1"
        const val NORMAL_LOGIN = "2"
        const val SIGNUP = "3"
        const val MULTI_ACCOUNTS = "4"
    }
}
