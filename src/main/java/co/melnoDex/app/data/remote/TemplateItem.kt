/*
 * Holds one template record that Gson maps from the JSON keys in each @SerializedName; id is
 * non-null, while every text field is nullable.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class TemplateItem(
    @SerializedName("id")
    var id: String,

    @SerializedName("name")
    var name: String?,

    @SerializedName("description")
    var description: String?,

    @SerializedName("commentHint")
    var commentHint: String?,

    @SerializedName("messageHint")
    var messageHint: String?)
