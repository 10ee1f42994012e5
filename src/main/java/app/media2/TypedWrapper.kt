/*
 * Wraps one untyped payload together with an integer kind, both fixed by whichever constructor
 * builds the instance, and implements many unrelated interfaces over that payload. Every method
 * casts payload to the type it needs, so an instance supports only the methods that match how it
 * was built, and any other pairing fails with ClassCastException. kind is read only in u(), which
 * picks between two loader factories. The methods form groups: Parcel readers over a Base64
 * string, InputStream readers, aggregates over an array of a1_2 loaders, a parser for WebVTT cues
 * carried in MP4 boxes, cache file naming and copying, and a decoder that turns a reader's values
 * into display path verbs.
 */
package app.media2

import ai.a0_2
import ai.h0_2
import ai.v_2
import ai.y_2

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.s3_2
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase

import aw.i_2

import b0.m_2
import b0.o_2

import com.bumptech.glide.load.ImageHeaderParser
import com.microsoft.clarity.models.display.common.Point
import com.microsoft.clarity.models.display.paths.AddRRectPathVerb
import com.microsoft.clarity.models.display.paths.ClosePathVerb
import com.microsoft.clarity.models.display.paths.ConicPathVerb
import com.microsoft.clarity.models.display.paths.CubicPathVerb
import com.microsoft.clarity.models.display.paths.DonePathVerb
import com.microsoft.clarity.models.display.paths.LinePathVerb
import com.microsoft.clarity.models.display.paths.MovePathVerb
import com.microsoft.clarity.models.display.paths.Path
import com.microsoft.clarity.models.display.paths.PathVerb
import com.microsoft.clarity.models.display.paths.QuadPathVerb

import d4.h2_2
import d4.i2_2
import d4.j2_2
import d4.k2_2
import d4.l_2
import d4.t2_2

import e4.g0_2

import e7.h_2

import g5.u_2

import j8.j_2

import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

import app.bundle.p0_2

import l.d_2

import l8.i0_2

import app.media2.b_2

import t3.p_2

import t5.a1_2

import uh.g_2

import ui.n_2

import w6.e_2

import x.w0_2

import z2.k_2

