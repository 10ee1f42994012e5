/*
 * Predicate that keeps only areas whose isParent flag is true.
 */
package app.areas.sheet

import co.melnoDex.app.data.remote.Area

object ParentAreaFilter : (Area) -> Boolean {
    override fun invoke(area: Area): Boolean {
        return area.isParent
    }
}
