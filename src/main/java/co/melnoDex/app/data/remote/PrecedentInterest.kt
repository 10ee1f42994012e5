/*
 * Pairs an ad with its interest targets; isSelected is declared in the body, so equals ignores it.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class PrecedentInterest(
    @field:SerializedName("ad")val ad:BriraRoAd? = null,
    @field:SerializedName("interests")var interests:ArrayList<Targets>? = null) {
    var isSelected:Boolean = false
}
