package app.ui.callbacks

import java.util.UUID
import kotlin.jvm.internal.Lambda

/** Supplies a random UUID string for kind 0 and null for every other kind. */
class UuidSupplier(val kind: Int) : Lambda<Any?>(0), () -> Any? {
	/**
	 * Kind 0 gives a new value on every call. EMPTY and NO_BACK_DISPATCHER always return null.
	 */
	override fun invoke(): Any? = when (kind) {
		0 -> UUID.randomUUID().toString()
		else -> null
	}

	companion object {
		@JvmField
		val RANDOM_ID = UuidSupplier(0)

		@JvmField
		val EMPTY = UuidSupplier(1)

		@JvmField
		val NO_BACK_DISPATCHER = UuidSupplier(2)
	}
}
