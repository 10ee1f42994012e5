package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Nests through subCategories to any depth; categoryId is the one field that is always required.
 */
data class TargetsResponse(
    @b_2("categoryName")
    val categoryName: String? = null,

    @b_2("categoryItems")
    val categoryItems: List<Targets>? = null,

    @b_2("categoryId")
    val categoryId: String,
    @b_2("subCategories")
    val subCategories: List<TargetsResponse>? = null
)
