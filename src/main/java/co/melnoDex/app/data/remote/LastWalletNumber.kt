/*
 * Holds a country code and wallet number that Gson reads from JSON and that Android can pass
 * between components as a Parcelable.
 */
package co.melnoDex.app.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LastWalletNumber(
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("walletNumber") val walletNumber: String? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes countryCode before walletNumber, matching the read order in the parcel constructor;
     * either may be null, and readString then returns null for it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(walletNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastWalletNumber> {
        override fun createFromParcel(parcel: Parcel): LastWalletNumber {
            return LastWalletNumber(parcel)
        }

        override fun newArray(size: Int): Array<LastWalletNumber?> {
            return arrayOfNulls(size)
        }
    }
}
