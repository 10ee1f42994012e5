/*
 * Gson model of a status label: a numeric id and a name, both nullable.
 */
package co.melnoDex.app.data.remote.imageCreation

import com.google.gson.annotations.SerializedName

data class Status(@SerializedName("id") val id: Int? = null,
                  @SerializedName("name") val name: String? = null)
