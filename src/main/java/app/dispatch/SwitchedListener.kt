package app.dispatch

import android.content.Intent
import android.database.Cursor
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
/* Left out: datatransport, in-app messaging, Crashlytics internals (not served); see README
import callbacks.SwitchedCallback
import callbacks.TimedStoreFunction
import campaigns.CampaignsResponse
import co.ReportWithSession
*/
import co.melnoDex.app.ui.createAd.facebook.adCreated.AdCreatedActivity
import co.melnoDex.app.ui.main.MainActivity
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.AutoReplyPluginActivity
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.AddReplyActivity
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.posts.SelectPostActivity
import co.melnoDex.app.ui.main.plugins.designsPlugin.dalreRen.DalreRenActivity
import co.melnoDex.app.ui.main.plugins.designsPlugin.template.TemplateActivity
import co.melnoDex.app.ui.main.settings.editProfile.updatePhoneNumber.UpdatePhoneNumberActivity
import co.melnoDex.app.ui.main.settings.myaccounts.selectfbpage.SelectFbPageActivity
import co.melnoDex.app.ui.pritedor.createPassword.CreatePasswordActivity
import co.melnoDex.app.ui.pritedor.loginWithPassword.LoginWithPasswordActivity
import co.melnoDex.app.ui.pritedor.mobilenumber.MobileNumberActivity
import co.melnoDex.app.ui.pritedor.signup.SignUpActivity
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
/* Left out: in-app messaging, Firebase messaging, Crashlytics, Material internals (not served / package-private); see README
import com.google.firebase.inappmessaging.internal.f0_2
import com.google.firebase.inappmessaging.internal.o0_2
import com.google.firebase.messaging.b0_2
import com.google.firebase.messaging.d0_2
import commands.BytePublisher
import commands.ViewCommand
import compat.OrdinalCompat
import config.ConfigProvider
*/
import melnodex.pixel.pixelsdk.MelnoDexSdk
import kotlinx.coroutines.launch
/* Left out: Crashlytics internals (not served); see README
import crash.CrashLogger
import crash.NativeComponent
import crash.NativeComponentHolder
*/
import com.google.firebase.inject.Provider
import com.google.firebase.inject.Deferred.DeferredHandler
/* Left out: datatransport, in-app messaging internals (not served); see README
import encoders.EncodeFailure
import events.ChoiceClickListener
import app.gartetia.ActivityTags
import eventstore.SqlEventStore
import eventstore.StoreFunction
import eventstore.StoreOperation
*/
import args.AdDetailsArgs
import files.FileUtils
import fragments.RefreshableFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import `in`.converted.flyerz.R
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Predicate
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
/* Left out: Crashlytics, datatransport internals (not served); see README
import listeners.SwitchedSuccessListener
import logging.LogHelper
import logs.UploadReply
*/
import app.events.save
import androidx.lifecycle.viewModelScope
/* Left out: in-app messaging, datatransport, media3 internals (not served); see README
import messages.CampaignMessage
import metrics.MetricsSnapshot
import player.PlayerSnapshot
import player.SnapshotListener
*/
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult
/* Left out: Play review internals (ReviewManager.launchReviewFlow; package-private in the served library); see README
import callbacks.NoOpCompleteListener
import review.ReviewResultReceiver
import review.ReviewToken
import review.ReviewTokenImpl
*/
/* Left out: Crashlytics, datatransport, in-app messaging internals (not served); see README
import rollouts.RolloutsSource
import runtime.EventSender
import runtime.SendContext
import scheduling.EventUploader
import scheduling.PendingWorkRestorer
import scheduling.UploadScheduler
import shared.CompositeHolder
import streams.StreamSource
import subscribers.RolloutsSubscriber
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import telemetry.EventPriority
import telemetry.EventTransport
import telemetry.TelemetryEvent
import time.WallClock
import transport.CctUploader
import transport.UploadRequest
import transport.UploadResponse
*/
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

/**
 * One listener object that serves many callback roles; [kind] selects which branch runs
 * and [target] holds the object the branch works on.
 */
