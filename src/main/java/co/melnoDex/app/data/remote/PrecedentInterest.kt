package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class PrecedentInterest(
    @field:b_2("ad")val ad:BriraRoAd? = null,
    @field:b_2("interests")var interests:ArrayList<Targets>? = null) {
    /**
     * This is declared in the body, so equals and hashCode ignore it and copy resets it to false.
     */
    var isSelected:Boolean = false
}
