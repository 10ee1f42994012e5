/*
 * Gson model of a wallet type that Parcelize lets Android pass between components as a Parcelable.
 */
package co.melnoDex.app.data.remote

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a JSON null stays null even where a default of 0 or empty string is
 * given.
 */
@Parcelize
data class WalletType(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("identifier")
    val identifier: Identifier? = null,
    @SerializedName("lastWalletNumber")
    val lastWalletNumber: LastWalletNumber? = null,
    @SerializedName("paymentTypeName")
    val paymentTypeName: String? = "",
    @SerializedName("logo")
    val logo: String? = null,
) : Parcelable
