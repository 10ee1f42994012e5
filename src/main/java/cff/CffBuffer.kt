/*
 * Wraps a byte array with one cursor, position, which every read and write advances, so calls must
 * follow the layout of the bytes. The mode fixed at construction switches several reads. In mode
 * 0, readByte returns -1 past the end, and readBytes, readIndex and readUnsignedShort check bounds
 * and read big-endian. In other modes, readIndex takes four native-order bytes and
 * readUnsignedShort is little-endian. Writes grow data through ensureCapacity when they would pass
 * its end, and the readU32-based readers take a four-byte big-endian length followed by that many
 * bytes.
 */
package cff

import java.io.EOFException
import java.io.IOException
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.text.Charsets

open class CffBuffer {

    /**
     * Fixed at construction; it selects branches in readBytes, readByte, readIndex,
     * readUnsignedShort and toString.
     */
    val mode: Int
    /**
     * ensureCapacity replaces this with a larger copy, so a reference taken earlier stops seeing
     * later writes.
     */
    var data: ByteArray
    /**
     * Index of the next byte to read or write, shared by every method.
     */
    var position: Int

    /**
     * Starts with 64 zero bytes in mode 4, writing from index 0.
     */
    constructor() {
        mode = 4
        data = ByteArray(64)
        position = 0
    }

    constructor(size: Int, type: Int) {
        mode = type
        data = ByteArray(size)
        position = 0
    }

    constructor(position: Int, data: ByteArray) {
        mode = 6
        this.position = position
        this.data = data
    }

    // In mode 4 the position starts at the end of [data], otherwise at its start
    constructor(data: ByteArray, type: Int) {
        mode = type
        this.data = data
        position = if (mode == 4) {
            data.size
        } else {
            0
        }
    }

    constructor(data: ByteArray, position: Int, type: Int) {
        mode = type
        this.data = data
        this.position = position
    }

    // Starts at the beginning of [data]; [marker] is not used.
    constructor(data: ByteArray, type: Int, marker: Any?) {
        mode = type
        position = 0
        this.data = data
    }

    // Magic number mode: verifies [data] starts with [magicNumber] and skips it.
    // Otherwise an exception is thrown.
    constructor(magicNumber: ByteArray, data: ByteArray) {
        // A data array shorter than magicNumber fails with an index exception from data[i], not
        // with the IllegalArgumentException.
        mode = 7
        position = 0
        this.data = data
        magicNumber.indices.forEach { i ->
            if (magicNumber[i] != data[i]) {
                throw IllegalArgumentException("magic-number incorrect")
            }
        }
        // Skips the magic number so the first read starts after it; a 4-byte magic leaves position
        // at 4.
        position += magicNumber.size
    }

    /**
     * Read 32-bits, big-endian.
     */
    fun readInt(): Int {
        val bytes = data.copyOfRange(position, position + 4)
        // Each byte is widened through UByte so its sign bit does not spread; bytes 01 02 03 04
        // give 0x01020304. Reading past the end throws from copyOfRange.
        val number = (bytes[0].toUByte().toUInt() shl 24) + (bytes[1].toUByte().toUInt() shl 16) + (bytes[2].toUByte().toUInt() shl 8) + (bytes[3].toUByte().toUInt())
        position += 4
        return number.toInt()
    }

    /**
     * Reads the given number of raw bytes.
     */
    fun readBytes(size: Int): ByteArray {
        return when (mode) {
            // A negative size is an IOException, too few remaining bytes an EOFException, and size
            // 0 returns an empty array.
            0 -> {
                if (size < 0) throw IOException("length is negative")
                if (data.size - position < size) throw EOFException()
                val bytes = ByteArray(size)
                System.arraycopy(data, position, bytes, 0, size)
                position += size
                bytes
            }
            else -> {
                // Outside mode 0 a zero or negative size is rejected, and an overrun throws from
                // copyOfRange.
                if (size <= 0) throw IllegalArgumentException("Cannot read 0 length segment of the byte buffer!")
                data.copyOfRange(position, position + size).also {
                    position += size
                }
            }
        }
    }


