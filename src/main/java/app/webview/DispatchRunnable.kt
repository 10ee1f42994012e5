/*
 * Packs many unrelated deferred tasks into one Runnable. run picks a branch by kind and casts
 * target, source and extra to that branch's types, so the three fields mean something different
 * for each kind. Branches cover Clarity script work in a WebView, emoji font loading, fragment and
 * transition steps, media analytics and listener events, job completion, login results, Task
 * chaining, personalization logging and HTTP callbacks. Kinds with no branch of their own, such as
 * 10, 18 and 19, fall to the last branch and are treated as an HTTP failure callback.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.webkit.WebView

import androidx.fragment.app.d2_2
import androidx.fragment.app.f2_2
import androidx.fragment.app.h_2
import androidx.fragment.app.i_2
import androidx.fragment.app.m_2
import androidx.fragment.app.x1_2

import com.appsflyer.internal.AFa1aSDK
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.g_2

import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor

import app.clarity.ActionLambda
import analytics.AnalyticsHub
import analytics.FormatEventAction
import analytics.QueueTracker
import collect.ListBuilder
import collect.ListCopies
import database.QueryLoggingDatabase
import drm.DrmEventListener
import drm.EventContext
import emoji.FontLoader
import emoji.LoaderCallbackAdapter
import errors.SdkException
import errors.ServiceException
import events.EventLogger
import futures.TrackedFuture
import holders.IndexedPeriod
import http.CallbackTask
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import login.BrowserLoginHandler
import login.LoginRequest
import login.NativeLoginHandler
import media.MediaFormat
import mediasource.LoadInfo
import mediasource.PeriodId
import mediasource.SourceEventListener
import mediautil.Platform
import playback.PlayerComponents
import playback.PlayerCore
import playback.PlayerImpl
import playback.PlayerSession
import playback.ReuseEvaluation
import providers.LazyProvider
import rollout.AssignmentLogger
import safety.SafeRunner
import shared.AudioDispatcher
import shared.SessionErrorSource
import snapshot.ConfigSnapshot
import snapshot.ConfigStatus
import specutils.WorkSpecs
import startup.EmojiInitializer
import taskutil.CompletionForwarder
import taskutil.ExecutorHolder
import video.VideoDispatcher
import workbase.LoadCallback
import workbase.WorkLogger
import workimpl.ConfigFactory
import workimpl.JobListener
import workimpl.JobProcessor
import workimpl.JobRunner

class DispatchRunnable(
    val target: Any?,
    val source: Any?,
    val extra: Any?,
    val kind: Int
) : Runnable {
    /**
     * Loads the emoji font on the given executor. A missing font config is thrown so it joins the
     * same failure path as any load error: the callback gets onFailed and the executor is shut
     * down. On success the executor is not shut down here.
     */
    private fun initEmojiFont() {
        val initializer = target as EmojiInitializer
        val callback = source as LoadCallback
        val executor = extra as ThreadPoolExecutor
        try {
            val config = ConfigFactory.createFontConfig(initializer.context)
            if (config == null) throw RuntimeException("EmojiCompat font provider not available on this device.")
            val loader = config.loader as FontLoader
            // The executor is set under the loader's lock before load is called, so the load can
            // use it.
            synchronized(loader.lock) { loader.executor = executor }
            config.loader.load(LoaderCallbackAdapter(callback, executor))
        } catch (t: Throwable) {
            callback.onFailed(t)
            executor.shutdown()
        }
    }

    private fun finishJob() {
        val processor = target as JobProcessor
        val future: Future<*> = source as TrackedFuture<*>
        val runner = extra as JobRunner
        val tag = JobProcessor.TAG
        // Reschedule defaults to true and stays true when get is interrupted or the job's future
        // failed. Only a completed future that returns false turns it off.
        var reschedule = true
        try {
            reschedule = future.get() as Boolean
        } catch (e: InterruptedException) {
        } catch (e: ExecutionException) {
        }

        synchronized(processor.lock) {
            val workId = WorkSpecs.generationalId(runner.workSpec)
            val workSpecId = workId.workSpecId
            // The runner entry is removed only if it is still this exact runner, so a different
            // runner registered under the same work spec id is left in place.
            if (processor.getRunner(workSpecId) === runner) processor.removeRunner(workSpecId)
            WorkLogger.get().debug(
                JobProcessor.TAG,
                JobProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule
            )
            // Listeners are called while the processor lock is still held, after the map update.
            // Each gets the generational id and the same reschedule flag.
            for (listener in processor.listeners as ArrayList<JobListener>) listener.onExecuted(workId, reschedule)
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val webView = target as WebView
                val activeCheck = source as String
                val session = extra as ClaritySession
                // The action runs through SafeRunner, with an ErrorReporter2 of kind 0 as its
                // error handler.
                SafeRunner.execute(ActionLambda(webView, activeCheck, session, 3), false, ErrorReporter2(session, 0), null)
            }
            1 -> {
                initEmojiFont()
            }
            2 -> {
                val awaitingContainerChanges = target as MutableList<d2_2>
                val operation = source as d2_2
                val controller = extra as m_2
                // The operation is passed to m_2.m only if it is still in the awaiting list, and
                // it is taken out first, so a second run for the same operation does nothing.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation)
                    m_2.m(operation)
                }
            }
            3 -> {
                val impl = target as x1_2
                val view = source as View?
                val lastInEpicenterRect = extra as Rect
                x1_2.g(view, lastInEpicenterRect)
            }
            4 -> {
                val controller: f2_2 = target as m_2
                val view = source as View?
                val animationInfo: i_2 = extra as h_2
                // The view's transition is ended before a() is called on the animation info.
                controller.a.endViewTransition(view)
                animationInfo.a()
            }
            5 -> {
                val playerSession = target as PlayerSession
                val queueBuilder = source as ListBuilder<*>
                val readingPeriod = extra as PeriodId?
                val queue = queueBuilder.build()
                val hub = playerSession.analytics as AnalyticsHub
                val player = hub.player
                val tracker = hub.queueTracker
                // The tracker keeps its own copy of the built queue.
                tracker.queue = ListCopies.copyOf(queue)
                // An empty queue leaves firstPeriod and readingPeriod unchanged. A non-empty one
                // takes its first entry as firstPeriod and requires readingPeriod to be non-null,
                // otherwise the !! throws.
                if (!queue.isEmpty()) {
                    tracker.firstPeriod = queue.get(0) as PeriodId
                    tracker.readingPeriod = readingPeriod!!
                }
                // The current period is looked up only when none is set yet; the timeline is
                // refreshed from the player either way.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPeriod(player, tracker.queue, tracker.firstPeriod, tracker.period)
                }
                tracker.updateTimeline((player as PlayerImpl).currentTimeline())
            }
            6 -> {
                val errorSource = target as SessionErrorSource
                val pair = source as Pair<*, *>
                val error = extra as Exception?
                val analytics = (errorSource.core as PlayerCore).analytics
                // The pair holds the window index first and an optional period id second; both are
                // forwarded as they are, along with the error.
                val windowIndex = pair.first as Int
                val periodId = pair.second as PeriodId?
                (analytics as AnalyticsHub).onSessionError(windowIndex, periodId, error)
            }
            7 -> {
                val dispatcher = target as AudioDispatcher
                val format = source as MediaFormat?
                val evaluation = extra as ReuseEvaluation?
                val components = dispatcher.listener as PlayerComponents
                val sdkInt = Platform.sdkInt
                val player = (dispatcher.listener as PlayerComponents).player
                val hub = player.analyticsHub as AnalyticsHub
                val eventTime = hub.createEventTime()
                // The audio and video format events (kinds 7 and 11) differ only in the event id,
                // 1009 here and 1017 there, and in the last FormatEventAction argument, 1 here and
                // 0 there. Both take a fresh event time from the hub.
                hub.sendEvent(eventTime, 1009, FormatEventAction(eventTime, format, evaluation, 1))
            }
            8 -> {
                // Kinds 8 and 9 only unpack their target and pass its window or period index and
                // its period id to the listener.
                val eventContext = target as EventContext
                val listener = source as DrmEventListener
                val error = extra as Exception?
                listener.onSessionManagerError(eventContext.windowIndex, eventContext.periodId, error)
            }
            9 -> {
                val indexedPeriod = target as IndexedPeriod
                val listener = source as SourceEventListener
                val loadInfo = extra as LoadInfo?
                listener.onLoadEvent(indexedPeriod.index, indexedPeriod.periodId as PeriodId?, loadInfo)
            }
            11 -> {
                val dispatcher = target as VideoDispatcher
                val format = source as MediaFormat?
                val evaluation = extra as ReuseEvaluation?
                val sdkInt = Platform.sdkInt
                val listener = dispatcher.listener
                val player = (listener as PlayerComponents).player
                val hub = player.analyticsHub as AnalyticsHub
                val eventTime = hub.createEventTime()
                hub.sendEvent(eventTime, 1017, FormatEventAction(eventTime, format, evaluation, 0))
            }
            12 -> {
                val database = target as QueryLoggingDatabase
                val sql = source as String
                val inputArguments = extra as List<*>
                throw NullPointerException()
            }
            13 -> {
                finishJob()
            }
            14 -> {
                AFa1aSDK.a(target as AFa1aSDK?, source as Context?, extra as Intent?)
            }
            15 -> {
                val handler = target as BrowserLoginHandler
                val request = source as LoginRequest
                val values = extra as Bundle
                try {
                    // The result bundle is validated before completing. A validation SdkException
                    // completes the request with the error and no values.
                    handler.validateResult(values, request)
                    handler.complete(request, values, null)
                } catch (e: SdkException) {
                    handler.complete(request, null, e)
                }
            }
            16 -> {
                val handler = target as NativeLoginHandler
                val request = source as LoginRequest
                val extras = extra as Bundle
                // A ServiceException reports the error type, message and status code as text. Any
                // other SdkException reports only its message, with null type and code.
                try {
                    handler.validateResult(extras, request)
                    handler.completeWithExtras(extras, request)
                } catch (e: ServiceException) {
                    val requestError = e.error
                    handler.completeWithError(
                        request,
                        requestError.errorType,
                        requestError.errorMessage(),
                        requestError.statusCode.toString()
                    )
                } catch (e: SdkException) {
                    handler.completeWithError(request, null, e.message, null)
                }
            }
            17 -> {
                val callable = target as Callable<*>
                val executor = source as Executor
                val completion = extra as TaskCompletionSource<Any?>
                val defaultExecutor = ExecutorHolder.executor
                // The callable must return a Task, whose completion is forwarded to the
                // TaskCompletionSource on the given executor. An exception from call, or a result
                // that is not a Task, fails the source instead.
                try {
                    (callable.call() as Task<Any?>).continueWith(executor, CompletionForwarder(1, completion))
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            20 -> {
                val service = target as g_2
                val intent = source as Intent?
                val completion = extra as TaskCompletionSource<Any?>
                val serviceCode = g_2.a
                // finally sets the null result even when handleIntent throws, so anything waiting
                // on the task is released; the exception still propagates out of run.
                try {
                    service.handleIntent(intent)
                } finally {
                    completion.setResult(null)
                }
            }
            21 -> {
                val assignmentLogger = target as AssignmentLogger
                val key = source as String
                val snapshot = extra as ConfigSnapshot
                val status = ConfigStatus.lastStatus
                val tracker = assignmentLogger.tracker
                val logger = (tracker.analyticsProvider as LazyProvider<*>).get() as EventLogger?
                if (logger != null) {
                    val metadata = snapshot.personalizationMetadata
                    if (metadata.length() >= 1) {
                        val configValues = snapshot.configValues
                        if (configValues.length() >= 1) {
                            val assignment = metadata.optJSONObject(key)
                            if (assignment != null) {
                                val choiceId = assignment.optString("choiceId")
                                if (!choiceId.isEmpty()) {
                                    val loggedChoices = tracker.loggedChoices as MutableMap<String, String>
                                    // The check and update happen under the map's lock, so two
                                    // runs cannot both log the same choice. For example, if key k
                                    // last logged c1, c1 again returns, while c2 replaces it and
                                    // is logged.
                                    synchronized(loggedChoices) {
                                        // Each choice is logged only once per key
                                        if (choiceId == loggedChoices.get(key)) return
                                        loggedChoices.put(key, choiceId)
                                    }
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", key)
                                    bundle.putString("arm_value", configValues.optString(key))
                                    bundle.putString("personalization_id", assignment.optString("personalizationId"))
                                    bundle.putInt("arm_index", assignment.optInt("armIndex", -1))
                                    bundle.putString("group", assignment.optString("group"))
                                    // Two events are sent in order: the full assignment, then one
                                    // carrying only the choice id.
                                    logger.logEvent("fp", "personalization_assignment", bundle)

                                    val bundle2 = Bundle()
                                    bundle2.putString("_fpid", choiceId)
                                    logger.logEvent("fp", "_fpc", bundle2)
                                }
                            }
                        }
                    }
                }
            }
            22 -> {
                val task = target as CallbackTask
                val callback = source as HttpCallback
                val response = extra as HttpResponse?
                val call = task.call as HttpCall
                // A canceled call reports failure with an IOException even when a response
                // arrived, and onResponse is skipped.
                if (call.canceler.isCanceled()) callback.onFailure(call, IOException("Canceled"))
                else callback.onResponse(call, response)
            }
            else -> {
                // Every kind without its own branch lands here and reports the stored throwable,
                // which may be null, as the failure.
                val task = target as CallbackTask
                val callback = source as HttpCallback
                val error = extra as Throwable?
                callback.onFailure(task.call as HttpCall, error)
            }
        }
    }
}