class TypedWrapper : l.b_2, x.c_2, s3_2, m_2, p_2, l_2, a1_2, w6.m_2, g0_2, g_2, ai.d_2, v_2, ai.g0_2,
    di.l_2 {
    constructor(application: Application) {
        kind = 3
        payload = application.getSharedPreferences(
            "CLARITY_SHARED_PREFERENCES",
            Context.MODE_PRIVATE
        )
    }

    constructor(context: Context, listener: androidx.recyclerview.widget.p0_2) {
        kind = 12
        payload = GestureDetector(context, listener, null)
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 20
        payload = workDatabase
    }

    constructor(value: n5.i_2) : this(value, 15)

    /**
     * General form that accepts any payload and kind with no check that they match. Methods later
     * cast payload for their own needs, so, for example, u() returns y_2 only when type is 25 and
     * payload is a Resources.
     */
    constructor(
        value: Any?,
        type: Int
    ) {
        kind = type
        payload = value
    }

    /**
     * Chooses j2_2, i2_2 or h2_2 by API level: 30 and above, exactly 29, or below 29. For example,
     * API 29 gives i2_2(insets).
     */
    constructor(insets: t2_2) {
        kind = 13
        payload =
            if (Build.VERSION.SDK_INT >= 30)
                j2_2(insets)
            else if (Build.VERSION.SDK_INT >= 29)
                i2_2(insets)
            else
                h2_2(insets)
    }

    /**
     * kind is set to initId whatever its value, and every id other than 13, 17, 18 and 29 falls to
     * the else branch. For example, initId 5 on API 30 yields kind 5 with payload i_2(0), while on
     * API 27 it gets i_2(1).
     */
    constructor(initId: Int) {
        kind = initId
        payload = when(initId) {
            13 -> {
                if (Build.VERSION.SDK_INT >= 30)
                    j2_2()
                else if (Build.VERSION.SDK_INT >= 29)
                    i2_2()
                else
                    h2_2()
            }
            // A copy-on-write list, so removeListener can remove entries while it is iterating
            // over them.
            17 -> CopyOnWriteArrayList<x5.b_2>()
            18 -> u_2()
            29 -> null
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    i_2(0)
                else
                    i_2(1)
            }
        }
    }

    /**
     * Tag recorded by the constructors; u() is its only reader.
     */
    var kind = 0
    /**
     * Whatever object the constructor stored. Its runtime type decides which methods can run,
     * since each method casts it without checking kind.
     */
    var payload : Any? = null

    /**
     * Forwards the builder to the ActionMenuView's v when that is set, and does nothing otherwise.
     */
    override fun t(builder: o_2) {
        val m = (payload as ActionMenuView).v
        if (m != null) {
            m.t(builder)
        }
    }

    /**
     * Returns false when the menu view's A is unset. Otherwise the Toolbar's G gets the item
     * first. Only if it returns false is the item passed on, with feature id 0, to
     * onMenuItemSelected of the w0_2 held in the Toolbar's J wrapper; a null J also gives false.
     */
    override fun z(builder: o_2, item: MenuItem): Boolean {
        val view = payload as ActionMenuView
        val p = view.A
        if (p != null) {
            val menu = view.A as cz.a_2
            if ((menu.b as Toolbar).G.a(item)) {
                return true
            }
            val menuItemSelected = (menu.b as Toolbar).J
            return if (menuItemSelected != null && ((menuItemSelected as TypedWrapper).payload as w0_2).b.onMenuItemSelected(0, item)) {
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * Asks for the page after the current one: from current item 2 it requests item 3 through
     * target.c with true as the second argument, but only when target.r holds. It returns true
     * either way.
     */
    override fun f(cdm: View): Boolean {
        val pager = cdm as ViewPager2
        val vp = payload as j_2
        val newItem = pager.currentItem + 1
        val target = vp.f
        if (target.r) {
            target.c(newItem, true)
        }
        return true
    }

    constructor(s: String) {
        kind = 9
        payload = Parcel.obtain()
        // Base64-decodes s with flags 0 (DEFAULT) and unmarshalls the bytes into a fresh Parcel
        // under kind 9. It then rewinds to position 0, so the read methods below consume the data
        // in order from the first byte.
        val byteArray: ByteArray = Base64.decode(s, 0)
        (payload as Parcel).unmarshall(byteArray, 0, byteArray.size)
        (payload as Parcel).setDataPosition(0)
    }

    /**
     * Reads one byte as a selector: 1 and 2 choose two fixed constants, and any other byte chooses
     * 0. readFloatValue is called only in the second branch, so whether a float is also consumed
     * from the parcel depends on what z2.l_2.a returns for that constant.
     */
    fun readLongValue(): Long {
        val readByte = (payload as Parcel).readByte()
        val byteCountToLength: Long = when (readByte.toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
        return if (z2.l_2.a(byteCountToLength, 0L)) {
            k_2.c
        } else {
            i0_2.r0(
                byteCountToLength,
                readFloatValue()
            )
        }
    }

    /**
     * Number of unread bytes, that is, the parcel's data size minus its current position.
     */
    fun getAvailableBytes(): Int {
        val parcel = payload as Parcel
        return parcel.dataAvail()
    }

    fun readFloatValue(): Float {
        val parcel = payload as Parcel
        return parcel.readFloat()
    }

    /**
     * Cancels b.b in every case. The restart steps run only when the button is INVISIBLE, so a
     * VISIBLE or GONE button is left as it is.
     */
    fun hideLoadingIndicator() {
        val b = payload as xj.d_2
        val animator = b.b
        animator.cancel()
        val button = b.a
        if (button.visibility == View.INVISIBLE) {
            button.visibility = View.VISIBLE
            b.a()
            b.c.start()
        }
    }

    fun getAdapter(): t2_2 {
        val k2 = payload as k2_2
        return k2.b();
    }

    /**
     * The finally block passes the buffer to pi.b_2.c even when the parser throws, and it runs
     * after the parser's result has been computed.
     */
    override fun B(parser: uh.f_2): ImageHeaderParser.ImageType {
        try {
            return parser.a(payload as ByteBuffer)
        } finally {
            pi.b_2.c(payload as ByteBuffer)
        }
    }

    /**
     * Resolves the cache folder under the cacheDir of the Context held in the b9.a_2 payload's b
     * field. A plain file already at that path is deleted first, because mkdirs cannot make a
     * directory where a file exists. The directory is then created if missing, parents included.
     */
    fun getNetworkCacheDir(): File {
        val parentContext = (payload as b9.a_2).b as Context
        val cacheDir = File(parentContext.cacheDir, CACHE_DIR_NAME)
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * Parses MP4 boxes carrying WebVTT cues and hands all cues to output at once. Each top-level
     * box starts with two values from buffer.g(), its size and its type. The size counts those 8
     * header bytes, so boxSize - 8 remains for the body. Boxes other than vttc give that amount to
     * buffer.G and produce no cue.
     */
    override fun a(data: ByteArray, offset: Int, length: Int, options: w6.l_2, output: g5.d_2) {
        val buffer = payload as u_2
        buffer.D(offset + length, data)
        buffer.F(offset)
        val cues = ArrayList<f5.b_2>()
        while (buffer.a() > 0) {
            n_2.c("Incomplete Mp4Webvtt Top Level box header found.", buffer.a() >= 8)
            val boxSize = buffer.g()
            val boxType = buffer.g()
            // "vttc" box
            if (boxType == 1987343459) {
                var cueBuilder: f5.a_2? = null
                var cueText: CharSequence? = null
                // Budget for the boxes nested in this vttc box. Worked example: boxSize 40 leaves
                // 32. An sttg child of size 20 takes 8 + 12, leaving 12. A payl child of size 12
                // then takes 8 + 4, leaving 0, which ends the loop.
                var payloadSize = boxSize - 8
                while (payloadSize > 0) {
                    n_2.c("Incomplete vtt cue box header found.", payloadSize >= 8)
                    val cueBoxSize = buffer.g()
                    val cueBoxType = buffer.g()
                    payloadSize -= 8
                    val cueBoxPayloadSize = cueBoxSize - 8
                    // The child's body is turned into text from the buffer's array a, starting at
                    // index b. Then cueBoxPayloadSize is given to G, and payloadSize shrinks by
                    // the same amount.
                    val cueBoxPayload = String(buffer.a, buffer.b, cueBoxPayloadSize, um.g_2.c)
                    buffer.G(cueBoxPayloadSize)
                    payloadSize = payloadSize - cueBoxPayloadSize
                    // Child types other than sttg and payl are ignored. If a type repeats, the
                    // later box replaces the earlier builder or text.
                    when (cueBoxType) {
                        // "sttg" box
                        1937011815 -> {
                            val settings = e7.g_2()
                            h_2.e(cueBoxPayload, settings)
                            cueBuilder = settings.a()
                        }

                        // "payl" box
                        1885436268 -> {
                            // trim with it <= ' ' strips spaces and all control characters from
                            // both ends before h_2.f builds the text, with an empty list as its
                            // third argument.
                            cueText = h_2.f(null, cueBoxPayload.trim { it <= ' ' }, Collections.emptyList())
                        }
                    }
                }
                // A vttc box without a payl child still yields a cue, with empty text.
                if (cueText == null) {
                    cueText = ""
                }
                val cue: f5.b_2
                // With no sttg child, the cue comes from a default e7.g_2 whose c holds the text.
                // Otherwise the text goes into the sttg builder's a.
                if (cueBuilder != null) {
                    cueBuilder.a = cueText
                    cue = cueBuilder.a()
                } else {
                    val settings = e7.g_2()
                    settings.c = cueText
                    cue = settings.a().a()
                }
                cues.add(cue)
            } else {
                buffer.G(boxSize - 8)
            }
        }
        // output is called exactly once per sample. An input with no vttc boxes sends an empty
        // list.
        output.accept(w6.a_2(cues, -9223372036854775807L, -9223372036854775807L))
    }

    /**
     * Reports ByteBuffer as the data class, matching r(), which wraps byte arrays in one.
     */
    override fun b(): Class<*> {
        return ByteBuffer::class.java
    }

    override fun c(o1: Any?): Int {
        val entry = o1 as s3.g_2
        return entry.b
    }

    override fun d(
        offset: Int,
        length: Int,
        bs: ByteArray
    ): e_2 {
        return sj.k_2.b(this, bs, offset, length)
    }

    /**
     * Delegates to readPath, so it returns null for brush types other than 4 and 5.
     */
    override fun e(reader: d_2): Any? {
        return readPath(reader)
    }

    /**
     * Earliest g() value among the loaders, with Long.MIN_VALUE meaning unset on both input and
     * output. Values [500, MIN_VALUE, 300] give 300, and an empty array or all-unset loaders give
     * Long.MIN_VALUE.
     */
    override fun g(): Long {
        val loaders = payload as Array<a1_2>
        var earliest = Long.MAX_VALUE;
        for (loader in loaders) {
            val start = loader.g();

            if (start != Long.MIN_VALUE) {
                earliest = Math.min(earliest, start);
            }
        }

        return if (earliest == Long.MAX_VALUE) {
            Long.MIN_VALUE
        } else {
            earliest
        };
    }

    /**
     * Repeats passes until one makes no progress. Each pass recomputes g(), so the earliest
     * position reflects the loaders' current values. It then calls i(p0) on every loader at that
     * position, or with a set position at most p0.a. The result is true if any pass had a loader
     * return true. When g() is Long.MIN_VALUE, including for an empty array, it returns at once.
     */
    override fun i(p0: p0_2): Boolean {
        var canNarrow = false;

        while (true) {
            val nextLoadPositionUs = g();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return canNarrow;
            }

            var narrowedCanNarrow = false;

            val loaders = payload as Array<a1_2>
            for (loader in loaders) {
                val start = loader.g();
                val startIsSet = start != Long.MIN_VALUE;

                val include = (startIsSet && (start <= p0.a));

                // Loaders at the earliest position or not ahead of the playback position continue loading
                if ((start == nextLoadPositionUs) || include) {
                    // Uses or rather than ||, so every selected loader gets i(p0) called even
                    // after another has returned true.
                    narrowedCanNarrow = narrowedCanNarrow or loader.i(p0);
                }
            }

            canNarrow = (canNarrow
                    || narrowedCanNarrow);

            if (!narrowedCanNarrow) {
                return canNarrow;
            }
        }
    }

    /**
     * True as soon as any loader's l() is true; the remaining loaders are not asked. An empty
     * array gives false.
     */
    override fun l(): Boolean {
        val loaders = payload as Array<a1_2>
        for (loader in loaders) {
            if (loader.l()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a Glide data fetcher over the stored ContentResolver for this uri, with 0 as its
     * third argument.
     */
    override fun m(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(
            payload as ContentResolver,
            uri,
            0
        )
    }

    /**
     * Parses the whole array by calling a with offset 0 and length bs.size.
     */
    override fun n(bs: ByteArray, options: w6.l_2, output: s.b_2) {
        a(bs, 0, bs.size, options, output)
    }

    override fun p(o1: Any?): Boolean {
        val entry = o1 as s3.g_2
        return entry.c
    }

    /**
     * ByteBuffer.wrap shares bs rather than copying it, so later writes to bs show through the
     * buffer.
     */
    override fun r(bs: ByteArray): Any {
        return ByteBuffer.wrap(bs)
    }

    /**
     * Fills bs from index 0 up to i bytes with as many bytes as the stream gives, calling read
     * again after short reads. For a stream with 5 bytes left and i = 8 it returns 5. It throws
     * di.k_2 only when the end of the stream comes before any byte is read, and i = 0 returns 0
     * without reading.
     */
    override fun read(
        bs: ByteArray,
        i: Int
    ): Int {
        var offset = 0
        var lastRead = 0
        val inputStream = payload as InputStream
        while (offset < i && inputStream.read(bs, offset, i - offset).also { lastRead = it } != -1)
            offset += lastRead
        if (offset == 0 && lastRead == -1)
            throw di.k_2()
        return offset
    }

    public override fun reset() {}

    /**
     * Skips up to byteCount bytes and returns how many were skipped; a negative count returns 0.
     * InputStream.skip may return 0 before the end, so a one-byte read tells the end of the stream
     * apart from a stall, and that byte counts as one skipped. With 4 bytes left, skip(10) returns
     * 4.
     */
    public override fun skip(byteCount: Long): Long {
        if (byteCount < 0L)
            return 0L
        var remaining = byteCount
        val inputStream = payload as InputStream
        while (remaining > 0) {
            var skipped = inputStream.skip(remaining)
            if (skipped <= 0L) {
                if (inputStream.read() == -1)
                    break
                skipped = 1L
            }
            remaining -= skipped
        }
        return byteCount - remaining
    }

    /**
     * kind 25 is the only case checked: it builds y_2 from the Resources payload and the result of
     * factory.b for Uri and ParcelFileDescriptor. Every other kind gets h0_2 wrapping this
     * instance.
     */
    override fun u(factory: a0_2): ai.u_2 {
        when (kind) {
            25 -> return y_2(payload as Resources, factory.b(
                Uri::class.java,
                ParcelFileDescriptor::class.java
            ))
            else -> return h0_2(this)
        }
    }

    /**
     * Same rule as g(), applied to each loader's w(): the smallest set value, or Long.MIN_VALUE
     * when none is set.
     */
    override fun w(): Long {
        val loaders = payload as Array<a1_2>
        var earliest = Long.MAX_VALUE

        for (loader in loaders) {
            val w = loader.w();

            if (w != Long.MIN_VALUE) {
                earliest = Math.min(earliest, w);
            }
        }

        return if (earliest == Long.MAX_VALUE) {
            Long.MIN_VALUE
        } else {
            earliest
        }
    }

    /**
     * Passes positionUs to every loader in array order.
     */
    public override fun y(positionUs: Long) {
        val loaders = payload as Array<a1_2>
        for (loader in loaders)
            loader.y(positionUs)
    }

    /**
     * Matches by identity (===), so an equal but distinct listener is not removed. Every matching
     * holder is flagged through c before removal. Removing inside the for loop works because the
     * list's iterator walks a snapshot.
     */
    fun removeListener(listener: l5.a_2) {
        val listeners = payload as CopyOnWriteArrayList<x5.b_2>
        for (holder in listeners) {
            if (holder.b === listener) {
                holder.c = true
                listeners.remove(holder)
            }
        }
    }

    /**
     * Copies [stream] into a temporary file in the network cache directory and closes the stream.
     *
     * @return The file that was written.
     */
    @Throws(IOException::class)
    fun writeStreamToCache(
        name: String,
        stream: InputStream,
        b_: b_2
    ): File {
        // isTemp true puts .temp before the extension, so the copy is written under a temporary
        // name. FileOutputStream truncates any existing file of that name.
        var fileName = buildCacheFileName(name, b_, true);
        val file = File(getNetworkCacheDir(), fileName);
        // The nested finally blocks close output and then stream even if writing fails, so the
        // caller never needs to close stream. Data is copied in 1024-byte chunks until read
        // returns -1.
        try {
            val output: OutputStream = FileOutputStream(file);
            try {
                val buffer = ByteArray(1024);
                var read: Int
                while (stream.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close()
            }
        } finally {
            stream.close();
        }
        return file;
    }

    /**
     * InputStream.read gives 0 to 255, or -1 at the end, so the Short is never negative. The end
     * of the stream throws di.k_2 instead of returning -1.
     */
    override fun getUInt8(): Short {
        val read = (payload as InputStream).read()
        if (read == -1) {
            throw di.k_2()
        } else {
            return read.toShort();
        }
    }

    /**
     * Big-endian: the first byte read is the high one, since Kotlin evaluates the left operand
     * first. Bytes 0x12 then 0x34 give 0x1234, which is 4660.
     */
    override fun getUInt16(): Int {
        return (this.getUInt8().toInt() shl 8) or this.getUInt8().toInt();
    }

    companion object {
        private const val CACHE_DIR_NAME = "lottie_network_cache"
        private const val FILENAME_PREFIX = "lottie_cache_"
        /**
         * Builds FILENAME_PREFIX + cleaned URL + extension. Example: url img-01/anim.json with
         * type.a .json and isTemp true gives FILENAME_PREFIX followed by img01animjson.temp.json.
         * In Java regex, \W leaves only ASCII letters, digits and underscore, so each remaining
         * character is one byte.
         */
        fun buildCacheFileName(url: String, type: b_2, isTemp: Boolean): String {
            var extension: String = type.a
            if (isTemp) {
                extension = ".temp" + extension
            }
            // Strip non-word characters so the URL can be used as a file name
            val cleanedUrl = url.replace(Regex("\\W+"), "")

            // Keeps prefix, name and extension within 255 characters.
            val maxLength = 242 - extension.length
            // A name that is too long is replaced by the 32 hex digits of its MD5 digest (16
            // bytes, two digits each via %02x), which stays well under maxLength. If MD5 is
            // unavailable, the cleaned name is cut to maxLength instead; with extension .temp.json
            // (10 characters), maxLength is 232.
            if (cleanedUrl.length > maxLength) {
                var messageDigest: MessageDigest? = null
                try {
                    messageDigest = MessageDigest.getInstance("MD5")
                } catch (ignored: NoSuchAlgorithmException) {
                }
                if (messageDigest == null) {
                    return FILENAME_PREFIX + cleanedUrl.substring(0, maxLength) + extension
                }
                val hashedBytes = messageDigest.digest(cleanedUrl.toByteArray())
                val hexString = StringBuilder()
                for (aByte in hashedBytes) {
                    hexString.append(java.lang.String.format("%02x", *arrayOf<Any>(aByte)))
                }
                return FILENAME_PREFIX + hexString + extension
            } else {
                return FILENAME_PREFIX + cleanedUrl + extension
            }
        }

        // Reads either a list of path verbs or a single rounded rect, depending on the header bits.
        @Throws(EOFException::class)
        fun readPath(reader: d_2): Path? {
            // Header layout as read here: bits 0-7 hold the brush type, bits 8-9 the style mask,
            // bits 26-27 the direction flag and bits 28-31 the form selector. Example: 0x00000104
            // gives brush type 4, style mask 1 and a zero top nibble, so verbs are read. Only
            // brush types 4 and 5 yield a path; every other value returns null before anything
            // more is read.
            val header = reader.h();
            val brushType = header and 0xff;
            val styleMask = (header shr 8) and 3

            if (brushType <= 3) return null;
            if (brushType != 4 && brushType != 5) return null;

            if (((header shr 28) and 0xf) == 0) {
                return readVerbsPath(reader,
                        styleMask = styleMask,
                        brushType = brushType);
            }

            // Any nonzero value in bits 26-27 counts as true. After the rounded rect, reader.l()
            // is called and its result dropped, and the path holds just that single
            // AddRRectPathVerb.
            val directionFlag = ((header shr 26) and 3) != 0
            val svgRoundRect = reader.E();
            reader.l();
            val extended = arrayListOf(
                AddRRectPathVerb(
                    svgRoundRect,
                    directionFlag
                )
            );
            return Path(
                styleMask,
                extended
            );
        }

        /**
         * Reads the counts of points, conic weights and verbs, then the items themselves in that
         * order, and replays the verbs against the point and weight lists. Brush type 4 reverses
         * the verb order and 5 keeps it; readPath passes no other values.
         */
        private fun readVerbsPath(reader: d_2, styleMask: Int, brushType: Int) : Path {
            val reverseVerbs = brushType != 5;
            val firstValue = reader.h();
            val secondValue = reader.h();
            val thirdValue = reader.h();
            // Byte total used for the padding: 8 per point, 4 per weight and 1 per verb. For 3
            // points, 1 weight and 5 verbs it is 33; -33 and 3 is 3, which brings the total to 36.
            val stream2SpacingBytes = secondValue * 4 + firstValue * 8 + thirdValue;
            val points = ArrayList<Point>();
            val conics = ArrayList<Float>();
            val verbs = ArrayList<Int>();
            for (i in 0 until firstValue) {
                points.add(reader.D())
            }

            for (i in 0 until secondValue) {
                conics.add(reader.e())
            }

            for (i in 0 until thirdValue) {
                verbs.add(reader.c());
            }

            val fixedVerbs = if (reverseVerbs) {
                verbs.reversed();
            } else {
                verbs;
            }

            // Verbs consume points in sequence: move and line take one, quad two, conic two plus
            // one weight, cubic three, and close and done none. Values outside 0-6 add nothing and
            // consume nothing. The verbs must not need more points or weights than were read, or
            // the list lookup throws IndexOutOfBoundsException.
            var ptIndex: Int = 0
            var conicIndex: Int = 0
            val pathverbs = ArrayList<PathVerb>();
            for (verb in fixedVerbs) {
                when(verb) {
                    0 -> {
                        val p0 = points[ptIndex++];
                        pathverbs.add(MovePathVerb(p0.x, p0.y));
                    }
                    1 -> {
                        val p0 = points[ptIndex++];
                        pathverbs.add(LinePathVerb(p0.x, p0.y));
                    }
                    2 -> {
                        val p0 = points[ptIndex++];
                        val p1 = points[ptIndex++];
                        pathverbs.add(
                            QuadPathVerb(p0.x,
                            p0.y,
                            p1.x,
                            p1.y));
                    }
                    3 -> {
                        val p0 = points[ptIndex++];
                        val p1 = points[ptIndex++];
                        val weight = conics[conicIndex++];
                        pathverbs.add(
                            ConicPathVerb(p0.x,
                            p0.y,
                            p1.x,
                            p1.y,
                            weight));
                    }
                    4 -> {// Cubic
                        val p0 = points[ptIndex++];
                        val p1 = points[ptIndex++];
                        val p2 = points[ptIndex++];
                        pathverbs.add(
                            CubicPathVerb(p0.x, p0.y,
                                    p1.x, p1.y,
                                    p2.x, p2.y)
                        );
                    }
                    5 -> { // Close
                        pathverbs.add(ClosePathVerb());
                    }
                    6 -> { // Done
                        pathverbs.add(DonePathVerb());
                    }
                }
            }

            // Skip padding up to a 4-byte boundary
            reader.g(-stream2SpacingBytes and 0x3);

            return Path(styleMask, pathverbs);
        }
    }
}
