package app.clarity

/* Left out: imports of the media3 internals below; see README
import analytics.AnalyticsCollector
import analytics.AnalyticsEvent2
import analytics.ErrorEvent
*/
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.View
import android.webkit.WebView
import android.widget.HorizontalScrollView
/* Left out: imports of the fragment and lifecycle internals below; see README
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.DispatchQueue
*/
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.impl.workers.ConstraintTrackingWorker
/* Left out: imports of the media3 internals below; see README
import app.bundle.ExoPlayerImpl
import app.bundle.MessageDelivery
import app.bundle.PendingMessage
import app.bundle.PlaybackException
import app.bundle.PlaybackUpdate
import app.bundle.PlayerMessage
import app.bundle.PlaylistTimeline
*/
import androidx.work.impl.constraints.ConstraintListener
import app.referral2.ScrollChannelListener
/* Left out: imports of the media3 internals below; see README
import app.tracking.ErrorListener
import app.tracking.ProcessorListener
*/
import app.ui.callbacks.TaggedCallback
/* Left out: imports of the Clarity and WorkManager internals below; see README
import app.webview.ClaritySession
import app.webview.ErrorReporter2
import app.work.WorkTask
*/
import com.microsoft.clarity.ClarityConfig
/* Left out: imports of the media3, room and WorkManager internals below; see README
import concurrent.NestedFuture
import database.TableRequest
import drm.PrepareHolder
import exceptions.Format
import exceptions.MediaSource
import exceptions.Timeline
*/
import androidx.core.provider.FontsContractCompat.FontRequestCallback
/* Left out: imports of the WorkManager internals below; see README
import foreground.ResultHolder
import futures.CancellationException
import futures.ResultFuture
*/
import androidx.core.os.HandlerCompat
/* Left out: imports of the Clarity internals below; see README
import helpers.Tasks2
*/
import java.util.Arrays
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import androidx.core.view.ViewCompat
/* Left out: imports of the Clarity and media3 internals below; see README
import metrics.MetricsCallback
import metrics.MetricsHost
import receivers.ValueReceiver
import seeking.MediaTimeline
import seeking.PlaceholderTimeline
import source.ClippedTimeline
import source.MediaPeriodHolder
*/
import androidx.fragment.app.strictmode.Violation
/* Left out: imports of the profileinstaller and WorkManager internals below; see README
import tasks.InstallTask
import tasks.SerialExecutor
import tokens.TokenManager
*/
import androidx.work.impl.constraints.trackers.ConstraintTracker
import ui.ViewUtils
/* Left out: imports of the media3 and WorkManager internals below; see README
import util.AudioSink
import util.Logger
import video.VideoSurfaceOwner
import work.Request
import work.Token
import work.TokenRegistry
import worker.WorkerFailure
*/

