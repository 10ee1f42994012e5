package hashing

/**
 * Hash of an enum value kept as an int code (see enums.EnumSupport): the code itself, so equal
 * values hash alike.
 */
object IntEnumHashes {
    fun hashOf(code: Int): Int = code
}
