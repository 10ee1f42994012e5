package enums

import androidx.work.BackoffPolicy

/**
 * Enum values kept as int codes: 0 stands for null, otherwise the code is the ordinal plus one
 * (backoff policy 1 = EXPONENTIAL, 2 = LINEAR).
 */
object EnumSupport {
    /** Throws when the code stands for null. */
    fun checkPresent(code: Int, name: String) {
        if (code == 0) throw NullPointerException("$name must not be null")
    }

    fun backoffPolicyName(code: Int): String = if (code == 0) "null" else BackoffPolicy.values()[code - 1].name
}
