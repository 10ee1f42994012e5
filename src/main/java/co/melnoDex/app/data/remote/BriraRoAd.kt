/*
 * Holds one ad record that Gson reads from or writes to JSON. Each property maps to the key in its
 * SerializedName annotation, and any key missing from the JSON leaves that property null.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class BriraRoAd(
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("goal")
    val goal: Goal? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("maxAge")
    val maxAge: Int? = null,
    @SerializedName("minAge")
    val minAge: Int? = null,
    @SerializedName("days")
    val days: Int? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("postId")
    val postId: String? = null,
    @SerializedName("message")
    val message: String? = null

) {
    /**
     * Prints all ten properties in declaration order, so a logged instance shows every value,
     * including nulls.
     */
    override fun toString(): String {
        return "BriraRoAd(createdAt=$createdAt, image=$image, goal=$goal, gender=$gender, maxAge=$maxAge, minAge=$minAge, days=$days, id=$id, postId=$postId, message=$message)"
    }
}
