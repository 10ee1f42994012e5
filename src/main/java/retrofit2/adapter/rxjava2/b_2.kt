/*
 * One class serves many unrelated roles, chosen by the integer kind in a and held in two untyped
 * slots, b and c, whose meaning depends on which constructor filled them. Each method casts b and
 * c to the types its own role needs, so a method called on an instance built for another role
 * fails with a ClassCastException. For example, kind 3 pairs two depth-sorted node sets, kind 13
 * pairs a per-key lock table with a lock pool, and kind 29 pairs a Logger with a Level to trace
 * HTTP/2 frames. Several roles, such as the lock table and the package registry, synchronize on
 * the instance because their maps and lists are shared across calls.
 */
package retrofit2.adapter.rxjava2

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import android.util.SparseIntArray
import androidx.loader.content.g_2
import asserts.Assertions
import availability.AvailabilityChecker
import availability.ServicesAvailability
import base.Checks
import bitmap.BitmapResource
import buffers.Buffer
import buffers.ByteString
import buffers.SelectOptions
import checks.Guard
import collection.NodeTreeSet
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import common.ControllerHolder
import common.LockPool
import content.ContentReader
import crash.CrashController
import dates.DateValue
import decoders.DecoderEntry
import encode.Encoder
import engine.Resource
import extractor.ExtractorOutput
import extractor.TrackOutput
import frames.FrameSettings
import http2.ErrorCode
import ids.TrackIdGenerator
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.EnumMap
import java.util.concurrent.Executor
import java.util.logging.Level
import java.util.logging.Logger
import json.JsonEscapes
import kotlin.math.min
import layout.DepthSortedSet
import load.EncodeOptions
import load.ResourceEncoder
import locks.WriteLock
import media.Format
import media.FormatBuilder
import metadata.EventMessage
import payload.Payload
import payload.PayloadRequest
import pool.BitmapPool
import registry.Registry
import select.SelectOptionsFactory
import settings.AppSettings
import signal.CancelCallback
import sources.DataSource
import store.Store
import transport.ClientTransport
import transport.Setting
import unnamed.FrameLogging
import values.Value
import work.CancellableTask

/**
 * The kind in a picks the role; toString reads it, and it records which constructor built the
 * instance.
 */
class b_2 : CancelCallback, ResourceEncoder, Encoder, SuccessContinuation<Any?, Any?>, ObjectConstructor<Any?> {
  @JvmField
  var a: Int = 0

  @JvmField
  var b: Any? = null

  @JvmField
  var c: Any? = null

  /**
   * Kind 3 holds two empty DepthSortedSets, the pair that a, s and i work on.
   */
  constructor() {
    a = 3
    b = DepthSortedSet()
    c = DepthSortedSet()
  }

  @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
  constructor(kind: Int) {
    a = kind
    when (kind) {
      12 -> {
        b = HashMap<Any?, Any?>()
        c = HashMap<Any?, Any?>()
      }

      13 -> {
        b = HashMap<Any?, Any?>()
        c = LockPool(25)
      }

      18 -> {
        b = ""
        c = ArrayList<Any?>()
      }

      16 -> {
        b = ArrayList<Any?>()
        c = HashMap<Any?, Any?>()
      }

      17 -> {
      }

      // The 512-byte capacity is only an initial size, and c writes through b, so e can read what
      // was written back from b.
      7 -> {
        b = ByteArrayOutputStream(512)
        c = DataOutputStream(b as ByteArrayOutputStream)
      }

      // Below SDK 23 this throws; a KeyStoreException or load failure is rethrown as
      // IllegalStateException, so callers see only that type.
      23 -> {
        b = null
        c = null
        try {
          if (Build.VERSION.SDK_INT < 23) {
            throw IllegalStateException("need Android Keystore on Android M or newer")
          } else {
            var keyStore = KeyStore.getInstance("AndroidKeyStore")
            c = keyStore
            keyStore.load(null)
          }
        } catch (e: GeneralSecurityException) {
          throw IllegalStateException(e)
        } catch (e: IOException) {
          throw IllegalStateException(e)
        }
      }

      else -> {
        b = Store()
        c = Registry()
      }
    }
  }

