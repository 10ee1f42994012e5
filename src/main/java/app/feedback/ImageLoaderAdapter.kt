/*
 * Gathers small implementations of storage, encoding, stream-opening, loader-factory, media-source
 * and lifecycle interfaces in one class. writeToFile stores a ByteBuffer and reports an I/O
 * failure as false rather than throwing. openStream, close and getDataClass all work with
 * InputStream data, and setDataSource feeds a ByteBuffer to a MediaMetadataRetriever. build is the
 * only member that reads type, choosing which registry loader to wrap. The companion adds separate
 * helpers: a locked name-to-EventSender cache, a factory for AddToWaitingListSheet and a check of
 * names against the reserved set.
 */
package app.feedback

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import app.analytics.ReservedNames
import app.settings.AddToWaitingListSheet
import buffers.ByteBufferFiles
import co.melnoDex.app.data.remote.Goal
import decoding.ByteBufferMediaSource
import decoding.MediaSourceSetter
import diskcache.CacheWriter
import encoding.CacheKey
import encoding.EncodeOptions
import encoding.FileEncoder
import events.EventSender
import executor.ThrowableHandler
import lifecycle.LifecycleListener
import lifecycle.LifecycleNode
import lifecycle.ListenerLifecycle
import loading.DelegatingLoader
import loading.FileStreamOpener
import loading.Loader
import loading.LoaderFactory
import loading.LoaderRegistry
import loading.SourceModel
import storage.DiskStore
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import ui.LiveDataExtensions

class ImageLoaderAdapter(@JvmField var type: Int) : DiskStore, ThrowableHandler, FileEncoder,
    FileStreamOpener, LoaderFactory, MediaSourceSetter, ListenerLifecycle, LifecycleNode {

    // Types 1 to 16 are kept, any other value falls back to 0; the second argument is not used.
    constructor(type: Int, ignored: Int) : this(if (type in 1..16) type else 0)

    /**
     * Only IOException is turned into false; a value that is not a ByteBuffer fails the cast with
     * an uncaught ClassCastException.
     */
    override fun writeToFile(
        value: Any,
        file: File,
        options: EncodeOptions
    ): Boolean {
        val data = value as ByteBuffer
        var success: Boolean
        try {
            ByteBufferFiles.write(data, file)
            success = true
        } catch (e: IOException) {
            // The failure is logged only when the ByteBufferEncoder tag allows DEBUG; otherwise it
            // is dropped silently.
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            success = false
        }
        return success
    }

    /**
     * Any throwable is wrapped, so callers always see an unchecked RuntimeException with the
     * original as its cause.
     */
    override fun throwRequestError(error: Throwable) {
        throw RuntimeException("Request threw uncaught throwable", error)
    }

    /**
     * Expects the InputStream that openStream produces, matching the class reported by
     * getDataClass.
     */
    @Throws(IOException::class)
    override fun close(data: Any) {
        (data as InputStream).close()
    }

    override fun getDataClass(): Class<*> {
        return InputStream::class.java
    }

    /**
     * No cache file is ever returned, so every lookup through this store misses.
     */
    override fun getFile(key: CacheKey): File? {
        return null
    }

    override fun cancel(listener: LifecycleListener) {}

    /**
     * Loading counts as started at once: onStart runs synchronously on the caller's thread, and
     * cancel above has nothing to undo.
     */
    override fun startLoad(listener: LifecycleListener) {
        listener.onStart()
    }

    @Throws(FileNotFoundException::class)
    override fun openStream(f: File): Any {
        return FileInputStream(f)
    }

    override fun setDataSource(retriever: MediaMetadataRetriever, data: Any) {
        val buffer = data as ByteBuffer
        retriever.setDataSource(ByteBufferMediaSource(buffer))
    }

    override fun cleanup(key: CacheKey, writer: CacheWriter) {}

    /**
     * Type 23 wraps a Uri-to-ParcelFileDescriptor loader with flag 0, and every other type wraps a
     * SourceModel-to-InputStream loader with flag 1. The two-argument constructor maps 23 to 0, so
     * ImageLoaderAdapter(23, x) takes the else branch; 23 is reached only through the primary
     * constructor.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (type) {
            23 -> DelegatingLoader(registry.build(Uri::class.java, ParcelFileDescriptor::class.java), 0)
            else -> DelegatingLoader(registry.build(SourceModel::class.java, InputStream::class.java), 1)
        }
    }

    companion object {
        // Returns the cached sender for the name, creating it on first use
        @JvmStatic
        fun getInstance(instanceName: String): EventSender {
            // Locking on EventSender.LOCK makes the check and the insert one step, so two callers
            // with the same name get the same sender.
            synchronized(EventSender.LOCK) {
                val instances = EventSender.INSTANCES
                var instance = instances.get(instanceName)
                if (instance == null) {
                    instance = EventSender()
                    instances.put(instanceName, instance)
                }
                return instance as EventSender
            }
        }

        @JvmStatic
        fun newInstance(channelId : String ?= null, goal: Goal?= null ) : AddToWaitingListSheet {
            val args = AddToWaitingListSheet.requestCode
            val arguments = Bundle()
            arguments.putString("EXTRA_CHANNEL_ID", channelId)
            // The goal is stored as a serialized string under EXTRA_GOAL, beside the channel id
            // under EXTRA_CHANNEL_ID.
            arguments.putString("EXTRA_GOAL", LiveDataExtensions.serialize(goal))

            val fragment = AddToWaitingListSheet()
            fragment.setArguments(arguments)
            return fragment
        }

        @JvmStatic
        fun isAllowedName(name: String): Boolean {
            // Rejects the empty string and any name in ReservedNames.names, so isAllowedName("")
            // is false.
            return name.length != 0 && !ReservedNames.names.contains(name)
        }
    }
}
