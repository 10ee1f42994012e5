package ui

import co.melnoDex.app.data.remote.Targets
import co.melnoDex.app.data.remote.TargetsResponse

/**
 * Turns the categories a behaviours or demographics search returns (TargetsResponse items) into the
 * tree the target adapter shows: each category a node holding its items, then its sub-categories.
 * Null when there is no response.
 */
fun prepareList(categories: List<*>?): ArrayList<Targets>? =
    categories?.mapTo(ArrayList()) { category ->
        (category as TargetsResponse).let {
            Targets(id = it.categoryId, name = it.categoryName.orEmpty(), child = it.categoryItems.orEmpty() + prepareList(it.subCategories).orEmpty())
        }
    }