  constructor(kind: Int, extra: Int) {
    a = kind
  }

  constructor(kind: Int, primary: Any?, secondary: Any?) {
    a = kind
    b = primary
    c = secondary
  }

  constructor(source: DataSource) {
    a = 21
    c = source
  }

  constructor(reader: ContentReader, data: ByteArray) {
    a = 1
    b = reader
    c = data
  }

  constructor(ignored: Any?) {
    val availability = ServicesAvailability.INSTANCE
    a = 20
    b = SparseIntArray()
    c = availability
  }

  /**
   * The argument order differs from the three-argument constructor above: the secondary value
   * comes first and the kind comes last.
   */
  constructor(secondary: Any?, primary: Any?, kind: Int) {
    a = kind
    c = secondary
    b = primary
  }

  /**
   * The output array matches the format list in length and stays all null until d fills it slot by
   * slot.
   */
  constructor(list: List<*>) {
    a = 8
    b = list
    c = arrayOfNulls<TrackOutput>(list.size)
  }

  /**
   * With no logger given, the logger is named after the ClientTransport class.
   */
  constructor(level: Level?) : this(level, Logger.getLogger(ClientTransport::class.java.name))

  constructor(level: Level?, logger: Logger?) {
    a = 29
    Checks.checkNotNull(level, "level")
    c = level
    Checks.checkNotNull(logger, "logger")
    b = logger
  }

  constructor(parent: b_2?, value: Value) {
    a = 2
    b = parent
    c = value
  }

  /**
   * Equal endpoints are allowed: a start of 5 and an end of 5 pass, while 6 and 5 throw
   * IllegalArgumentException.
   */
  constructor(start: DateValue, endInclusive: DateValue) {
    a = 22
    if (!(start.value <= endInclusive.value)) {
      throw IllegalArgumentException()
    }
    b = start
    c = endInclusive
  }

