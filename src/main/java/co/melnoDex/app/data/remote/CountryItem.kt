/*
 * Holds one country that Gson decodes by the SerializedName keys, with every key allowed to be
 * null.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class CountryItem(
    @SerializedName("id")
    var id: String?,
    @SerializedName("snpId")
    var snpId: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("key")
    var key: String?,
    @SerializedName("flag")
    var flag: String?,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected:Boolean = false
}