/**
 * Runs one of several unrelated actions selected by kind. Each kind fixes the types of first and
 * second, and a mismatched pair fails with ClassCastException when run. Any kind not listed below,
 * including 6 and 15, falls through to the scroll-sync branch.
 */
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            /* Left out: Clarity internals (Clarity SDK's own tasks and error reporters; not served); see README
            0 -> {
                val config = first as ClarityConfig
                val context = second as Context
                // Any exception from the config update goes to the update-configs error handler
                // instead of escaping run.
                Tasks2.runSafely(
                    TaskWithArgs(0, config, context),
                    false,
                    CallbackFunction.updateConfigsHandler,
                    null
                )
            }
            1 -> {
                val metrics = first as List<*>
                val host = second as MetricsHost
                // The same host both receives the metrics and reports any failure.
                Tasks2.runSafely(TaskWithArgs(2, metrics, host), false, MetricsCallback(host, 0), null)
            }
            2 -> {
                val webView = first as WebView
                val clarityCore = second as ClaritySession
                Tasks2.runSafely(
                    TaskWithArgs(7, webView, clarityCore),
                    false,
                    ErrorReporter2(clarityCore, 1),
                    null
                )
            }
            */
            /* Left out: WorkManager internals (SerialExecutorImpl; private in WorkManager); see README
            // scheduleNext sits in finally so the executor moves on to the next task even when
            // this one throws.
            3 -> {
                val serialExecutor = first as SerialExecutor
                val processor = second as Runnable
                try {
                    processor.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
                return
            }
            */
            4 -> {
                val contractImpl = first as FontRequestCallback
                val typeface = second as Typeface?
                contractImpl.onTypefaceRetrieved(typeface)
                return
            }
            /* Left out: fragment internals (DefaultSpecialEffectsController transition; internal in fragment); see README
            5 -> {
                val info = first as DefaultSpecialEffectsController.TransitionInfo
                val operation = second as SpecialEffectsController.Operation
                info.completeSpecialEffect()

                // Level 2 is Log.VERBOSE. The effect is completed first, so turning logging off
                // never delays completion.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
            }
            */
            7 -> {
                val tag = first as String?
                val e = second as Violation
                // The violation is logged and then rethrown, so this runnable ends by crashing
                // whatever thread runs it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", e)
                throw e
            }
            /* Left out: lifecycle internals (DispatchQueue; internal in lifecycle); see README
            8 -> {
                val queue = first as DispatchQueue
                val task = second as Runnable
                // offer returns false when the queue cannot take more. The task is refused loudly
                // rather than dropped, and the queue is drained only after a successful offer.
                if (!queue.queue.offer(task)) {
                    throw IllegalStateException("cannot enqueue any more runnables".toString())
                }
                queue.drainQueue()
                return
            }
            */
            /* Left out: media3 internals (ExoPlayer player, renderer and media source internals; not served); see README
            9 -> {
                val provider = first as AudioSink
                (second as ValueReceiver).accept(provider.currentValue())
            }
            10 -> {
                val playerImpl = first as ExoPlayerImpl
                val event = second as PlaybackUpdate
                // Each update acknowledges some pending operations. It is applied only once the
                // count reaches zero. For example, with 3 pending and an update acking 1, 2 remain
                // and the update is skipped.
                playerImpl.pendingOperationAcks -= event.operationAcks
                val pendingAcks = playerImpl.pendingOperationAcks
                if (event.positionDiscontinuity) {
                    playerImpl.pendingDiscontinuityReason = event.discontinuityReason
                    playerImpl.pendingDiscontinuity = true
                }
                if (event.hasPlayWhenReadyChangeReason) {
                    playerImpl.pendingPlayWhenReadyChangeReason = event.playWhenReadyChangeReason
                }
                if (pendingAcks == 0) {
                    val newTimeline = event.playbackInfo.timeline
                    // The masked window position is cleared only when the timeline goes from
                    // non-empty to empty.
                    if (!playerImpl.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        playerImpl.maskingWindowIndex = -1
                        playerImpl.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val timelineList =
                            Arrays.asList<Timeline>(*(newTimeline as PlaylistTimeline).timelines)
                        // Each timeline from the playlist maps by index onto a holder snapshot, so
                        // both lists must have the same length.
                        ViewUtils.checkState(timelineList.size == playerImpl.mediaSourceHolderSnapshots.size)
                        for (i in 0 until timelineList.size) {
                            playerImpl.mediaSourceHolderSnapshots.get(i).timeline = timelineList.get(i)
                        }
                    }
                    var newPositionRequested = false
                    // Unset time
                    var discontinuityPositionUs = -9223372036854775807L
                    if (playerImpl.pendingDiscontinuity) {
                        // A new position counts as requested only when the period changed or the
                        // discontinuity start differs from the current position.
                        newPositionRequested =
                            !event.playbackInfo.periodId.equals(playerImpl.playbackInfo.periodId) ||
                                event.playbackInfo.discontinuityStartPositionUs != playerImpl.playbackInfo.positionUs
                        if (newPositionRequested) {
                            // Ads and empty timelines keep the period-relative start. Otherwise
                            // the period's offset in its window is added, e.g. 2,000,000 us +
                            // 500,000 us = 2,500,000 us.
                            discontinuityPositionUs = if (newTimeline.isEmpty() || event.playbackInfo.periodId.isAd()) {
                                event.playbackInfo.discontinuityStartPositionUs
                            } else {
                                val startPositionUs = event.playbackInfo.discontinuityStartPositionUs
                                val periodUid = event.playbackInfo.periodId.periodUid
                                val period = playerImpl.period
                                newTimeline.getPeriodByUid(periodUid, period)
                                startPositionUs + period.positionInWindowUs
                            }
                        }
                    }
                    // This is cleared even when no new position was requested, so the next update
                    // starts fresh.
                    playerImpl.pendingDiscontinuity = false
                    playerImpl.updatePlaybackInfo(
                        event.playbackInfo,
                        1,
                        playerImpl.pendingPlayWhenReadyChangeReason,
                        newPositionRequested,
                        playerImpl.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        -1,
                        false
                    )
                }
                return
            }
            11 -> {
                val player = first as MessageDelivery
                val message = second as PendingMessage?
                try {
                    MessageDelivery.deliverMessage(message)
                    return
                } catch (e: PlaybackException) {
                    Logger.error(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    throw RuntimeException(e)
                }
            }
            12 -> {
                val player = first as WorkTask
                val event = second as String?
                val messageObj = player.target as PlayerMessage
                val collector = messageObj.player.analyticsCollector as AnalyticsCollector
                val eventTime = collector.currentEventTime()
                collector.sendEvent(eventTime, 1012, AnalyticsEvent2(eventTime, event, 0))
                return
            }
            13 -> {
                val currentMediaPeriodHolder = first as PrepareHolder
                val mediaSource = second as MediaSource?
                val mediaSourceManager = currentMediaPeriodHolder.manager
                // A session is acquired only while the manager is still prepared and this holder
                // is not released. Otherwise the call does nothing.
                if (mediaSourceManager.prepareCallsCount != 0 && !currentMediaPeriodHolder.released) {
                    // The playback looper must already be set once prepare has been called, or the
                    // !! throws.
                    val looper = mediaSourceManager.playbackLooper!!
                    currentMediaPeriodHolder.session = mediaSourceManager.acquireSession(
                        looper, currentMediaPeriodHolder.eventDispatcher, mediaSource, false
                    )
                    mediaSourceManager.preacquiredReferences.add(currentMediaPeriodHolder)
                }
                return
            }
            14 -> {
                val periodHolder = first as MediaPeriodHolder
                val mediaSourceList = second as MediaTimeline
                // A source with icy headers gets a placeholder seek map of unset duration instead
                // of the source itself.
                periodHolder.seekMap =
                    if (periodHolder.icyHeaders == null) mediaSourceList else PlaceholderTimeline(
                        -9223372036854775807L
                    )
                // An unset source duration is wrapped with the holder's own duration when that one
                // is known.
                if (mediaSourceList.getDurationUs() == -9223372036854775807L) {
                    if (periodHolder.durationUs != -9223372036854775807L) {
                        periodHolder.seekMap = ClippedTimeline(periodHolder, periodHolder.seekMap)
                    }
                }
                periodHolder.durationUs = periodHolder.seekMap.getDurationUs()
                // Live only when neither the holder's length nor the source's duration is known.
                periodHolder.isLive =
                    !periodHolder.isLengthKnown && mediaSourceList.getDurationUs() == -9223372036854775807L
                periodHolder.dataType = if (periodHolder.isLive) 7 else 1
                periodHolder.listener.onSourceInfoRefreshed(
                    periodHolder.durationUs,
                    mediaSourceList.isSeekable(),
                    periodHolder.isLive
                )
                // Preparation is finished at most once. Later refreshes only notify the listener.
                if (!periodHolder.prepared) {
                    periodHolder.maybeFinishPrepare()
                }
            }
            16 -> {
                val listener = first as ProcessorListener
                val e = second as Format?
                val sinkState = listener.sink!!
                sinkState.renderer.onVideoSizeChanged(e)
            }
            17 -> {
                val observer = first as ErrorListener
                val exception = second as Exception?
                val player = observer.listener as PlayerMessage
                val collector = player.player.analyticsCollector as AnalyticsCollector
                val eventTime = collector.currentEventTime()
                collector.sendEvent(eventTime, 1030, ErrorEvent(eventTime, exception, 1))
            }
            18 -> {
                val wrapper = first as ErrorListener
                val tag = second as Format?
                val player = wrapper.listener as PlayerMessage
                val composite = player.player
                // The size is stored before listeners are notified, so a listener reading
                // videoSize sees the new value.
                composite.videoSize = tag
                val listener = TaggedCallback(tag, 10)
                composite.listeners.sendEvent(25, listener)
            }
            19 -> {
                val renderer = first as ErrorListener
                val type = second as String?
                val player = renderer.listener as PlayerMessage
                val collector = player.player.analyticsCollector as AnalyticsCollector
                val eventTime = collector.currentEventTime()
                collector.sendEvent(eventTime, 1019, AnalyticsEvent2(eventTime, type, 1))
            }
            20 -> {
                val manager = first as VideoSurfaceOwner
                val texture = second as SurfaceTexture
                // The new surface is installed and handed to every player before the old texture
                // and surface are released. This way no player is left pointing at a released
                // surface.
                val oldTexture = manager.surfaceTexture
                val oldSurface = manager.surface
                val newSurface = Surface(texture)
                manager.surfaceTexture = texture
                manager.surface = newSurface
                // Iteration runs over a snapshot of the list, so listeners added during the loop
                // are not given the new surface.
                for (callbackList in manager.listeners as CopyOnWriteArrayList<PlayerMessage>) {
                    callbackList.player.setVideoOutput(newSurface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            */
            /* Left out: profileinstaller internals (ProfileInstallerInitializer delayed install; private in profileinstaller); see README
            21 -> {
                val installer = first as ProfileInstallerInitializer
                val context = second as Context?
                val handler: Handler =
                    if (Build.VERSION.SDK_INT >= 28) HandlerCompat.createAsync(Looper.getMainLooper()) else Handler(
                        Looper.getMainLooper()
                    )
                handler.postDelayed(
                    InstallTask(context, 1),
                    (Random().nextInt(Math.max(1000, 1)) + 5000).toLong()
                )
                return
            }
            */
            /* Left out: room internals (InvalidationTracker table request; internal in room); see README
            22 -> {
                val tableRequest = first as TableRequest
                val tables = second as Array<String>
                Arrays.copyOf(tables, tables.size)
                throw NullPointerException()
            }
            */
            /* Left out: WorkManager internals (SerialExecutorImpl, foreground and StartStopToken runnables; internal in WorkManager); see README
            23 -> {
                val command = first as Runnable
                val serialExecutor = second as SerialExecutor
                // scheduleNext sits in finally so one failing command does not stall the executor.
                try {
                    command.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
                return
            }
            24 -> {
                val request = first as Request
                val transformerContext = second as NestedFuture?
                if (request.resultFuture.value is CancellationException) {
                    transformerContext!!.cancel(true)
                }
                return
            }
            25 -> {
                val handler = first as TokenManager
                val token = second as Token
                val registry = handler.registry as TokenRegistry
                registry.stopWork(token, 3)
                return
            }
            */
            26 -> {
                val listeners = first as List<ConstraintListener<Any?>>
                val tracker = second as ConstraintTracker<Any?>
                for (listener in listeners) {
                    listener.onConstraintChanged(tracker.state)
                }
            }
            /* Left out: WorkManager internals (WorkForegroundRunnable, ConstraintTrackingWorker; private in WorkManager); see README
            27 -> {
                val futureJob = first as ResultHolder
                val resultFuture = second as ResultFuture<Any?>
                val acquisition = futureJob.future
                // A cancelled acquisition cancels the result. Otherwise the result follows the
                // worker's foreground-info future.
                if (acquisition.value !is CancellationException) {
                    resultFuture.setFuture(futureJob.worker.getForegroundInfoAsync())
                } else {
                    resultFuture.cancel(true)
                }
                return
            }
            28 -> {
                val worker = first as ConstraintTrackingWorker
                val innerFuture = second as NestedFuture
                // The constraint check and the future update happen together under worker.lock.
                // Unmet constraints yield a failure instead of the inner result.
                synchronized(worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        worker.future.set(WorkerFailure())
                    } else {
                        worker.future.setFuture(innerFuture)
                    }
                }
                return
            }
            */
            else -> {
                val scope = first as View
                val scopeView = second as HorizontalScrollView
                // Right-to-left layouts start scrolled to the end
                if (ViewCompat.getLayoutDirection(scope) == 1) {
                    // 66 is View.FOCUS_RIGHT.
                    scopeView.fullScroll(66)
                }
                // Positions are synced once now. After that, the listener keeps them in step on
                // every scroll.
                ViewUtils.updateScrollChannel(scope, scopeView)
                scopeView.getViewTreeObserver().addOnScrollChangedListener(
                    ScrollChannelListener(scope, scopeView)
                )
            }
        }
    }
}