  /**
   * The resource's drawable is unwrapped to its bitmap and rewrapped with the pool held in b, and
   * then encoding is handed to the encoder in c.
   */
  override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
    val resource = data as Resource
    return (c as ResourceEncoder).encode(
      BitmapResource((resource.get() as BitmapDrawable).bitmap, b as BitmapPool),
      file,
      options,
    )
  }

  /**
   * A node goes into b when addToFirst is set; otherwise it goes into c, unless it is already in
   * b, so it is never queued in c while b holds it.
   */
  fun a(node: androidx.compose.ui.node.a_2, addToFirst: Boolean) {
    if (addToFirst) {
      (b as DepthSortedSet).add(node)
    } else {
      if ((b as DepthSortedSet).contains(node)) {
        return
      }
      (c as DepthSortedSet).add(node)
    }
  }

  fun b(): Payload = Payload(b as String, c as PayloadRequest)

  fun c() {
    b = null
    c = null
  }

  /**
   * Each format in b gets a new track whose index matches its place in the list. A MIME type other
   * than the two CEA caption types fails the assertion. A format without an id takes the
   * generator's formatId, and only the id, MIME type, selection flags, language, channel and init
   * data are copied into the new Format.
   */
  fun d(
    output: ExtractorOutput,
    idGenerator: TrackIdGenerator,
  ) {
    val trackOutputs = c as Array<TrackOutput?>

    for (i in 0 until trackOutputs.size) {
      idGenerator.generateNewId()
      idGenerator.checkInitialized()
      val trackOutput = output.track(idGenerator.trackId, 3)
      val format = (b as List<*>)[i] as Format
      val mimeType = format.sampleMimeType
      val isClosedCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
      Assertions.checkArgument("Invalid closed caption MIME type provided: $mimeType", isClosedCaption)
      var formatId = format.id
      if (formatId == null) {
        idGenerator.checkInitialized()
        formatId = idGenerator.formatId
      }
      val builder = FormatBuilder()
      builder.id = formatId
      builder.sampleMimeType = mimeType
      builder.selectionFlags = format.selectionFlags
      builder.language = format.language
      builder.accessibilityChannel = format.accessibilityChannel
      builder.initializationData = format.initializationData
      trackOutput.format(Format(builder))
      trackOutputs[i] = trackOutput
    }
  }

  /**
   * The layout is the scheme id, a zero byte, the value (empty when null), a zero byte, the
   * duration and id as big-endian longs, and then the raw message data.
   * DataOutputStream.writeBytes keeps only the low byte of each char.
   */
  fun e(logEntry: EventMessage): ByteArray {
    (b as ByteArrayOutputStream).reset()
    try {
      (c as DataOutputStream).writeBytes(logEntry.schemeIdUri)
      (c as DataOutputStream).writeByte(0)
      val value = logEntry.value ?: ""
      (c as DataOutputStream).writeBytes(value)
      (c as DataOutputStream).writeByte(0)
      (c as DataOutputStream).writeLong(logEntry.durationMs)
      (c as DataOutputStream).writeLong(logEntry.id)
      (c as DataOutputStream).write(logEntry.messageData)
      (c as DataOutputStream).flush()
      return (b as ByteArrayOutputStream).toByteArray()
    } catch (e: IOException) {
      // This should never happen, as we are writing to an in-memory byte array.
      throw RuntimeException(e)
    }
  }

  /**
   * Records the key once in the ordered list in b and returns its list from the map in c, creating
   * and storing an empty list on first use, so callers can append to it in place.
   */
  @Synchronized
  fun f(key: String): MutableList<Any?> {
    if (!(b as MutableList<Any?>).contains(key)) {
      (b as MutableList<Any?>).add(key)
    }
    var productIds = (c as MutableMap<String, MutableList<Any?>>)[key]
    if (productIds == null) {
      productIds = ArrayList()
      (c as MutableMap<String, MutableList<Any?>>)[key] = productIds
    }
    return productIds
  }

  /**
   * The packages are walked in the order f first registered them. An entry counts when its data
   * class accepts the given class and its resource class is a subtype of encodeSubClass, and each
   * resource class is added only once.
   */
  @Synchronized
  fun g(
    dataClass: Class<*>,
    encodeSubClass: Class<*>,
  ): ArrayList<Any?> {
    val result = ArrayList<Any?>()

    val packages = b as List<String>
    for (rootPackage in packages) {
      val classEntries = (c as Map<String, List<DecoderEntry>>)[rootPackage] ?: continue

      for (entry in classEntries) {
        if (
          entry.dataClass.isAssignableFrom(dataClass) &&
          encodeSubClass.isAssignableFrom(entry.resourceClass) &&
          !result.contains(entry.resourceClass)
        ) {
          result.add(entry.resourceClass)
        }
      }
    }

    return result
  }

  /**
   * The frame loggers below check this first, so no message or hex dump is built when the level is
   * off.
   */
  fun h(): Boolean = (b as Logger).isLoggable(c as Level)

  /**
   * True while either set still holds a node.
   */
  fun i(): Boolean {
    return !((b as DepthSortedSet).tree as NodeTreeSet<*>).isEmpty() ||
      !((c as DepthSortedSet).tree as NodeTreeSet<*>).isEmpty()
  }

  fun j(direction: Int, streamId: Int, data: Buffer, length: Int, endStream: Boolean) {
    if (h()) (b as Logger).log(
      c as Level,
      "${FrameLogging.directionName(direction)} DATA: streamId=$streamId endStream=$endStream length=$length bytes=${
        t(data)
      }",
    )
  }

  /**
   * Allocates an instance of the class in b without running any constructor; any failure is
   * rethrown with a message naming that class.
   */
  override fun construct(): Any? {
    try {
      return UnsafeAllocator.INSTANCE.newInstance(b as Class<*>)
    } catch (e: Exception) {
      throw RuntimeException(
        "Unable to create instance of ${(b as Class<*>)}. " +
          "Registering an InstanceCreator or a TypeAdapter for " +
          "this type, or adding a no-args constructor may fix this problem.",
        e,
      )
    }
  }

  /**
   * The debug bytes are copied into a fresh Buffer, because t reads a Buffer rather than a
   * ByteString.
   */
  fun l(direction: Int, lastStreamId: Int, errorCode: ErrorCode?, debugData: ByteString) {
    if (h()) {
      val buffer = Buffer()
      buffer.write(debugData)
      (b as Logger).log(
        c as Level,
        "${FrameLogging.directionName(direction)} GO_AWAY: lastStreamId=$lastStreamId errorCode=$errorCode length=${debugData.size()} bytes=${
          t(buffer)
        }",
      )
    }
  }

  fun m(direction: Int, bytes: Long) {
    if (h()) (b as Logger).log(
      c as Level,
      "${FrameLogging.directionName(direction)} PING: ack=false bytes=$bytes",
    )
  }

  fun n(direction: Int, streamId: Int, errorCode: ErrorCode?) {
    if (h()) (b as Logger).log(
      c as Level,
      "${FrameLogging.directionName(direction)} RST_STREAM: streamId=$streamId errorCode=$errorCode",
    )
  }

  /**
   * The EnumMap keeps only the settings that are set, in enum order, so the log omits unset ids.
   */
  fun o(direction: Int, settings: FrameSettings) {
    if (h()) (b as Logger).log(
      c as Level,
      "${FrameLogging.directionName(direction)} SETTINGS: ack=false settings=" +
        EnumMap<Setting, Int>(Setting::class.java).apply {
          for (setting in Setting.values()) {
            if (settings.isSet(setting.id)) put(setting, settings.values[setting.id])
          }
        },
    )
  }

  /**
   * Cancelling this callback cancels the task held in b.
   */
  override fun onCancel() {
    (b as CancellableTask).cancel()
  }

  fun p(direction: Int, streamId: Int, windowSizeIncrement: Long) {
    if (h()) (b as Logger).log(
      c as Level,
      "${FrameLogging.directionName(direction)} WINDOW_UPDATE: streamId=$streamId windowSizeIncrement=$windowSizeIncrement",
    )
  }

  /**
   * Releases one holder of the per-key lock in b. When the last holder leaves, the entry is
   * removed and returned to the pool in c for reuse.
   */
  fun r(key: String) {
    // lateinit carries the entry out of the synchronized block so it can be unlocked afterwards.
    lateinit var entry: WriteLock

    synchronized(this) {
      val found = (b as MutableMap<String, Any?>)[key]
      Nulls.checkNotNull(found)
      // A key with no entry cannot get past this cast, because a null found throws before any
      // count changes.
      entry = found as WriteLock

      check(entry.interestedThreads >= 1) {
        "Cannot release a lock that is not held, safeKey: ${key}, " +
          "interestedThreads: ${entry.interestedThreads}"
      }

      entry.interestedThreads--

      if (entry.interestedThreads == 0) {
        val removedEntry =
          (b as MutableMap<String, Any?>).remove(key) as WriteLock
        check(removedEntry == entry) {
          "Removed the wrong lock, expected to remove: $entry, but " +
            "actually removed: $removedEntry, safeKey: $key"
        }
        (c as LockPool).offer(removedEntry)
      }
    }

    // The per-key lock is unlocked only after the synchronized block exits, so this instance's
    // monitor is not held while it is released.
    entry.lock.unlock()
  }

  fun s(node: androidx.compose.ui.node.a_2): Boolean {
    // Both sets are always updated, so the first result is kept aside.
    val removed = (b as DepthSortedSet).remove(node)
    return (c as DepthSortedSet).remove(node) || removed
  }

  /**
   * Both paths return an already-completed task. With settings present, exception events are
   * logged, cached reports are sent on the executor in b, and reportsHandled is completed.
   */
  override fun then(o: Any?): Task<Any?> {
    val settingsProvider = o as AppSettings?
    if (settingsProvider == null) {
      Log.w(
        "FirebaseCrashlytics",
        "Received null app settings at app startup. Cannot send cached reports",
        null,
      )
    } else {
      CrashController.logExceptionEvents(((c as g_2).c as ControllerHolder).controller as CrashController)
      (((c as g_2).c as ControllerHolder).controller as CrashController).reportSender.sendReports(
        null,
        b as Executor,
      )
      (((c as g_2).c as ControllerHolder).controller as CrashController).reportsHandled.trySetResult(null)
    }
    return Tasks.forResult(null)
  }

  override fun getEncodeStrategy(options: EncodeOptions): Int = (c as ResourceEncoder).getEncodeStrategy(options)

  /**
   * Only kind 28 stores its text in b; any other kind falls back to Object's form.
   */
  override fun toString(): String {
    return when (a) {
      28 -> b as String
      else -> super.toString()
    }
  }

  /**
   * Results are cached by minimum APK version in b. On a miss, cached entries with a higher
   * version are scanned, and only a cached 0 ends the scan early; otherwise the checker in c
   * decides. For example, with a cache of {5: 0}, asking for 3 returns 0 and stores 3 → 0, while a
   * cache of {5: 2} still calls the checker.
   */
  fun u(context: Context, googleApi: com.google.android.gms.common.api.g_2): Int {
    Guard.checkNotNull(context)
    Guard.checkNotNull(googleApi)
    if (!googleApi.requiresGooglePlayServices()) {
      return 0
    } else {
      val apiVersion = googleApi.getMinApkVersion()
      var alternate = (b as SparseIntArray).get(apiVersion, -1)
      if (alternate == -1) {
        alternate = -1
        var index = 0

        while (true) {
          if (index >= (b as SparseIntArray).size()) {
            alternate = (c as AvailabilityChecker).checkAvailability(context, apiVersion);
            break
          }

          val existing = (b as SparseIntArray).keyAt(index);
          if (existing > apiVersion
          ) {
            alternate = (b as SparseIntArray).get(existing);
            if (alternate == 0) {
              break;
            }
          }
          ++index;
        }

        (b as SparseIntArray).put(apiVersion, alternate)
        return alternate
      } else {
        return alternate
      }
    }
  }

  companion object {
    @JvmStatic
    fun q(vararg byteStrings: String): b_2 {
      try {
        val buffer = Buffer()
        val segments = arrayOfNulls<ByteString>(byteStrings.size)
        for (index in byteStrings.indices) {
          val byteString = byteStrings[index]
          val replacements = JsonEscapes.REPLACEMENT_CHARS
          // 34 is the ASCII double quote that opens and closes each string.
          buffer.writeByte(34)
          var i = 0
          val length = byteString.length
          for (j in 0 until length) {
            val c = byteString[j]
            val quoted: String?
            if (c.code < 0x80) {
              quoted = replacements[c.code]
              if (quoted == null) {
                continue
              }
            } else if (c == '\u2028') {
              quoted = "\\u2028"
            } else if (c == '\u2029') {
              quoted = "\\u2029"
            } else {
              continue
            }
            if (i < j) {
              buffer.writeUtf8Range(i, j, byteString)
            }
            buffer.writeUtf8(quoted)
            i = j + 1
          }
          if (i < length) {
            buffer.writeUtf8Range(i, length, byteString)
          }
          buffer.writeByte(34)
          // Dropping the opening quote leaves each segment as the escaped text followed by its
          // closing quote.
          buffer.readByte()
          // Reading the whole size drains the buffer, so the next string starts from empty.
          segments[index] = buffer.readByteString(buffer.size)
        }
        // The cloned array is the one stored, so later changes to the caller's vararg array cannot
        // reach it.
        val strings = byteStrings.clone()
        // Ensures SelectOptions is initialized first.
        val count = SelectOptions.count
        return b_2(10, strings, SelectOptionsFactory.of(segments))
      } catch (ex: IOException) {
        // In-memory I/O shouldn't fail.
        throw AssertionError(ex)
      }
    }

    /**
     * Buffers up to 64 bytes are shown in full as hex. A 100-byte buffer shows its first 64 bytes,
     * 128 hex digits, followed by "...".
     */
    @JvmStatic
    fun t(f: Buffer): String {
      val size = f.size
      return if (size <= 64) {
        f.snapshot().hex()
      } else {
        f.snapshotPrefix(min(size, 64L).toInt()).hex() + "..."
      }
    }
  }
}
