/*
 * A ByteArrayOutputStream that hands out its internal array directly; bytes past size() are
 * unused.
 */
package walk

import java.io.ByteArrayOutputStream

class ExposedByteStream(size: Int) : ByteArrayOutputStream(size) {
    fun getBuffer(): ByteArray = buf
}
