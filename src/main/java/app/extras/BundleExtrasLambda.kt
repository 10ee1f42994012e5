package app.extras

import android.content.Intent
import android.os.Bundle
import kotlin.jvm.internal.Lambda
/* Left out: imports of the navigation internals below; see README
import navigation.NavState
import navigation.StateRestorer
*/

/**
 * Shared single-argument lambda whose behaviour is selected by [kind]:
 * 0-1 test that a key is missing from [extras], 2-7 copy [extras] into an
 * [Intent], anything else restores a [NavState] from [extras].
 */
class BundleExtrasLambda(
    @JvmField val kind: Int,
    @JvmField val extras: Bundle
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun invoke(key: String): Boolean {
        // True means the key is absent.
        return !extras.containsKey(key)
    }

    fun invoke(intent: Intent) {
        intent.putExtras(extras)
    }

    /**
     * An argument whose type does not match the kind throws ClassCastException at the cast.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0, 1 -> invoke(arg as String)
            2, 3, 4, 5, 6, 7 -> {
                // The Intent overload returns nothing, so Unit is returned to satisfy Function1.
                invoke(arg as Intent)
                Unit
            }
            /* Left out: navigation internals (a back-stack entry state restored from a bundle; NavState and StateRestorer are obfuscated in the library and no file holds them); see README
            else -> StateRestorer.restoreState(extras, arg as NavState, false)
            */
            else -> null
        }
    }
}
