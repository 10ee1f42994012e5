/*
 * Acts as a multi-role holder: a numeric type chosen by the constructor decides what object the
 * delegate field holds, and each method casts delegate to the class it needs, so a method works
 * only on an instance built with a matching delegate. The typeface methods score candidate fonts
 * by weight and italic, then load the winner through a temporary file or the typeface cache. The
 * companion parses length-prefixed text runs from a binary reader into a text blob. The other
 * methods forward menu, pager, paging-hint, parcel, audio-attribute and media-extractor calls to
 * the delegate.
 */
package app.text

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.media.AudioAttributes
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window

import androidx.appcompat.widget.a1_2
import androidx.appcompat.widget.f2_2
import androidx.lifecycle.i1_2
import androidx.recyclerview.widget.p0_2
import androidx.viewpager2.widget.ViewPager2

import appbar.ToolbarBar
import appbar.WindowDelegate

import args.FactoryArgs

import blob.BlobParser
import blob.BlobReader

import callbacks.StateCallback

import chunk.BundledExtractor

import com.microsoft.clarity.models.display.blobs.TextBlob
import com.microsoft.clarity.models.display.blobs.TextBlobRun
import com.microsoft.clarity.models.display.common.Point
import com.microsoft.clarity.models.display.common.Rect

import compat.BuildInfo

import container.ContainerExtractor

import defaults.DefaultHolder

import deps.Dependency

import dialog.SettingsDialogHolder

import extractor.Extractor
import extractor.OutputSink

import flow.HintStream

import app.ui.base.BaseViewModel
import fontcompat.TypefaceCache

import fontfiles.FontFileUtil

import fontinfo.FontFileInfo

import fontres.FontFamilyEntry
import fontres.FontFileEntry

import hashing.DigestHasher
import hashing.LazyFactory

import hints.HintState

import instances.Instance

import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

import kotlin.math.abs

import loader.ByteConverter

import matroska.MatroskaExtractor

import media.AttributesApi29
import media.AttributesApi32
import media.AudioSettings
import exceptions.MediaSource
import media.MimeTypeUtil

import menu.AdEditViewModel
import menu.ChoiceClickListener
import menu.DelayedMenuAction
import menu.ErrorListDialog
import menu.MenuModel
import menu.PopupController
import menu.SheetBinding

import model.ModelData

import options.Options

import paging.HintHolder
import paging.LoadType

import settings.SettingsConfig

import source.ActivityChannelsBinding

import state.StateStore

import styles.StyleAccessor

import supply.InstanceFactory

import app.media2.TypedWrapper

import units.UnitType
import units.UnitValue

import wrapper.RefreshSuspendLambda

