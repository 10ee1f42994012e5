package app.util

import android.view.View
/* Left out: Compose ui internals (not served); see README
import androidx.compose.ui.input.key.a_2
*/
import app.ui.binding.AdReferenceBinding
/* Left out: library internals (Compose, byte decoder, config parser; not served); see README
import bytes.ByteBlock
import bytes.ByteBlocks
import bytes.ByteSink
import composition.Composer
import composition.ScopeHandle
import config.ConfigParser
import decoding.ByteResult
import decoding.DecodeOption
import decoding.StreamDecoder
import entries.NamedEntry
import entries.TypedEntry
*/
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
/* Left out: library internals (Compose, bouncycastle renamed internals, byte decoder; not served); see README
import layout.Dimension
import layout.DimensionSupplier
import layout.FixedDimension
import layout.UnspecifiedDimension
import mapping.MapFactory
import org.bouncycastle.crypto.h_2
import rendering.Renderer
import sink.SinkWriter
import specs.LayoutSpec
import styles.StyleValue
*/
import java.util.HashMap

/**
 * Static lookups keyed by 1-based ints. The describe methods return the text "null" for unknown
 * values, while the Boolean and required lookups throw NullPointerException.
 */
abstract class EnumDescriptions {
    companion object {
        @JvmStatic
        fun describeStage(stage: Int): String = when (stage) {
            1 -> "INITIALIZE"
            2 -> "SWITCH_TO_SOURCE_SERVICE"
            3 -> "DECODE_DATA"
            else -> "null"
        }

        @JvmStatic
        fun describeCacheStage(stage: Int): String = when (stage) {
            1 -> "INITIALIZE"
            2 -> "RESOURCE_CACHE"
            3 -> "DATA_CACHE"
            4 -> "SOURCE"
            5 -> "ENCODE"
            6 -> "FINISHED"
            else -> "null"
        }

        @JvmStatic
        fun describeRunState(state: Int): String = when (state) {
            1 -> "IDLE"
            2 -> "QUEUING"
            3 -> "QUEUED"
            4 -> "RUNNING"
            else -> "null"
        }

        /* Left out: Compose constraint-layout internals (not served); see README
        /**
         * If other is fixed and current is too, other's source is kept with other's amount. A NaN
         * amount is replaced by current's value. If only other is fixed, it replaces current. If
         * neither is fixed, other is resolved against current. If only current is fixed, current
         * is returned unchanged.
         */
        @JvmStatic
        fun mergeDimension(current: Dimension, other: Dimension): Dimension {
            var result = current
            val otherIsFixed = other is FixedDimension
            if (otherIsFixed && result is FixedDimension) {
                val fixed = other as FixedDimension
                val amount = other.amount()
                val fallback = DimensionSupplier(result, 0)
                // A NaN amount falls back to the current dimension's value
                val f = if (amount.isNaN()) (fallback.invoke() as Number).toFloat() else amount
                result = FixedDimension(fixed.source, f)
            } else if (otherIsFixed && result !is FixedDimension) {
                result = other
            } else if (otherIsFixed || result !is FixedDimension) {
                result = other.resolve(DimensionSupplier(result, 1))
            }
            return result
        }
        */

        /* Left out: byte decoder library internals (not served); see README
        @JvmStatic
        fun decodeWith(decoder: StreamDecoder, data: ByteArray, offset: Int, length: Int): ByteResult {
            val defaultBlock: ByteBlock = ByteBlocks.DEFAULT
            val sink = ByteSink()
            // Output accumulates in the sink, and the snapshot is taken only after decode returns.
            decoder.decode(data, offset, length, DecodeOption.DEFAULT, SinkWriter(sink, 17))
            return ByteResult(sink.snapshot())
        }
        */

        /* Left out: Compose constraint-layout internals (not served); see README
        @JvmStatic
        fun ifUnspecified(r_: Dimension, function: () -> Dimension): Dimension {
            // The function is only called when the dimension equals UnspecifiedDimension.
            return if (r_ == UnspecifiedDimension) function() else r_
        }
        */

        @JvmStatic
        fun isTerminalState(state: Int): Boolean = when (state) {
            // Values 1..48 are valid. Only 18..25 and 44..48 are terminal, and anything outside
            // 1..48 throws.
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17 -> false
            18, 19, 20, 21, 22, 23, 24, 25 -> true
            26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43 -> false
            44, 45, 46, 47, 48 -> true
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun isPrimaryChannel(channel: Int): Boolean = when (channel) {
            // Only 1..4 are accepted, and the even values 2 and 4 are primary.
            1 -> false
            2 -> true
            3 -> false
            4 -> true
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun isAfterStage(stage: Int): Boolean {
            // Stages 3 and 4 are after and 1 and 2 are not. Any other value throws before false is
            // returned.
            if (stage in 3..4) return true
            if (stage !in 1..2) throw NullPointerException()
            return false
        }

        @JvmStatic
        fun describeTimeBase(base: Int): String = when (base) {
            1 -> "BASE"
            2 -> "REALTIME"
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun hashCombineLong(h: Long, salt: Int, xor: Int): Int {
            // The ULong hash matches the Long hash of the same bits. The xor argument multiplies
            // rather than xors, and Int overflow wraps. Example: h = 1, salt = 2, xor = 3 gives (1
            // + 2) * 3 = 9.
            return (h.toULong().hashCode() + salt) * xor
        }

        @JvmStatic
        fun hashCombineList(list: List<*>, salt: Int, xor: Int): Int =
            (list.hashCode() + salt) * xor

        /**
         * Long overflow wraps silently. Example: a = 2, b = 3, c = 4, d = 10 gives 10 + 6 + 4 =
         * 20.
         */
        @JvmStatic
        fun computeOffset(a: Long, b: Long, c: Long, d: Long): Long = d + (a * b) + c

        /* Left out: config parser library internals (not served); see README
        @JvmStatic
        fun parseFromString(s: String): ConfigParser =
            ConfigParser(s).prepare()
        */

        /**
         * Capacity only presizes the builder, and the result equals s1.
         */
        @JvmStatic
        fun buildChecked(capacity: Int, s1: String, s2: String): String =
            StringBuilder(capacity).apply { append(s1) }.toString()

        /**
         * The builder is mutated and its whole contents are returned, not just the new part.
         * Example: "a", 1, ',' gives "a1,".
         */
        @JvmStatic
        fun appendWithSeparator(builder: StringBuilder, item: Any?, sep: Char): String =
            builder.apply { append(item); append(sep) }.toString()

        @JvmStatic
        fun appendListWithSeparator(builder: StringBuilder, list: List<*>, sep: Char): String =
            builder.apply { append(list); append(sep) }.toString()

        @JvmStatic
        fun appendMapWithSeparator(builder: StringBuilder, map: Map<*, *>, sep: Char): String =
            builder.apply { append(map); append(sep) }.toString()

        /* Left out: bouncycastle internals (renamed, package-private); see README
        @JvmStatic
        fun prependClassName(h: h_2, s1: String): String =
            s1 + h::class.java.name
        */

        /* Left out: kotlin collections internals (not served under this name); see README
        @JvmStatic
        fun singletonMap(key: String, value: String): Map<String, String> =
            MapFactory.mapOf(key to value)
        */

        /* Left out: Compose runtime internals (not served); see README
        /**
         * Rendering must finish before complete() is called. The handle wraps owner, not composer.
         */
        @JvmStatic
        fun prepareAndWrap(composer: Composer, style: StyleValue, spec: LayoutSpec, owner: Composer): ScopeHandle {
            Renderer.render(composer, style, spec)
            composer.complete()
            return ScopeHandle(owner)
        }
        */

        /* Left out: Compose ui internals (not served); see README
        @JvmStatic
        fun validateKeyCodes(keyCodeStart: Int, keyCode0: Int, keyCode1: Int, keyCode2: Int, keyCodeEnd: Int) {
            for (element in intArrayOf(keyCodeStart, keyCode0, keyCode1, keyCode2, keyCodeEnd)) {
                // All five codes are checked in argument order, so the first failing one stops the
                // rest.
                a_2.a(element)
            }
        }
        */

        /* Left out: config parser library internals (not served); see README
        @JvmStatic
        fun putIntentEntry(key0: Int, key1: Int, p: ConfigParser, map: HashMap<Int?, TypedEntry>, result: Int?) {
            // The key is result, which may be null since HashMap accepts a null key. An existing
            // entry for that key is replaced.
            map.put(result, TypedEntry(key0, key1, p))
        }
        */

        /* Left out: config parser library internals (not served); see README
        @JvmStatic
        fun putNamedEntry(key: Int, value: String, map: HashMap<String, NamedEntry>, s1: String) {
            map.put(s1, NamedEntry(key, value))
        }
        */

        /* Left out: Compose runtime internals (not served); see README
        @JvmStatic
        fun invokeAndSetFlags(interval: Int, setter: (Composer, Int) -> Any?, p0: Composer, end: Boolean, start: Boolean) {
            // The setter runs first, then end is recorded before start.
            setter(p0, interval)
            p0.record(end)
            p0.record(start)
        }
        */

        @JvmStatic
        fun setViewVisibility(a: AdReferenceBinding, s1: String, i: Int) {
            val view: View = a.root
            view.visibility = i
        }

        @JvmStatic
        fun readBooleanFlag(field: Flags.BooleanFlagField, state: Int, s1: String): Boolean =
            field.get(state)

        @JvmStatic
        fun describeJsonToken(token: Int): String = when (token) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }

        @JvmStatic
        fun describeDataSource(source: Int): String = when (source) {
            1 -> "SOURCE"
            2 -> "TRANSFORMED"
            3 -> "NONE"
            else -> "null"
        }
    }
}
