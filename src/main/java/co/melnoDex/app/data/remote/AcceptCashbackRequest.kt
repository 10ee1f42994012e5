/*
 * Gson request body holding one optional flag, left out when null.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class AcceptCashbackRequest(
    @SerializedName("isCashBackAccepted")
    val isCashBackAccepted: Boolean? = null,
)