open class TypefaceHolder : BlobParser, SheetBinding, ChoiceClickListener, f2_2, a1_2,
    ByteConverter, SettingsConfig, StateCallback, InstanceFactory {

    /**
     * Needs a Parcel in delegate, which the type 10 constructor obtains; any other delegate throws
     * ClassCastException here and in writeFloat2.
     */
    fun writeByte2(b2: Byte) {
        (delegate as Parcel).writeByte(b2)
    }

    fun writeFloat2(f: Float) {
        (delegate as Parcel).writeFloat(f)
    }

    /**
     * Returns null when the family has no entries. Otherwise it picks the entry closest to styleX,
     * loads it, caches it under a key built from the resource id, file name and style, and, when a
     * native handle can be read, records handle to family in the delegate map, which must be the
     * ConcurrentHashMap built for type 12.
     */
    open fun createFromFontInfo(
        context: Context, family: FontFamilyEntry, resources: Resources, styleX: Int): Typeface? {
        val styleAccessor = StyleAccessor(this, 11)
        val fonts = selectBestMatch(
            family.entries,
            styleX,
            styleAccessor
        ) as FontFileEntry?
        if (fonts == null) return null
        val typeface = TypefaceCache.impl.createFromResources(
            context, resources, fonts.resourceId, fonts.fileName, styleX
        )
        if (typeface != null) {
            // The fourth key argument is fixed at 0, so every lookup for this entry must also pass
            // 0 there.
            val key: String =
                TypefaceCache.cacheKey(resources, fonts.resourceId, fonts.fileName, 0, styleX)
            TypefaceCache.cache.put(key, typeface)
        }
        val typefaceP: Long
        typefaceP = if (typeface != null) {
            try {
                // Reads the handle by reflection; a missing or inaccessible field is logged and
                // turns into 0, which skips the map registration below.
                val nativeInstanceField = Typeface::class.java.getDeclaredField("native_instance")
                nativeInstanceField.isAccessible = true
                val nativeInstance: Long = (nativeInstanceField[typeface] as Number).toLong()
                nativeInstance
            } catch (e: NoSuchFieldException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                0L
            } catch (e: IllegalAccessException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                0L
            }
        } else {
            0L
        }
        if (typefaceP != 0L) {
            (delegate as ConcurrentHashMap<Any, Any>).put(typefaceP, family)
        }
        return typeface
    }

    /**
     * An empty array returns null before any I/O. With a non-empty array selectBestMatch returns
     * one of its elements, so the !! below holds. The stream is closed in finally even when
     * opening failed, in which case a null stream is passed to closeQuietly.
     */
    open fun createFromFontFiles(
        context: Context, fonts: Array<FontFileInfo>, style: Int): Typeface? {
        if (fonts.size < 1) return null
        val file: FontFileInfo? = selectBestFile(style, fonts)
        var stream: InputStream? = null
        try {
            stream = context.contentResolver.openInputStream(file!!.uri)
            return createFromInputStream(context, stream)
        } catch (e: IOException) {
            return null
        } finally {
            FontFileUtil.closeQuietly(stream)
        }
    }

    /**
     * Cancels every pending handler callback, then looks for the popup whose menu is o. When none
     * matches, it returns without posting anything. Otherwise it posts a DelayedMenuAction
     * carrying the next popup, or null when o's popup is last, to run 200 ms later. For items [A,
     * B, C] with o = B.menu the action gets C, and with o = C.menu it gets null.
     */
    override fun o(o: MenuModel, q: ErrorListDialog) {
        (delegate as PopupController).handler.removeCallbacksAndMessages(null)

        // Finds the popup holding this menu; the next one, if any, is passed on.
        var found = false
        var menu: AdEditViewModel? = null
        for (i in 0 until (delegate as PopupController).items.size) {
            if (o === ((delegate as PopupController).items[i] as AdEditViewModel).menu) {
                found = true
                if (i + 1 < (delegate as PopupController).items.size) {
                    menu = (delegate as PopupController).items[i + 1] as AdEditViewModel
                }
                break
            }
        }
        if (!found) {
            return
        }

        val r = DelayedMenuAction(
            this, menu, q, o, 0)

        // postAtTime measures against uptimeMillis, so the deadline must come from the same clock.
        val at: Long = SystemClock.uptimeMillis() + 200L

        (delegate as PopupController).handler.postAtTime(r, o, at)

    }

    /**
     * Removes only callbacks tagged with o, such as the delayed action posted above, and leaves
     * other popups' callbacks pending.
     */
    override fun p(o: MenuModel, item: MenuItem) {
        (delegate as PopupController).handler.removeCallbacksAndMessages(o)
    }

    /**
     * Returning false leaves the selection unconsumed.
     */
    override fun onMenuItemSelected(o: MenuModel, item: MenuItem): Boolean {
        return false
    }

    override fun onIndexChanged(i: Int) {

    }

    /**
     * When the toolbar menu is already showing it reports the panel closed. Otherwise it opens the
     * panel only if the callback agrees to prepare the options panel.
     */
    override fun togglePanel(o: MenuModel) {
        if ((delegate as ToolbarBar).decor.toolbar.isMenuShowing()) {
            (delegate as ToolbarBar).callback.onPanelClosed(108, o)
        } else if ((delegate as ToolbarBar).callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, o)) {
            (delegate as ToolbarBar).callback.onMenuOpened(108, o)
        }
    }

    constructor(context: Context, p0: p0_2) {
        this.type = 13
        delegate = StyleAccessor(
            context, p0
        )
    }

    companion object {
        /**
         * Volatile, so a value written by one thread is seen by readers on others.
         */
        @Volatile
        var sharedInstance: TypefaceHolder? = null

        /**
         * Reads the bounds, then runs until a glyph count of 0 ends the list. Each run has two
         * header bytes, two skipped bytes, an optional emoji word, a position, a flag word with
         * optional fields, then glyph ids, positions and, for emoji runs, cluster indexes and
         * text, each section padded to four bytes. A truncated stream surfaces as EOFException
         * from the reader.
         */
        @JvmStatic
        @Throws(EOFException::class)
        fun readTextBlob(reader: BlobReader): TextBlob {
            val bounds: Rect = reader.readRect()

            val runs = ArrayList<TextBlobRun>()
            while (true) {
                val glyphCount: Int = reader.readInt()
                if (glyphCount == 0) {
                    break
                }

                // Used below as an index into componentCounts, so only values 0 to 3 can be read
                // without an index error.
                val positioningStyle = reader.readByte()
                val fontHinting = reader.readByte()
                // Any nonzero hinting byte marks the run as emoji, which adds the extra header
                // word and the cluster and text sections.
                val isEmojiFont = fontHinting != 0
                reader.skip(2)

                // Present only for emoji fonts; the value is skipped.
                if (isEmojiFont) {
                    reader.readUInt()
                }

                val position: Point = reader.readPoint()
                // Flag word: bit 31 means the font size sits in bits 16 to 23. For example,
                // 0x800C0000 gives 12.0 and no float is read; without that bit a float follows.
                // Bits 30, 29 and 28 mark the optional angle, originY and packed value.
                val data: UInt = reader.readUInt()

                val fontSize =
                    if ((data and 0x80000000u) != 0u) {
                        ((data shr 16) and 0xFFu).toFloat()
                    } else {
                        reader.readFloat()
                    }

                val angleDegrees =
                    if ((data and 0x40000000u) != 0u) {
                        reader.readFloat()
                    } else {
                        null
                    }

                val originY =
                    if ((data and 0x20000000u) != 0u) {
                        reader.readFloat()
                    } else {
                        null
                    }

                val skewX: Int? =
                    if ((data and 0x10000000u) != 0u) {
                        // A negative value is passed to skip and returned as is; a non-negative
                        // one is returned minus one, so 5 becomes 4.
                        val packed: Int = reader.readInt()
                        if (packed < 0) {
                            reader.skip(packed)
                            packed
                        } else {
                            packed - 1
                        }
                    } else {
                        null
                    }

                // Each section is padded to a multiple of four bytes.
                val glyphIdsSize: UInt = reader.readUInt()
                // Rounds up to a multiple of four: 6 becomes 8 and 8 stays 8. Only the difference
                // is skipped after the glyphCount ids, so the ids must fill exactly glyphIdsSize
                // bytes.
                val alignedGlyphIdsSize = ((glyphIdsSize + 3u) shr 2) shl 2
                val glyphIdsList: List<UInt> = (0 until glyphCount).map { reader.readGlyphId() }

                reader.skip((alignedGlyphIdsSize - glyphIdsSize).toInt())

                val positionsSize: UInt = reader.readUInt()
                val alignedPositionsSize = ((positionsSize + 3u) shr 2) shl 2
                // Floats per glyph by positioning style: 0 reads none, 1 reads one, 2 reads two
                // and 3 reads four. With three glyphs and style 2, six floats are read.
                val componentCounts: ArrayList<Int> =
                    arrayListOf(0, 1, 2, 4)
                val positionsList: List<List<Float>> = (0 until glyphCount).map {
                    val componentCount: Int = componentCounts[positioningStyle]
                    (0 until componentCount).map { reader.readFloat() }
                }

                reader.skip((alignedPositionsSize - positionsSize).toInt())

                val clusterIndexesList: List<UInt>?
                val extraText: String?

                if (isEmojiFont) {
                    val clusterIndexesSize: UInt = reader.readUInt()
                    val alignedClusterIndexesSize = ((clusterIndexesSize + 3u) shr 2) shl 2

                    // One index per glyph, read with the same padding rule as the other sections.
                    clusterIndexesList = (0 until glyphCount).map { reader.readUInt() }

                    reader.skip((alignedClusterIndexesSize - clusterIndexesSize).toInt())
                    val extraTextSize: UInt = reader.readUInt()

                    val alignedExtraTextSize = ((extraTextSize + 3u) shr 2) shl 2
                    // The text length is a byte count passed to readString, and the padding after
                    // it keeps the next run aligned.
                    extraText = reader.readString(extraTextSize.toInt())

                    reader.skip((alignedExtraTextSize - extraTextSize).toInt())
                } else {
                    clusterIndexesList = null
                    extraText = null
                }

                // Glyph ids and cluster indexes are widened from UInt to Long for the run model.
                runs.add(
                    TextBlobRun(
                        position,
                        fontSize,
                        angleDegrees,
                        originY,
                        skewX,
                        glyphIdsList.map { it.toLong() },
                        positionsList,
                        clusterIndexesList?.map { it.toLong() },
                        extraText
                    )
                )
            }

            return TextBlob(bounds, runs)
        }

        /**
         * Target weight is 400 when bit 0 of style is clear and 700 when it is set; bit 1 asks for
         * italic. Score is twice the weight distance plus 1 for an italic mismatch, so weight
         * outweighs slant. With style 3, a 700 upright font scores 1 and beats a 600 italic font
         * at 200. Ties keep the earlier font because only a strictly lower score replaces it. An
         * empty array returns null.
         */
        @JvmStatic
        fun selectBestMatch(
            fonts: Array<out Any?>,
            style: Int,
            p: BaseViewModel): Any? {
            val targetType = if (style and 1 == 0) 400 else 700
            val targetItalic = (style and 2) != 0

            var bestMatch: Any? = null
            var bestScore = Int.MAX_VALUE

            for (font in fonts) {
                val score: Int =
                    abs((p.weightOf(font) - targetType)) * 2 + if (p.isItalic(font) == targetItalic) 0 else 1

                if (bestMatch == null || bestScore > score) {
                    bestMatch = font
                    bestScore = score
                }
            }

            return bestMatch
        }

    }

    /**
     * Chosen by the constructors and read by createInstance to decide what to build.
     */
    var type: Int = 0

    /**
     * Holds whatever object the constructor chose. A method called on an instance whose delegate
     * has another class fails with ClassCastException.
     */
    var delegate: Any? = null

    /**
     * Type 29 holds a LazyFactory that is handed this instance.
     */
    constructor() : super() {
        this.type = 29
        delegate = LazyFactory(this)
    }

    /**
     * Type 18 leaves delegate null, and any type without a case gets an empty HashSet. The type 20
     * HintState gets separate prepend and append holders plus a lock.
     */
    constructor(type: Int) {
        this.type = type

        when (type) {
            9 -> {
                delegate = StateStore()
            }
            10 -> {
                delegate = Parcel.obtain()
            }
            20 -> {
                val hintState: HintState = HintState(
                    0,
                    0
                )
                hintState.owner = this@TypefaceHolder
                hintState.prepend = HintHolder()
                hintState.append = HintHolder()
                hintState.lock = ReentrantLock()

                delegate = hintState
            }
            2 -> {
                delegate  = DefaultHolder.value
            }
            12 -> {
                delegate = ConcurrentHashMap<Any, Any>()
            }
            18 -> { }
            25 -> {
                delegate = HashMap<Any, Any>()
            }
            else -> {
                delegate = HashSet<Any>()
            }
        }
    }

    /**
     * A loader error is rethrown first; only when the loader has none is a stored pending error
     * thrown.
     */
    override fun finishLoading() {
        (delegate as ActivityChannelsBinding).loader.maybeThrowError()
        (delegate as ActivityChannelsBinding).pendingError?.let {
            throw it
        }
    }

    override fun streamType(): Class<*> = InputStream::class.java

    /**
     * Wraps the bytes in a stream so the result matches the InputStream class that streamType
     * reports.
     */
    override fun convert(bytes: ByteArray): Any = ByteArrayInputStream(bytes)

    /**
     * Type 26 builds an Instance from the FactoryArgs pair in delegate. Every other type returns a
     * new hasher over a fresh SHA-256 digest, and a missing algorithm is rethrown unchecked.
     */
    override fun createInstance(): Any? {
        when (type) {
            26 -> {
                val b: FactoryArgs = delegate as FactoryArgs
                val p: Instance = Instance(
                    b.first as Dependency, b.second as Options
                )

                return p
            }
            else -> try {
                return DigestHasher(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Locks the set while wrapping it, but the result is a read-only view, so later changes to the
     * set show through and reads through the view take no lock.
     */
    fun snapshotSet(): Set<Any?> {
        synchronized(delegate as Set<Any?>) {
            return Collections.unmodifiableSet(delegate as Set<Any?>)
        }
    }

    @Throws(EOFException::class)
    override fun readFrom(reader: BlobReader): Any? {
        return readTextBlob(reader)
    }

    /**
     * Aims one page before the given pager's current item, so item 0 gives -1. It moves the
     * holder's pager only when its r flag is set and returns true either way.
     */
    override fun goToPreviousPage(view: View): Boolean {
        val viewPager: ViewPager2 = view as ViewPager2
        val holder: SettingsDialogHolder = delegate as SettingsDialogHolder
        val item = viewPager.getCurrentItem() - 1
        val pager: ViewPager2 = holder.pager
        if (pager.r) {
            pager.c(item, true)
        }
        return true
    }

    /**
     * Maps the unit tag 0 to byte 0, 4294967296L to 1, 8589934592L to 2 and any other tag to 0.
     * The float follows only when the tag is not 0, so an unknown tag writes byte 0 followed by a
     * float.
     */
    fun writeOffset(value: Long) {
        val packedValue = UnitValue.typeOf(value)
        val dimension: Int = if (UnitType.equal(packedValue, 0L)) {
            0
        } else if (UnitType.equal(packedValue, 4294967296L)) {
            1
        } else if (UnitType.equal(packedValue, 8589934592L)) {
            2
        } else {
            0
        }

        writeByte2(dimension.toByte())

        if (!UnitType.equal(UnitValue.typeOf(value), 0L)) {
            writeFloat2(UnitValue.scalarOf(value))
        }
    }

    /**
     * Valid only for the type 9 constructor, which stores a StateStore.
     */
    fun stateStore(): StateStore {
        return delegate as StateStore
    }

    /**
     * Forwards a menu-closed call for o; z is not read.
     */
    override fun setMenuItemChecked(o: MenuModel, z: Boolean) {
        (delegate as WindowDelegate).onMenuClosed(o)
    }

    override fun onStateChanged(i: Int) {

    }

    /**
     * Extra argument i is ignored; the instance matches the two-argument form.
     */
    constructor(context: Context, p0: p0_2, i: Int) : this(
        context,
        p0
    ) {
        this.type = 13

    }

    /**
     * Copies the raw resource to a temp file and loads the typeface from it. The file is deleted
     * in finally on success, failure or RuntimeException. A failed copy or a RuntimeException
     * yields null.
     */
    open fun createFromResources(context: Context, resources: Resources, i: Int, fontId: String, typeface: Int): Typeface? {
        val tmppath: File = FontFileUtil.createTempFile(context) ?: return null

        try {
            if (FontFileUtil.copyResourceToFile(
                    tmppath, resources, i
                )
            ) {
                return Typeface.createFromFile(tmppath.path)
            } else {
                return null
            }
        } catch (e: RuntimeException) {
            return null
        } finally {
            tmppath.delete()
        }
    }


    /**
     * Stores any value under any type, so the caller must pair them as the casting methods expect.
     */
    constructor(
        value: Any?, type: Int) {
        this.type = type
        delegate = value

    }

    constructor(data: ModelData) {
        this.type = 11
        delegate = data
    }

    /**
     * Capture policy is applied only on SDK 29 and above and spatialization only on 32 and above,
     * so older devices get attributes without them.
     */
    constructor(settings: AudioSettings) {
        this.type = 16
        val builder = AudioAttributes.Builder().setContentType(settings.contentType).setFlags(settings.flags)
            .setUsage(settings.usage)
        val sdkInt = BuildInfo.sdkInt
        if (sdkInt >= 29) {
            AttributesApi29.apply(builder, settings.capturePolicy)
        }
        if (sdkInt >= 32) {
            AttributesApi32.apply(builder, settings.spatialization)
        }
        delegate = builder.build()
    }

    /**
     * The extra argument is ignored; type stays 16.
     */
    constructor(settings: AudioSettings, i: Int) : this(settings) {
        this.type = 16
    }

    /**
     * Reports the menu as opened to the window callback when one exists, and returns true even
     * without a callback.
     */
    override fun openMenu(o: MenuModel): Boolean {
        val cb = (delegate as WindowDelegate).window.getCallback()
        cb?.onMenuOpened(108, o)
        return true
    }

    /**
     * Uses a TypedWrapper as the weight and italic accessor; returns null only for an empty array.
     */
    open fun selectBestFile(style: Int, fonts: Array<FontFileInfo>): FontFileInfo? {
        val p: BaseViewModel = TypedWrapper(this, 11)
        return selectBestMatch(fonts, style, p) as FontFileInfo?
    }

    /**
     * Ordinal 1 yields the prepend flow and 2 the append flow. Any other ordinal, including 0,
     * throws, and delegate must be the type 20 HintState.
     */
    fun getHintsForLoadType(loadType: LoadType): HintStream {
        when (loadType.ordinal) {
            1 -> return ((delegate as HintState).prepend as HintHolder).flow
            2 -> return ((delegate as HintState).append as HintHolder).flow
            else -> {
                throw IllegalArgumentException("invalid load type for hints")
            }
        }
    }

    /**
     * Does not close the given stream; createFromFontFiles closes it. The temp file is removed in
     * finally whatever the outcome.
     */
    open fun createFromInputStream(context: Context, `is`: InputStream?): Typeface? {
        val tmpFile: File = FontFileUtil.createTempFile(context) ?: return null

        try {
            if (FontFileUtil.copyStreamToFile(tmpFile, `is`)) {
                return Typeface.createFromFile(tmpFile.path)
            } else {
                return null
            }
        } catch (e: RuntimeException) {
            return null
        } finally {
            tmpFile.delete()
        }
    }

    /**
     * Text MIME types get no extractor. WebM and Matroska prefixes select MatroskaExtractor, and
     * all others, including a null MIME type, select ContainerExtractor with flag 4 set when z is
     * true. A non-null delegate wraps the chosen extractor before it is bundled with i and the
     * source.
     */
    fun createExtractor(
        i: Int, u: MediaSource, z: Boolean, list: ArrayList<Any>, f0: OutputSink): BundledExtractor? {
        val sampleMimeType = u.sampleMimeType

        if (MimeTypeUtil.isText(sampleMimeType)) {
            return null
        }

        val isFragmented = z
        val flags = (if (isFragmented) 4 else 0)
        val factory: Extractor =
            if (sampleMimeType == null || (!sampleMimeType.startsWith("video/webm") &&
                        !sampleMimeType.startsWith("audio/webm") && !sampleMimeType.startsWith(
                    "application/webm"
                ) &&
                        !sampleMimeType.startsWith("video/x-matroska") &&
                        !sampleMimeType.startsWith("audio/x-matroska") && !sampleMimeType.startsWith(
                    "application/x-matroska"
                ))) {
                ContainerExtractor(
                    flags,
                    list,
                    f0
                )
            } else {
                MatroskaExtractor(1)
            }
        val loadErrorHandlingPolicy = delegate as i1_2?
        val mediaTransferInvalidationLoader: Extractor =
            if (loadErrorHandlingPolicy != null) {
                RefreshSuspendLambda(
                    factory, loadErrorHandlingPolicy
                )
            } else {
                factory
            }

        return BundledExtractor(mediaTransferInvalidationLoader, i, u)
    }


}
