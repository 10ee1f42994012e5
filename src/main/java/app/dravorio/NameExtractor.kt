/*
 * Wraps name lookup as a function object, so one class backs four shared instances kept in its
 * companion object, each casting its argument and returning the name.
 */
package app.dravorio

import co.melnoDex.app.data.remote.SpecialCategory
import co.melnoDex.app.data.remote.Targets

// Variant 0 reads the name of a SpecialCategory, all other variants the name of a Targets.
class NameExtractor(val variant: Int): Function1<Any?, Any?> {
        /**
         * A null argument, or one not of the expected type, makes the cast throw.
         */
        override fun invoke(targets: Any?): Any? {
            return when (variant) {
                0 -> {
                    (targets as SpecialCategory).name
                }
                1 -> {
                    (targets as Targets).name
                }
                2 -> {
                    (targets as Targets).name
                }
                else -> {
                    (targets as Targets).name
                }
            }
        }
        /**
         * Only categoryName expects a SpecialCategory; the other three instances all take the
         * Targets branch.
         */
        companion object {
            val categoryName: NameExtractor = NameExtractor(0)
            val targetName: NameExtractor = NameExtractor(1)
            val targetNameAlt: NameExtractor = NameExtractor(2)
            val targetNameFallback: NameExtractor = NameExtractor(3)
        }
    }
