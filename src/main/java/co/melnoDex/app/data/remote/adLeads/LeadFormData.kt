/*
 * Gson model wrapping an optional list of lead forms and an optional next string.
 */
package co.melnoDex.app.data.remote.adLeads

import com.google.gson.annotations.SerializedName

data class LeadFormData(
    @SerializedName("data")
    val `data`: List<LeadForm>? = null,
    @SerializedName("next")
    val next: String? = null)
