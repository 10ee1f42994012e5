/*
 * Gson model of one lead-form entry with contact details; every field is nullable and defaults to
 * null, so keys absent from the JSON stay null.
 */
package co.melnoDex.app.data.remote.adLeads

import com.google.gson.annotations.SerializedName

data class LeadForm(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("firstPhoneNumber")
    val firstPhoneNumber: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("secondPhoneNumber")
    val secondPhoneNumber: String? = null)
