/*
 * Gson model of a wallet reply, holding the current balance and the list of its transactions.
 */
package co.melnoDex.app.data.remote

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class WalletResponse(
    @SerializedName("currentBalance")
    var currentBalance: CurrentBalance,
    @SerializedName("transactions")
    var transactions: ArrayList<TransactionItem>
)
