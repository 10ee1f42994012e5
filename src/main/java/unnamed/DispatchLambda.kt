package unnamed

import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText
/* Left out: imports of the left-out library cases below (not served); see README
import callbacks.SwitchCallback
*/
import co.melnoDex.app.data.remote.MyAdsChannels
import co.melnoDex.app.data.remote.PrecedentInterest
import co.melnoDex.app.data.remote.BriraRoAd
import co.melnoDex.app.data.remote.Targets
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.interests.SnapChatInterestsActivity
import co.melnoDex.app.ui.details.facebookdetails.DetailsActivity
import co.melnoDex.app.ui.details.snapchatdetails.SnapchatDetailsActivity
import co.melnoDex.app.ui.main.mywallet.refundrequest.RefundRequestActivity
import com.google.gson.Gson
/* Left out: imports of the left-out library cases below (not served); see README
import com.stripe.android.ui.core.elements.menu.MenuKt
*/
import retrofit2.converter.gson.GsonConverterFactory
import app.ui.dialog.SuccessDialog as SuccessDialogFactory
/* Left out: imports of the left-out library cases below (not served); see README
import execution.TaskRunner
import graphics.TransformOrigin
*/
import `in`.converted.flyerz.R
import app.briraro.ui.BriraRoDialog
import java.util.Objects
import kotlin.jvm.internal.Lambda
/* Left out: imports of the left-out library cases below (not served); see README
import modifier.BiasAlignment
import modifier.BiasHorizontalAlignment
import modifier.BiasVerticalAlignment
import modifier.ComposedModifier
import modifier.Modifier
import modifier.ModifierCompanion
import modifier.ModifierElement
*/
import ads.ui.AdsViewModel
import okhttp3.OkHttpClient as HttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
/* Left out: imports of the left-out library cases below (not served); see README
import packing.OffsetPacking
import paging.HintState
import paging.LoadType
import paging.ViewportHint
import platform.AndroidViewHolder
import platform.ComposeHostView
*/
import precedent.interests.BriraRoFragment
import retrofit2.Retrofit
import runnables.IndexedRunnable
/* Left out: imports of the left-out library cases below (not served); see README
import runtime.Composer
import runtime.ComposerImpl
import runtime.RuntimeErrors
import runtime.SnapshotMutableState
import snapshots.Snapshot
import snapshots.SnapshotStateObserver
*/
import interests2.SuggestedInterestsFragment
/* Left out: imports of the left-out library cases below (not served); see README
import tasks.CapturedTask
*/
import app.favorites.TemplateDetailsFragment
/* Left out: imports of the left-out library cases below (not served); see README
import textinput.AndroidTextInputService
import textinput.PlatformTextInput
import textinput.TextInputAdapter
import textinput.TextInputPluginFactory
import textinput.TextInputService
import ui.HintPriority
import unit.IntOffset
import unit.IntRect
import unit.IntSize
import unit.LayoutDirection
*/
import app.dashboard2.WalletBottomSheet

/**
 * Two-argument lambda shared by several call sites: [kind] selects the behaviour and
 * [receiver] carries the captured value it works on.
 */