    /**
     * Reads the next byte of data.
     */
    fun readByte(): Int {
        return when (mode) {
            0 -> {
                // Masks to 0..255 and turns an out-of-range index into -1, which readIndex maps to
                // EOFException. Other modes return the signed value, -128..127, and throw past the
                // end.
                try {
                    (data[position].toUInt() and 0xFFu).toInt().also {
                        position++
                    }
                } catch (e: RuntimeException) {
                    -1
                }
            }
            else -> data[position].also {
                position++
            }.toInt()
        }
    }

    /**
     * Reads the specified length of string.
     */
    fun readString(length: Int): String {
        val bytes = data.copyOfRange(position, position + length)
        val s = String(bytes, Charsets.UTF_8)
        position += length
        return s
    }

    /**
     * Reads a four-byte float.
     */
    fun readFloat(): Float {
        val float = data.copyOfRange(position, position + 4).let {
            // Uses the platform's native byte order, unlike readInt and readU32, which are
            // big-endian.
            ByteBuffer.wrap(it)
                .order(ByteOrder.nativeOrder())
                .float
        }
        position += 4
        return float
    }

    /**
     * Reads an offSize value and checks that it lies between 1 and 4.
     */
    fun readOffSize(): Int {
        // In mode 0 this is one unsigned byte. In other modes readIndex consumes four bytes, so
        // position - 1 in the message points at the last of them.
        val offSize = readIndex()
        if (offSize < 1 || offSize > 4)
            throw IOException("Illegal (< 1 or > 4) offSize value $offSize in CFF font at position ${position - 1}")
        return offSize
    }

    fun skip(size: Int) {
        // No bounds check is made; a negative size moves the cursor back.
        position += size
    }

    fun readIndex(): Int {
        return when (mode) {
            0 -> {
                val read = readByte()
                if (read < 0) throw EOFException()
                read
            }
            else -> {
                // Four bytes in native order; an overrun throws from copyOfRange.
                val bytes = data.copyOfRange(position, position + 4)
                val number = ByteBuffer.wrap(bytes)
                    .order(ByteOrder.nativeOrder())
                    .int
                position += 4
                number
            }
        }
    }

    fun readUnsignedShort(): Int {
        return when (mode) {
            0 -> {
                // Big-endian here: bytes 0x12 0x34 give 0x1234.
                val ch1 = readByte()
                val ch2 = readByte()
                if (ch1 or ch2 < 0) throw EOFException()
                (ch1 shl 8) + (ch2 shl 0)
            }
            else -> {
                val bytes = data.copyOfRange(position, position + 2)
                // Little-endian: bytes 0x34 0x12 give 0x1234.
                val s = bytes[0].toUByte().toUInt() + (bytes[1].toUByte().toUInt() shl 8)
                position += 2
                s.toInt()
            }
        }
    }