class SwitchedListener(
    val target: Any,
    val kind: Int,
) : OnCompleteListener<Any?>, OnRefreshListener, ActivityResultCallback<Any?>, /* Left out: datatransport, Crashlytics, in-app messaging, media3, Material internals (not served); see README: CriticalSection<Any?>, StoreFunction, BytePublisher,
    DeferredHandler<Any?>, */ Continuation<Any?, Any?> /*,
    Predicate<Any>, FlowableOnSubscribe<Any>, ChoiceClickListener, ViewCommand */ {
    override fun onActivityResult(o: Any?) {
        when (kind) {
            1 -> {
                val addReplyActivity = target as AddReplyActivity
                val activityResult = o as ActivityResult
                val intent = activityResult.data
                if (intent != null) {
                    // Missing extras or an unreadable post item return without touching the list.
                    val extras = (intent.extras ?: return)
                    val item = AdDetailsArgs.getPostItem(extras) ?: return
                    val adapter = addReplyActivity.adapter
                    val items = adapter.items
                    // The list is replaced rather than appended to, so it always holds at most the
                    // one chosen post.
                    items.clear()
                    items.add(item)
                    adapter.notifyDataSetChanged()
                    // The post id (query) is updated only after the adapter shows the new item.
                    addReplyActivity.query = item.id
                }
            }

            3 -> {
                val dalreRenActivity = target as DalreRenActivity
                val activityResult = o as ActivityResult
                // -1 is Activity.RESULT_OK; a cancelled or failed pick leaves the image unchanged.
                if (activityResult.resultCode != -1) {
                    return
                }
                val intent = activityResult.data
                if (intent != null) {
                    val data = intent.data ?: return
                    val path = FileUtils.getPath(dalreRenActivity, data) ?: return
                    Log.d("path", path)
                    // The suffix check ignores case (ignoreCase is true), so an upper-case
                    // extension is accepted.
                    if (path.endsWith("png", true) || path.endsWith("jpg", true) || path.endsWith(
                            "jpeg",
                            true
                        )
                    ) {
                        dalreRenActivity.imageView.setImageURI(data)
                    } else {
                        Toast.makeText(dalreRenActivity, "نوع ملف غير مدعوم", Toast.LENGTH_LONG).show()
                    }
                }
            }

            4 -> {
                val templateActivity = target as TemplateActivity
                val activityResult = o as ActivityResult
                if (activityResult.resultCode != -1) {
                    return
                }
                val intent = activityResult.data
                if (intent != null) {
                    val data = intent.data ?: return
                    val path = FileUtils.getPath(templateActivity, data) ?: return
                    Log.d("path", path)
                    if (path.endsWith("png", true) || path.endsWith("jpg", true) || path.endsWith(
                            "jpeg",
                            true
                        )
                    ) {
                        val selectedPosition = templateActivity.selectedPosition
                        // A position outside 1..5 ignores the picked image. This guard is why the
                        // else below can only mean position 5.
                        if (selectedPosition in 1..5) {
                            val views = templateActivity.binding!!
                            when (selectedPosition) {
                                1 -> views.img1
                                2 -> views.img2
                                3 -> views.img3
                                4 -> views.img4
                                else -> views.img5
                            }.setImageURI(data)
                        } else {
                            return
                        }
                    } else {
                        Toast.makeText(templateActivity, "نوع ملف غير مدعوم", Toast.LENGTH_LONG).show()
                    }
                }
            }

            5 -> {
                val updatePhoneNumberActivity = target as UpdatePhoneNumberActivity
                val activityResult = o as ActivityResult
                if (activityResult.resultCode != -1) {
                    return
                }
                // The activity finishes only on RESULT_OK; any other result keeps it open.
                updatePhoneNumberActivity.finish()
            }

            else -> {
                val mobileNumberActivity = target as MobileNumberActivity
                val arg = o as Boolean

                // The argument is a Boolean; only false shows the denied-permission error, and
                // true does nothing.
                if (!arg) {
                    val errorAlertText: String =
                        mobileNumberActivity.getString(R.string.notification_permission_denied)
                    mobileNumberActivity.showError(errorAlertText)
                }
            }
        }
    }

    /* Left out: Material internals (SideSheetBehavior accessibility action, package-private); see README
    override fun perform(view: View?): Boolean {
        (target as SideSheetBehavior<*>).w(kind)
        return true
    }
    */

    /* Left out: datatransport internals (CctTransportBackend, SQLiteEventStore; not served); see README
    override fun apply(o: Any?): Any? {
        when (kind) {
            11 -> {
                val uploader = target as CctUploader
                val request = o as UploadRequest
                val url = request.url
                val tag = LogHelper.tag("CctTransportBackend")
                if (Log.isLoggable(tag, 4)) {
                    Log.i(tag, String.format("Making request to: %s", url))
                }
                val openConnection = request.url.openConnection() as HttpURLConnection

                // Connect timeout is 30000 ms (30 s); the read timeout comes from the uploader, so
                // the two limits are set separately.
                openConnection.connectTimeout = 30000
                openConnection.setReadTimeout(uploader.readTimeout)
                openConnection.setDoOutput(true)
                // Redirects are not followed here; a 301, 302 or 307 is handed back to the caller
                // with its Location URL.
                openConnection.setInstanceFollowRedirects(false)
                openConnection.setRequestMethod("POST")
                openConnection.setRequestProperty(
                    "User-Agent",
                    String.format("datatransport/%s android/", "3.2.0")
                )
                // The Content-Encoding header must match the body, which is written through a
                // GZIPOutputStream below.
                openConnection.setRequestProperty("Content-Encoding", "gzip")
                openConnection.setRequestProperty(
                    "Content-Type",
                    "application/json"
                )
                openConnection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                if (apiKey != null) {
                    openConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    val outputStream: OutputStream = openConnection.outputStream
                    // The gzip stream is closed inside the output stream's use block, so its
                    // trailer is written before the connection stream closes.
                    outputStream.use { output ->
                        GZIPOutputStream(output).use {
                            uploader.dataEncoder.encode(
                                BufferedWriter(OutputStreamWriter(it)),
                                request.requestBody,
                            )
                        }
                    }
                } catch (e: ConnectException) {
                    LogHelper.error(
                        "CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e,
                    )
                    // Failing to reach the host is reported as status 500 with no redirect and a
                    // wait of 0.
                    return UploadResponse(500, null, 0L)
                } catch (e2: UnknownHostException) {
                    LogHelper.error(
                        "CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e2,
                    )
                    return UploadResponse(500, null, 0L)
                } catch (e3: EncodeFailure) {
                    LogHelper.error(
                        "CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e3,
                    )
                    // Encoding and other write failures are reported as status 400 with a wait of
                    // 0.
                    return UploadResponse(400, null, 0L)
                } catch (e4: IOException) {
                    LogHelper.error(
                        "CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e4,
                    )
                    return UploadResponse(400, null, 0L)
                }
                val responseCode: Int = openConnection.getResponseCode()
                val statusTag = LogHelper.tag("CctTransportBackend")
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)))
                }
                LogHelper.debug(
                    openConnection.getHeaderField("Content-Type"),
                    "CctTransportBackend",
                    "Content-Type: %s",
                )

                LogHelper.debug(
                    openConnection.getHeaderField("Content-Encoding"),
                    "CctTransportBackend",
                    "Content-Encoding: %s",
                )
                // Only 301, 302 and 307 count as redirects; any other code except 200 is returned
                // as-is with no body read.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return UploadResponse(responseCode, null, 0L)
                    }
                    openConnection.inputStream.use { inputStream ->
                        val stream: InputStream =
                            if ("gzip" == openConnection.getHeaderField("Content-Encoding")) {
                                GZIPInputStream(inputStream)
                            } else {
                                inputStream
                            }
                        stream.use {
                            val nextRequestMillis =
                                UploadReply.parse(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                            // This return leaves apply from inside the inline use blocks, so both
                            // streams are closed first. The wait comes from the response body.
                            return UploadResponse(responseCode, null, nextRequestMillis)
                        }
                    }
                } else {
                    val headerField: String = openConnection.getHeaderField("Location")
                    return UploadResponse(responseCode, URL(headerField), 0L)
                }
            }

            else -> {
                // Cursor columns are read by position: 0 is the id, 1 the key, 2 the value. The
                // cursor is not closed here, so the caller keeps ownership.
                val map = target as MutableMap<Long, MutableSet<ActivityTags>>
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val key = cursor.getString(1)
                    val value = cursor.getString(2)
                    // Rows that share an id add to one set. An empty cursor leaves the map
                    // unchanged.
                    val tags = map.getOrPut(id) { HashSet() }
                    tags.add(ActivityTags(key, value))
                }
                return null
            }
        }
    }
    */

    /* Left out: datatransport internals (not served); see README
    override fun publish(o: ByteArray?) {
        val transport = target as EventTransport
        // Every payload is sent with DEFAULT priority.
        val event = TelemetryEvent(o, EventPriority.DEFAULT, null)
        val sender = transport as EventSender
        sender.send(event, SwitchedCallback(7))
    }
    */

    override fun onRefresh() {
        when (kind) {
            0 -> {
                val autoReplyPluginActivity = target as AutoReplyPluginActivity
                (autoReplyPluginActivity.binding!!.viewStep2 as SwipeRefreshLayout).isRefreshing = false
                // The view model is reset before loadData, so loading runs from the reset state.
                autoReplyPluginActivity.viewModel.initPager()
                autoReplyPluginActivity.loadData()
            }

            2 -> {
                val selectPostActivity = target as SelectPostActivity
                val swipeRefreshLayout = selectPostActivity.binding.srlRefresh as SwipeRefreshLayout
                swipeRefreshLayout.isRefreshing = false
                selectPostActivity.postsAdapter().refresh()
            }

            6 -> {
                val selectFbPageActivity = target as SelectFbPageActivity
                val swipeRefreshLayout = selectFbPageActivity.binding.subtitleText as SwipeRefreshLayout
                swipeRefreshLayout.setRefreshing(false)
                selectFbPageActivity.getAccountStore()
            }

            else -> {
                val fragment = target as RefreshableFragment
                fragment.getViewModel().reload()
            }
        }
    }

    /* Left out: datatransport internals (SQLiteEventStore, Uploader; not served); see README
    override fun execute(): Any? {
        when (kind) {
            12 -> {
                val store = target as SqlEventStore
                // Example: a clock of 1,000,000,000 ms and a clean-up age of 604,800,000 ms give a
                // cutoff of 395,200,000 ms.
                val cutoff = (store.wallClock as WallClock).getTime() - store.config.cleanUpAgeMillis
                return store.runInTransaction(TimedStoreFunction(store, cutoff, 1)) as Int
            }

            13 -> {
                val store = (target as EventUploader).eventStore as SqlEventStore
                store.runInTransaction(StoreOperation(store, 0))
                return null
            }

            14 -> {
                val store = target as SqlEventStore
                val rowMapper = CompositeHolder(6)
                val map = HashMap<Any?, Any?>()
                return store.runInTransaction(
                    androidx.fragment.app.g_2(
                        store,
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        map,
                        rowMapper,
                    )
                ) as MetricsSnapshot
            }

            else -> {
                val restorer = target as PendingWorkRestorer
                val store = restorer.eventStore as SqlEventStore
                // Every context returned by the transaction is passed to the scheduler with the
                // same arguments, 1 and false.
                for (context in store.runInTransaction(SwitchedCallback(8)) as Iterable<SendContext>) {
                    (restorer.scheduler as UploadScheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }
    */

    /* Left out: Crashlytics, in-app messaging internals (not served); see README
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            20 -> {
                val holder = target as NativeComponentHolder
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                // provider.get() is called only once this handler runs, after the component is
                // ready.
                val component = provider.get() as NativeComponent
                // The component is stored through the holder's set method once the provider
                // delivers it.
                holder.component.set(component)
            }

            21 -> {
                val subscriber = target as RolloutsSubscriber
                val holder = (provider.get() as ConfigProvider).registrar().holder
                (holder.subscribers as MutableSet<Any>).add(subscriber)
                val task = (holder.source as RolloutsSource).fetch()
                task.addOnSuccessListener(
                    holder.executor as Executor,
                    SwitchedSuccessListener(holder, task, subscriber, 9)
                )
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
                }
            }

            else -> {
                val listener = target as o0_2
                listener.a = provider.get()
            }
        }
    }
    */

    /* Left out: media3 internals (not served); see README
    override fun invoke(o: Any?) {
        // Here kind is not a branch selector; it is passed on to the listener as the second
        // argument.
        val snapshot = target as PlayerSnapshot
        (o as SnapshotListener).onSnapshot(snapshot, kind)
    }
    */

    /* Left out: in-app messaging internals (not served); see README
    override fun subscribe(emitter: FlowableEmitter<Any>) {
        (target as StreamSource).listener.javaClass
    }
    */

    override fun onComplete(task: Task<Any?>) {
        // reviewTask stays null when there is no token or no binding, so no completion listener is
        // attached.
        var reviewTask: Task<Any?>? = null
        when (kind) {
            0 -> {
                val baseOtpFragment = target as BaseOtpFragment
                baseOtpFragment.showLoading(false)
                // On success the auth state is reset and resend mode is set before the OTP fetch
                // is launched.
                if (task.isSuccessful) {
                    baseOtpFragment.firebaseAuth.signOut()
                    baseOtpFragment.resendMode = true
                    val viewModel = baseOtpFragment.getBaseOtpViewModel()
                    val countryCode = baseOtpFragment.getCountryCode()
                    val phoneNumber = baseOtpFragment.getPhoneNumber()
                    viewModel.launchRequest(
                        { viewModel.repository.api.getFirebaseOtp(countryCode, phoneNumber) },
                        viewModel.verifyOtpResult,
                    )
                } else {
                    // A failed task shows the title view and starts no fetch.
                    baseOtpFragment.getTitleView().visibility = View.VISIBLE
                }
            }

            /* Left out: Play review internals (ReviewManager.launchReviewFlow: ReviewInfo's package-private members and result receiver); see README
            1 -> {
                val adCreatedActivity = target as AdCreatedActivity
                if (task.isSuccessful) {
                    adCreatedActivity.tracker = task.result as ReviewToken
                } else {
                    Log.i("requestReviewFlow", "failed")
                }
                // The token is read back from the activity, so a failed request still uses any
                // token stored earlier.
                val token = adCreatedActivity.tracker
                if (token != null) {
                    val holder = adCreatedActivity.binding
                    if (holder != null) {
                        val tokenImpl = token as ReviewTokenImpl
                        // A no-op token completes at once with a null result and shows no dialog.
                        if (tokenImpl.isNoOp) {
                            reviewTask = Tasks.forResult(null)
                        } else {
                            val intent = Intent(
                                adCreatedActivity,
                                PlayCoreDialogWrapperActivity::class.java,
                            )
                            intent.putExtra("confirmation_intent", tokenImpl.confirmationIntent)
                            // The dialog activity receives the current system UI visibility flags.
                            intent.putExtra(
                                "window_flags",
                                adCreatedActivity.window.decorView.windowSystemUiVisibility,
                            )
                            // The returned task completes only through the result receiver, on the
                            // binding's handler.
                            val source = TaskCompletionSource<Any?>()
                            intent.putExtra(
                                "result_receiver",
                                ReviewResultReceiver(
                                    holder.handler as Handler,
                                    source,
                                ),
                            )
                            adCreatedActivity.startActivity(intent)
                            reviewTask = source.task
                        }
                    }
                }
                if (reviewTask != null) {
                    reviewTask.addOnCompleteListener(NoOpCompleteListener())
                }
            }
            */

            2 -> {
                val mainActivity = target as MainActivity
                if (task.isSuccessful) {
                    val result = task.result as String?
                    Freshchat.getInstance(mainActivity).setPushRegistrationToken(result)
                    val viewModel = mainActivity.viewModel
                    result!!.let { token -> viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, e -> Log.e("MainActivity", "Saving push token failed", e) }) { viewModel.save(token) } }
                    MelnoDexSdk().saveDeviceToken(result)
                }
            }

            3 -> {
                val createPasswordActivity = target as CreatePasswordActivity
                if (task.isSuccessful) {
                    val uniqueId = task.result as String?
                    val entity = createPasswordActivity.getSignUpViewModel().entity
                    // With a null entity the unique id is dropped. A failed task leaves the entity
                    // unchanged.
                    if (entity != null) {
                        entity.uniqueId = uniqueId
                    }
                }
            }

            4 -> {
                val loginWithPasswordActivity = target as LoginWithPasswordActivity
                if (task.isSuccessful) {
                    val uniqueId = task.result as String?
                    val entity = loginWithPasswordActivity.signUpData.entity
                    if (entity != null) {
                        entity.uniqueId = uniqueId
                    }
                }
            }

            5 -> {
                val signUpActivity = target as SignUpActivity
                if (task.isSuccessful) {
                    val uniqueId = task.result as String?
                    val entity = signUpActivity.getSignUpData().entity
                    if (entity != null) {
                        entity.uniqueId = uniqueId
                    }
                }
            }

            /* Left out: Firebase messaging internals (package-private); see README
            6 -> {
                b0_2.b(target as Intent)
            }

            7 -> {
                val pending = target as d0_2
                // trySetResult leaves an already completed task unchanged instead of throwing.
                pending.b.trySetResult(null)
            }
            */

            else -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            /* Left out: Crashlytics internals (not served); see README
            22 -> {
                val z: Boolean
                if (task.isSuccessful) {
                    val result = task.result as ReportWithSession
                    val logger = CrashLogger.DEFAULT
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId)
                    val file = result.reportFile
                    // A file that fails to delete is only logged; the result stays true because
                    // the enqueue succeeded.
                    if (file.delete()) {
                        logger.debug("Deleted report file: " + file.path)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + file.path, null)
                    }
                    z = true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    z = false
                }
                // The result is true only when the report was enqueued.
                return z
            }
            */

            else -> {
                val latch = target as CountDownLatch
                // The latch is counted down whether the task succeeded or failed, so a waiter is
                // always released.
                latch.countDown()
                return null
            }
        }
    }

    /* Left out: in-app messaging internals (not served); see README
    override fun test(o: Any): Boolean {
        when (kind) {
            24 -> {
                val cacheClient = target as com.google.firebase.inappmessaging.internal.g_2
                val response = o as CampaignsResponse
                val expiration: Long = response.getExpirationTimestamp()
                val currentTimeMillis: Long = System.currentTimeMillis()
                val file = File(cacheClient.b.applicationContext.filesDir, "fiam_eligible_campaigns_cache_file")
                // A non-zero expiration alone decides validity; the file's age is only consulted
                // when it is 0.
                return if (expiration != 0L) {
                    currentTimeMillis < expiration
                } else {
                    // With no expiration, a missing file counts as valid. An existing file is
                    // valid for one day (86,400,000 ms) after its last modification.
                    !file.exists() || currentTimeMillis < file.lastModified() + TimeUnit.DAYS.toMillis(
                        1L
                    )
                }
            }

            else -> {
                val manager = target as f0_2
                val message = o as CampaignMessage
                val testDevice: Boolean = manager.k.b
                // When testDevice is true, the message passes without any time check.
                if (!testDevice) {
                    val payloadCase: Int = message.getPayloadCase()
                    if (OrdinalCompat.sameOrdinal(payloadCase, 1)) {
                        val start: Long = message.getPrimaryPayload().getStartTimeMillis()
                        val end: Long = message.getPrimaryPayload().getEndTimeMillis()
                        val currentTimeMillis: Long = System.currentTimeMillis()
                        // Both bounds are exclusive, so a message is rejected at exactly its start
                        // or end time.
                        return currentTimeMillis > start && currentTimeMillis < end
                    } else if (OrdinalCompat.sameOrdinal(payloadCase, 2)) {
                        val start: Long = message.getExperimentalPayload().getStartTimeMillis()
                        val end: Long = message.getExperimentalPayload().getEndTimeMillis()
                        val currentTimeMillis: Long = System.currentTimeMillis()
                        return currentTimeMillis > start && currentTimeMillis < end
                    }
                    // Payload cases other than 1 and 2 never pass.
                    return false
                }
                return true
            }
        }
    }
    */
}
