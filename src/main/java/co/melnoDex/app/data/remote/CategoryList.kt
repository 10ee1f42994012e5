/*
 * Wraps a nullable mutable list of CategoryResponse items, with no default.
 */
package co.melnoDex.app.data.remote

import java.util.ArrayList

data class CategoryList (
    var list: ArrayList<CategoryResponse>?
)