    /**
     * Writes [value] from [charOffset] on as modified UTF-8 and updates the two length bytes
     * that precede the already written part of the string.
     */
    fun encodeUtf8(charOffset: Int, maxByteLength: Int, value: String) {
        // The first pass counts bytes. Chars 0x01-0x7F take one, chars up to 0x7FF take two, and
        // the rest, including U+0000, take three. The first charOffset chars count one byte each,
        // matching the charOffset bytes already written before position. Example: "héllo" with
        // charOffset 1 counts 1 + 2 + 3 = 6.
        val length = value.length
        var byteLength = charOffset
        for (i in charOffset until length) {
            val ch = value[i]
            if (ch >= '\u0001' && ch <= '\u007f') {
                byteLength++
            } else if (ch <= '\u07ff') {
                byteLength += 2
            } else {
                byteLength += 3
            }
        }
        if (byteLength > maxByteLength) {
            throw IllegalArgumentException("UTF8 string too large")
        }
        // The two bytes before the string's start hold its total byte length, big-endian. They are
        // patched only when that index is not negative.
        val start = position - charOffset
        val lengthPosition = start - 2
        if (lengthPosition >= 0) {
            data[lengthPosition] = (byteLength ushr 8).toByte()
            data[start - 1] = byteLength.toByte()
        }
        // Grows only by the bytes still to be written, since the first charOffset are already in
        // place.
        if (position + byteLength - charOffset > data.size) {
            ensureCapacity(byteLength - charOffset)
        }
        var current = position
        for (i in charOffset until length) {
            val ch = value[i]
            if (ch >= '\u0001' && ch <= '\u007f') {
                data[current] = ch.code.toByte()
                current++
            } else if (ch <= '\u07ff') {
                data[current] = (ch.code shr 6 and 0x1f or 0xc0).toByte()
                data[current + 1] = (ch.code and 0x3f or 0x80).toByte()
                current += 2
            } else {
                data[current] = (ch.code shr 12 and 0xf or 0xe0).toByte()
                data[current + 1] = (ch.code shr 6 and 0x3f or 0x80).toByte()
                data[current + 2] = (ch.code and 0x3f or 0x80).toByte()
                current += 3
            }
        }
        position = current
    }

    /**
     * Grows the buffer to hold at least [size] more bytes after [position].
     */
    fun ensureCapacity(size: Int) {
        // Doubles the array unless that is still too small, in which case it takes exactly
        // position + size. For example, 64 bytes at position 60 needing 10 more grow to 128. Only
        // bytes before position are copied; the rest of the new array is zero.
        val doubledSize = data.size * 2
        val requiredSize = size + position
        val newData = ByteArray(if (doubledSize <= requiredSize) requiredSize else doubledSize)
        System.arraycopy(data, 0, newData, 0, position)
        data = newData
    }

    fun readInt32LE(): Int {
        val bytes = data.copyOfRange(position, position + 4)
        // Little-endian: bytes 01 02 03 04 give 0x04030201.
        val sum = bytes[0].toUByte().toUInt() + (bytes[1].toUByte().toUInt() shl 8) + (bytes[2].toUByte().toUInt() shl 16) + (bytes[3].toUByte().toUInt() shl 24)
        position += 4
        return sum.toInt()
    }

    /**
     * Sets the next two bytes.
     */
    fun writeTwoBytes(b0: Int, b1: Int) {
        val newPosition = position + 2
        if (newPosition > data.size) {
            ensureCapacity(2)
        }
        data[position] = b0.toByte()
        data[position + 1] = b1.toByte()
        position = newPosition
    }
    fun writeShortOperand(operator : Int, operand: Int) {
        val newPosition = position + 4
        if (newPosition > data.size) {
            ensureCapacity(4)
        }
        // Writes a fixed byte 15, the operator's low byte, then the operand's low 16 bits
        // big-endian.
        data[position] = 15
        data[position + 1] = operator.toByte()
        data[position + 2] = (operand ushr 8).toByte()
        data[position + 3] = operand.toByte()
        position = newPosition
    }

    fun writeUInt24(v1: Int, v2: Int) {
        val newPosition = position + 3
        if (newPosition > data.size) {
            ensureCapacity(3)
        }
        // The low byte of v1, then the low 16 bits of v2, big-endian.
        data[position] = v1.toByte()
        data[position + 1] = (v2 ushr 8).toByte()
        data[position + 2] = v2.toByte()
        position = newPosition
    }

    fun writeDictOperand(operator: Int, v1: Int, v2: Int) {
        val newPosition = position + 5
        if (newPosition > data.size) {
            ensureCapacity(5)
        }
        // Five bytes: the operator, then v1 and v2 as 16-bit big-endian values; higher bits are
        // dropped.
        data[position] = operator.toByte()
        data[position + 1] = (v1 ushr 8).toByte()
        data[position + 2] = v1.toByte()
        data[position + 3] = (v2 ushr 8).toByte()
        data[position + 4] = v2.toByte()
        position = newPosition
    }


