/*
 * Holds one transaction record that Gson fills from JSON, with type, status, currency, payment,
 * refund, ad, balance, video and image nested as their own item classes.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class TransactionItem(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("type")
    var type: DataItem? = null,
    @SerializedName("status")
    var status: DataItem? = null,
    @SerializedName("rejectionReson")
    var rejectionReson: String? = null,
    @SerializedName("transaction")
    var transaction: String? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("refundAt")
    var refundAt: String? = null,
    @SerializedName("currency")
    var currency: CurrencyItem? = null,
    @SerializedName("payment")
    var payment: PaymentWalletItem? = null,
    @SerializedName("refund")
    var refund: RefundItem? =null,
    @SerializedName("ad")
    var ad: AdItem? = null,
    @SerializedName("currentBalance")
    var currentBalance: CurrentBalance? = null,
    @SerializedName("video")
    val video: VideoTransaction? = null,
    @SerializedName("image")
    val image: ImageTransaction? = null,
    var name: Int = -1,
    var icon: Int = -1,
    var filterId: Int? = null
)
