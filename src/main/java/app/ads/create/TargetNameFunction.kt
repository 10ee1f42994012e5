/*
 * Supplies shared function objects that map targeting entries or special categories to their
 * names, plus two that accept a Boolean and return Unit, with one companion instance per id.
 */
package app.ads.create

import co.melnoDex.app.data.remote.SpecialCategory
import co.melnoDex.app.data.remote.Targets

// Shared function object: ids 0-1 ignore a Boolean, 2-4 map Targets to their name,
// any other id maps a SpecialCategory to its name.
class TargetNameFunction(private val id: Int) : (Any?) -> Any? {

    fun targetName(targets: Targets): CharSequence? = targets.name

    override fun invoke(o: Any?): Any? = when (id) {
        0 -> {
            // The cast throws ClassCastException for a null or non-Boolean argument, and the value
            // is then discarded.
            o as Boolean
            Unit
        }
        1 -> {
            o as Boolean
            Unit
        }
        2 -> targetName(o as Targets)
        3 -> targetName(o as Targets)
        4 -> targetName(o as Targets)
        else -> (o as SpecialCategory).name
    }

    companion object {
        val NOOP_FIRST = TargetNameFunction(0)
        val NOOP_SECOND = TargetNameFunction(1)
        /**
         * These casts are unchecked because of erasure, so a wrong argument type fails only later,
         * inside invoke.
         */
        val TARGET_NAME_FIRST = TargetNameFunction(2) as (Targets) -> CharSequence
        val TARGET_NAME_SECOND = TargetNameFunction(3) as (Targets) -> CharSequence
        val TARGET_NAME_THIRD = TargetNameFunction(4) as (Targets) -> CharSequence
        val CATEGORY_NAME = TargetNameFunction(5) as (SpecialCategory) -> CharSequence
    }
}