    /**
     * Sets the next byte to the given integer.
     *
     * @param value the value of which the lowest byte is used; the others are ignored.
     */
    fun writeByte(value: Int) {
        val newPosition = position + 1
        if (newPosition > data.size) {
            ensureCapacity(1)
        }
        data[position] = value.toByte()
        position = newPosition
    }

    /**
     * Sets the following bytes.
     */
    fun writeBytes(offset: Int, length: Int, bytes: ByteArray?) {
        if (position + length > data.size) {
            ensureCapacity(length)
        }
        // A null array still advances position by length, leaving the bytes already there, which
        // are zero in freshly grown space.
        if(bytes != null) {
            System.arraycopy(bytes, offset, data, position, length)
        }
        position += length
    }

    fun writeInt(v: Int) {
        val newPosition = position + 4
        if (newPosition > data.size) {
            ensureCapacity(4)
        }
        // Big-endian, the same layout readInt and readU32 decode.
        data[position] = (v ushr 24).toByte()
        data[position + 1] = (v ushr 16).toByte()
        data[position + 2] = (v ushr 8).toByte()
        data[position + 3] = v.toByte()

        position = newPosition
    }

    fun writeUShort(v: Int) {
        val newPosition = position + 2
        if (newPosition > data.size) {
            ensureCapacity(2)
        }
        // Big-endian low 16 bits, the layout mode 0 readUnsignedShort decodes.
        data[position] = (v ushr 8).toByte()
        data[position + 1] = v.toByte()
        position = newPosition
    }

    final override fun toString(): String {
        return when (mode) {
            5 -> {
                // One length byte followed by (kind, argument) pairs
                val len = data[position].toInt()
                val builder = StringBuilder(len * 2)
                // Reads without moving position. Kind 0 appends '[', 1 appends '.', 2 appends '*',
                // and 3 appends the argument byte as a number plus ';'. Any other kind throws
                // AssertionError. Bytes 2, 0, 0, 3, 5 give "[5;".
                for (i in 0 until len) {
                    when (data[position + i * 2 + 1]) {
                        0.toByte() -> builder.append('[')
                        1.toByte() -> builder.append('.')
                        2.toByte() -> builder.append('*')
                        3.toByte() -> builder.append(data[position + i * 2 + 2]).append(';')
                        else -> {
                            throw AssertionError()
                        }
                    }
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    fun readBigInteger(): BigInteger {
        // The bytes form an unsigned big-endian magnitude, so FF gives 255, not -1, and a zero
        // length gives zero.
        val length = readU32()
        val offset = position
        if (offset + length > data.size) {
            throw IllegalArgumentException("not enough data for big num")
        }
        position = offset + length
        return BigInteger(1, data.copyOfRange(offset, position))
    }

    fun readByteArray(): ByteArray {
        val length = readU32()
        // A zero length returns an empty array without the bounds check.
        if (length == 0) {
            return ByteArray(0)
        }
        val offset = position
        if (offset > data.size - length) {
            throw IllegalArgumentException("not enough data for block")
        }
        position = offset + length
        return data.copyOfRange(offset, position)
    }

    fun readU32(): Int {
        val offset = position
        // Checks that four bytes remain, so an overrun is an IllegalArgumentException rather than
        // an index exception.
        if (offset > data.size - 4) {
            throw IllegalArgumentException("4 bytes for U32 exceeds buffer.")
        }
        val length =
            ((data[offset].toInt() and 255) shl 24) or ((data[offset + 1].toInt() and 255) shl 16) or ((data[offset + 2].toInt() and 255) shl 8) or (data[offset + 3].toInt() and 255)
        position += 4
        return length
    }

    fun skipBlock() {
        val length = readU32()
        val offset = position
        // A negative length, such as a prefix with its top bit set, is rejected like a block that
        // runs past the end.
        if (length < 0 || offset > data.size - length) {
            throw IllegalArgumentException("not enough data for block")
        }
        position = offset + length
    }

}