class DispatchLambda(
    val receiver: Any?,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            /* Left out: Compose material internals (dropdown menu origin; not served); see README
            0 -> {
                val parentBounds = p1 as IntRect
                val menuBounds = p2 as IntRect
                val state = receiver as SnapshotMutableState
                val origin = MenuKt.calculateTransformOrigin(parentBounds, menuBounds)
                state.value = TransformOrigin(origin)
                return Unit
            }
            */
            /* Left out: Compose ui internals (alignment offsets; not served); see README
            1, 2, 3 -> {
                val d1 = calculateOffset((p1 as IntSize).packedValue, p2 as LayoutDirection)
                return IntOffset(d1)
            }
            */
            /* Left out: Compose runtime internals (composable bodies; not served); see README
            // Kind 8 reaches the else branch of the composable overload.
            4, 5, 8 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            */
            /* Left out: Compose runtime internals (snapshot observer; not served); see README
            6 -> {
                val applied = p1 as Set<*>
                p2 as Snapshot
                val observer = receiver as SnapshotStateObserver
                // Merge the applied set into the pending changes; drain them once the swap succeeds.
                while (true) {
                    val pendingChanges = observer.pendingChanges
                    val old = pendingChanges.get()
                    // A single pending set is stored as is, two become a list, and further ones
                    // are appended. Any other stored type is a failure.
                    val data: Collection<*> = when (old) {
                        null -> applied
                        is Set<*> -> listOf(old, applied)
                        is List<*> -> old + listOf(applied)
                        else -> RuntimeErrors.fail("Unexpected notification")
                    }
                    // The inner loop retries the swap only while the slot still holds `old`. If
                    // another thread replaced it, the outer loop rebuilds `data` from the new
                    // value so that no applied set is lost.
                    do {
                        if (pendingChanges.compareAndSet(old, data)) {
                            // The swap succeeded, so this set is queued. The callback is scheduled
                            // only when draining reports true, and the method returns after
                            // exactly one successful swap.
                            if (SnapshotStateObserver.drainChanges(observer)) {
                                observer.onChangedExecutor.invoke(SwitchCallback(observer, 14))
                            }
                            return Unit
                        }
                    } while (pendingChanges.get() === old)
                }
            }
            */
            /* Left out: Compose ui internals (composed modifiers; not served); see README
            7 -> {
                val acc = p1 as Modifier
                var element: Modifier = p2 as ModifierElement
                // A composed element is first built by calling its factory with this lambda's
                // composer. Plain elements are chained unchanged, so a fold keeps their order.
                if (element is ComposedModifier) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = element.factory as Function3<Any?, Any?, Any?, Any?>
                    val composer = receiver as Composer
                    element = com.bumptech.glide.c_2.V(
                        composer,
                        factory.invoke(ModifierCompanion.INSTANCE, composer, 0) as Modifier
                    )
                }
                return acc.then(element)
            }
            */
            /* Left out: Compose ui text-input internals (not served); see README
            9 -> {
                p1 as TextInputPluginFactory
                val platformTextInput = p2 as PlatformTextInput
                val view = receiver as ComposeHostView
                val platformService = AndroidTextInputService(view, platformTextInput)
                // Both the service and the adapter receive the same platform service instance.
                return TextInputAdapter(TextInputService(platformService), platformService)
            }
            */
            /* Left out: paging internals (viewport hints; private in androidx.paging); see README
            10 -> {
                val prependHint = p1 as HintState
                val appendHint = p2 as HintState
                val hint = receiver as ViewportHint
                // Prepend and append are checked independently, so one hint may replace both. A
                // flow emits only when its stored hint is replaced.
                if (HintPriority.shouldPrioritizeOver(hint, prependHint.value, LoadType.PREPEND)) {
                    prependHint.value = hint
                    prependHint.flow.emit(hint)
                }
                if (HintPriority.shouldPrioritizeOver(hint, appendHint.value, LoadType.APPEND)) {
                    appendHint.value = hint
                    appendHint.flow.emit(hint)
                }
                return Unit
            }
            */
            11 -> {
                val scope = p1 as Scope
                p2 as DefinitionParameters
                val gson = receiver as Gson?
                val client = scope.get<HttpClient>(HttpClient::class, null, null)
                val builder = Retrofit.Builder()
                builder.baseUrl(System.getProperty("api.base.url", "https://app.example/api/"))
                // The client is checked before gson. A null gson therefore throws after the base
                // URL and client are already set, and the builder is never built.
                Objects.requireNonNull(client, "client == null")
                builder.client(client)
                if (gson == null) {
                    throw NullPointerException("gson == null")
                }
                val converterFactory = GsonConverterFactory.create(gson)
                builder.addConverterFactory(converterFactory)
                return builder.build()
            }
            12 -> {
                val briraRoAdId = p1 as String?
                val newInterests = p2 as List<Targets>
                val fragment = receiver as BriraRoFragment
                val adapter = fragment.adapter
                for (interest in adapter.snapshot().items as List<PrecedentInterest>) {
                    val ad: BriraRoAd? = interest.ad
                    // Every interest is reselected, so at most the ones matching this ad id stay
                    // selected. A null id matches interests whose ad or ad id is null.
                    interest.isSelected = ad?.id == briraRoAdId
                    if (interest.isSelected) {
                        // Each selected interest gets its own copy, so later changes to the
                        // caller's list are not shared.
                        interest.interests = ArrayList(newInterests)
                    }
                }
                adapter.notifyDataSetChanged()
                // If savedInterests is null, nothing is recorded.
                fragment.savedInterests?.oldInterests = ArrayList(newInterests)
                fragment.savedInterests?.selectedAdId = briraRoAdId
                return Unit
            }
            // Kind 15 reaches the else branch of onTargetSelected.
            13, 14, 15 -> {
                onTargetSelected((p1 as Number).toInt(), p2 as Targets)
                return Unit
            }
            // Kind 21 reaches the else branch of onResultReady.
            16, 17, 21 -> {
                onResultReady(p1 as String, p2 as String)
                return Unit
            }
            18 -> {
                val rejectedMyAdChannels = p1 as List<MyAdsChannels>
                val json = p2 as String
                // An empty list selects nothing but is still posted.
                val channel = rejectedMyAdChannels.firstOrNull()
                if (channel != null) {
                    channel.isSelected = true
                }
                val adsViewModel = receiver as AdsViewModel
                // Rejected ads are posted before the ads JSON.
                adsViewModel.rejectedAds.postValue(rejectedMyAdChannels)
                adsViewModel.myAds.postValue(json)
                return Unit
            }
            // Kind 20 reaches the else branch of onNameSelected.
            19, 20 -> {
                onNameSelected((p1 as Number).toInt(), p2 as String)
                return Unit
            }
            /* Left out: library internals (no app caller; TaskRunner/CapturedTask are no app or served class); see README
            else -> {
                // Every kind not listed above ends here.
                p1 as String?
                val p = p2 as Int?
                val list = receiver as List<*>?
                TaskRunner.run(CapturedTask(8, p, list))
                return Unit
            }
            */
            else -> return Unit
        }
    }

    /**
     * Removes the target at index from the receiver's adapter, chosen by kind 13, 14 or otherwise.
     */
    fun onTargetSelected(index: Int, targets: Targets) {
        when (kind) {
            13 -> {
                // A null adapter skips the removal. Unlike kinds 14 and 15, no empty-state update
                // follows.
                val adapter = (receiver as BriraRoDialog).adapter
                if (adapter != null) {
                    adapter.removeItem(index, targets)
                }
            }
            14 -> {
                val fragment = receiver as SuggestedInterestsFragment
                fragment.adapter.removeItem(index, targets)
                fragment.updateEmptyState()
            }
            else -> {
                val activity = receiver as SnapChatInterestsActivity
                activity.adapter.removeItem(index, targets)
                activity.updateEmptyState()
            }
        }
    }

    /**
     * Applies a picked name: kind 19 fills the refund form, any other kind forwards it to the
     * wallet sheet.
     */
    fun onNameSelected(index: Int, name: String) {
        when (kind) {
            19 -> {
                val activity = receiver as RefundRequestActivity
                val viewModel = activity.getTransactionsViewModel()
                viewModel.selectedIndex = index
                (activity.binding.etWalletType as AppCompatEditText).setText(name)
                val walletTypeError: View = activity.binding.tvWalletTypeError
                // Picking a reason hides the wallet type error.
                walletTypeError.visibility = View.GONE
            }
            else -> {
                val walletSheet = receiver as WalletBottomSheet
                val listener = walletSheet.listener
                // The listener runs before the sheet is dismissed.
                listener.invoke(index, name)
                walletSheet.dismiss()
            }
        }
    }

    /**
     * Handles two string results whose meaning depends on kind.
     */
    fun onResultReady(last: String, all: String) {
        when (kind) {
            16 -> {
                val days = last
                val budget = all
                val activity = receiver as DetailsActivity
                val viewModel = activity.viewModel
                val adId = activity.adId ?: ""
                viewModel.fetchAdDetails(adId)
                val hasUpdated = activity.hasUpdated
                // When hasUpdated is set, the created message replaces the budget message. That
                // message takes budget first, then days.
                val msg = if (hasUpdated) {
                    activity.getString(R.string.ai_ad_created)
                } else {
                    activity.getString(R.string.s_budget_updated_successfully, budget, days)
                }
                // The success dialog is shown only for a non-blank message.
                if (msg != null && !msg.isBlank()) {
                    val fm = activity.getSupportFragmentManager()
                    SuccessDialogFactory.newInstance(msg, null).show(fm, "SuccessMessageDialog")
                }
            }
            17 -> {
                val activity = receiver as SnapchatDetailsActivity
                val viewModel = activity.viewModel
                val adId = activity.adId ?: ""
                viewModel.loadSnapchatAdDetails(adId)
                val msg = activity.getString(R.string.ai_ad_created)
                if (msg != null && !msg.isBlank()) {
                    val fm = activity.getSupportFragmentManager()
                    SuccessDialogFactory.newInstance(msg, null).show(fm, "SuccessMessageDialog")
                }
            }
            else -> {
                val ratioId = last
                val url = all
                val fragment = receiver as TemplateDetailsFragment
                fragment.viewModel.selectRatio(ratioId)
                val viewModel = fragment.viewModel
                viewModel.videoUrl.value = url
                // Throws if the fragment's binding is already null.
                val binding = fragment.binding!!
                val scroll = binding.overlayView as ScrollView
                // Deferred to the scroll view's queue instead of running inline.
                scroll.post(IndexedRunnable(fragment, 2))
            }
        }
    }

    /* Left out: Compose runtime internals (composable body; not served); see README
    /**
     * Composable body for kinds 4, 5 and 8.
     */
    fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            4 -> {
                // When the masked flags equal 2 and the composer is skipping, the whole group is
                // skipped and the content never runs.
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                val content = receiver as Function3<Any?, Any?, Any?, Any?>
                content.invoke(ModifierCompanion.INSTANCE, composer, 54)
            }
            5 -> {
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                Failures.fail(receiver)
            }
            else -> {
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                (receiver as AndroidViewHolder).Content(composer, 8)
            }
        }
    }
    */

    /* Left out: Compose ui internals (alignment offsets; not served); see README
    /**
     * Kind 1 reads only the height and kind 3 only the width. For width 100 and height 50 the
     * packed value is (100 shl 32) or 50, so kind 1 aligns within 50 and kind 3 within 100.
     */
    fun calculateOffset(offset: Long, layoutDirection: LayoutDirection): Long {
        when (kind) {
            1 -> {
                // The low 32 bits of the packed size hold the height.
                val y = (receiver as BiasVerticalAlignment).align(0, (offset and 0xffffffffL).toInt())
                return OffsetPacking.pack(0, y)
            }
            2 -> {
                return (receiver as BiasAlignment).align(0L, offset, layoutDirection)
            }
            else -> {
                // The high 32 bits of the packed size hold the width.
                val x = (receiver as BiasHorizontalAlignment).align(0, (offset shr 32).toInt(), layoutDirection)
                return OffsetPacking.pack(x, 0)
            }
        }
    }
    */
}
