/*
 * Bundles a template with its CostOfImage and two free-trial counters as Gson reads them from one
 * JSON object; any missing key leaves that field null.
 */
package co.melnoDex.app.data.remote.imageCreation

import com.google.gson.annotations.SerializedName

data class ImageTemplateData(@SerializedName("availableFreeTrails") val availableFreeTrails: Int? = null,
                             @SerializedName("cost") val cost: CostOfImage? = null,
                             @SerializedName("restOfFreeTrial") val restOfFreeTrial: Int? = null,
                             @SerializedName("template") val template: ImageTemplate? = null)
