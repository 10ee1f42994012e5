/*
 * Pairs a FacebookAccount with isChecked, which defaults to false and counts in equals.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class PageItem (
    @SerializedName("facebook")
    var facebook: FacebookAccount?,

    var isChecked: Boolean =false
)
