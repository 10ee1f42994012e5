package snapshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
/* Left out: imports of the measurement and disk-cache internals below; see README
import com.google.android.gms.internal.measurement.zzr
import journal.JournalCache
import tracking.MeasurementClient
*/
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

/**
 * kind decides what call does. When kind is 1 the target is a WeakReference to a View. When kind
 * is 2 it is a MeasurementClient. When kind is 0 it is a UiState, and any other kind uses a
 * JournalCache.
 */
class ViewSnapshotTask(@JvmField val target: Any?, @JvmField val kind: Int) :
    Callable<Any?> {
    /**
     * The weak reference keeps the task from holding the view alive, so the view may be gone by
     * the time call runs.
     */
    constructor(view: View?) : this(WeakReference(view), 1)

    @Throws(IOException::class)
    override fun call(): Any? {
        when (kind) {
            /* Left out: disk-cache internals (a journal cache's trim and rebuild: private in the cache's library, no class here holds it); see README
            0 -> return null.also { flush() }
            */
            1 -> {
                val view = (target as WeakReference<View>?)!!.get()
                // A view that is collected or not laid out yields "". createBitmap would throw on
                // a zero width or height.
                if (view != null && view.width != 0 && view.height != 0) {
                    val bitmap =
                        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    val canvas = Canvas(bitmap)
                    view.draw(canvas)
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // Quality 10 on the 0–100 scale keeps the output small.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream)
                    // NO_WRAP leaves no line breaks in the encoded string.
                    return Base64.encodeToString(
                        byteArrayOutputStream.toByteArray(),
                        Base64.NO_WRAP
                    )
                }
                return ""
            }
            /* Left out: Play services measurement and disk-cache internals (zzr and the measurement client are obfuscated in play-services-measurement, which no registry here serves; the journal cache as above); see README
            2 -> {
                val client = target as MeasurementClient?
                return zzr(client!!.payload)
            }
            else -> {
                return null.also { flush() }
            }
            */
            else -> return null
        }
    }

    /* Left out: disk-cache internals (a journal cache's trim and rebuild: private in the cache's library, no class here holds it); see README

    @Throws(IOException::class)
    private fun flushBuffer() {
        val gMAEvent = target as UiState
        // Locking on the target serializes trim and rebuild with other code that locks the same
        // object.
        synchronized(gMAEvent) {
            if (gMAEvent.writer != null) {
                gMAEvent.trimToSize()
                if (gMAEvent.needsRebuild()) {
                    gMAEvent.rebuild()
                    // pendingCount is reset only when a rebuild happened.
                    gMAEvent.pendingCount = 0
                }
            }
        }
    }

    @Throws(IOException::class)
    fun flush() {
        when (this.kind) {
            0 -> {
                flushBuffer()
            }
            else -> {
                val objectFuture: JournalCache? = this.target as JournalCache
                synchronized(objectFuture!!) {
                    if (objectFuture.writer != null) {
                        objectFuture.trimToSize()
                        if (objectFuture.needsRebuild()) {
                            objectFuture.rebuild()
                            objectFuture.pendingCount = 0
                        }
                    }
                }
            }
        }
    }
    */
}
