/*
 * Gson-mapped category holding Targets items and nested TargetsResponse subcategories, forming a
 * recursive tree.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * categoryId alone is declared non-null.
 */
data class TargetsResponse(
    @SerializedName("categoryName")
    val categoryName: String? = null,

    @SerializedName("categoryItems")
    val categoryItems: List<Targets>? = null,

    @SerializedName("categoryId")
    val categoryId: String,
    @SerializedName("subCategories")
    val subCategories: List<TargetsResponse>? = null
)
