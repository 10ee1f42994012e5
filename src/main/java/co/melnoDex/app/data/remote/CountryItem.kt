package co.melnoDex.app.data.remote

import serialization.JsonName

data class CountryItem(
    @JsonName("id")
    var id: String?,
    @JsonName("snpId")
    var snpId: String?,
    @JsonName("name")
    var name: String?,
    @JsonName("key")
    var key: String?,
    @JsonName("flag")
    var flag: String?,
) {
    /**
     * Kept out of the constructor, so equals, hashCode, copy and toString ignore selection.
     */
    var isSelected:Boolean = false
}
