package co.melnoDex.app.data.remote

import json.JsonKey

/**
 * name, icon and filterId have no JsonKey, so they are set on the client rather than read from the
 * payload. In name and icon, -1 marks no value. Every mapped field except id defaults to null, and
 * id defaults to an empty string.
 */
data class TransactionItem(
    @JsonKey("id")
    var id: String = "",
    @JsonKey("amount")
    var amount: String? = null,
    @JsonKey("type")
    var type: DataItem? = null,
    @JsonKey("status")
    var status: DataItem? = null,
    @JsonKey("rejectionReson")
    var rejectionReson: String? = null,
    @JsonKey("transaction")
    var transaction: String? = null,
    @JsonKey("createdAt")
    var createdAt: String? = null,
    @JsonKey("refundAt")
    var refundAt: String? = null,
    @JsonKey("currency")
    var currency: CurrencyItem? = null,
    @JsonKey("payment")
    var payment: PaymentWalletItem? = null,
    @JsonKey("refund")
    var refund: RefundItem? =null,
    @JsonKey("ad")
    var ad: AdItem? = null,
    @JsonKey("currentBalance")
    var currentBalance: CurrentBalance? = null,
    @JsonKey("video")
    val video: VideoTransaction? = null,
    @JsonKey("image")
    val image: ImageTransaction? = null,
    var name: Int = -1,
    var icon: Int = -1,
    var filterId: Int? = null
)
