/*
 * Describes one linked account for a multi-account choice: its Facebook link, wallet balance,
 * name, page, ad count and email. Every constructor field defaults to null.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class MultiAccount(
        @SerializedName("hasFacebookAccount")
        val hasFacebookAccount: Boolean? = null,
        @SerializedName("wallet")
        val wallet: Double? = null,
        @SerializedName("facebookAccountId")
        val facebookAccountId: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("page")
        val page: Page? = null,
        @SerializedName("adsCount")
        val adsCount: Int? = null,
        @SerializedName("email")
        val email: String? = null
) {
    /**
     * uniqueId and isSelected are declared in the class body, so equals, hashCode, copy and
     * toString ignore them. Two accounts that differ only in selection still compare equal.
     */
    var uniqueId: String? = null
    var isSelected: Boolean = false
}
