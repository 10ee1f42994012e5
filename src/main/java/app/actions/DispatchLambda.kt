package app.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.viewbinding.ViewBinding as LayoutBinding
import androidx.arch.core.util.Function as MapFunction
/* Left out: imports of the left-out library cases below (not served); see README
import androidx.compose.ui.node.a_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.d0_2
*/

import app.ui.binding.AdReferenceBinding
/* Left out: imports of the left-out library cases below (not served); see README
import auth.LoginBehavior
*/

import co.melnoDex.app.data.local.entities.WalletFilter
import co.melnoDex.app.data.remote.WelmeTix
import co.melnoDex.app.data.remote.PostItem
import co.melnoDex.app.data.remote.Targets
import co.melnoDex.app.data.remote.UserResponse
import co.melnoDex.app.ui.conversionCampaigns.conversionCampaignAttributes.CampaignAttributesActivity
import co.melnoDex.app.ui.createAd.snapchat.designAd.CreateSnapchatAdActivity

/* Left out: imports of the left-out library cases below (not served); see README
import collectionops.CollectionOps
*/

import com.google.android.material.textfield.TextInputLayout
/* Left out: imports of the left-out library cases below (not served); see README
import com.microsoft.clarity.workers.BaseWorker

import constraint.ConstraintMeasurer
import kotlinx.coroutines.Deferred as DeferredResult
*/
import com.google.android.material.bottomsheet.BottomSheetDialog
/* Left out: imports of the left-out library cases below (not served); see README
import effects.EffectLambda
import frames.FrameState
import functional.FunctionLambda
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import geometry.Offsets
import graphics.LayerLambda
*/
import app.cashback.viewmodel.WalletFragment
import `in`.converted.flyerz.R

import java.lang.reflect.Field
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
/* Left out: imports of the left-out library cases below (not served); see README
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.name.Name

import layout.LayoutChild
import layout.PlaceScope
import login.LoginHandler
import modifier.ChainModifier
import navhost.EntryHolder
import navhost.LifecycleDisposer
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController as Controller
import androidx.navigation.NavDestination as Destination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph as Graph
import androidx.navigation.NavHostController as HostController
import navigation.NavLambdas
import androidx.navigation.NavOptionsBuilder as OptionsBuilder
import androidx.navigation.PopUpToBuilder

import paging.LoadStateSink
import androidx.paging.CombinedLoadStates as LoadStates
import androidx.paging.LoadType
import androidx.paging.PagingState
import paging.PendingRequest
import paging.RequestState

import popup.PopupDisposer
import popup.PopupLayout
import popup.PositionProvider
*/
import app.post.PostViewHolder
/* Left out: imports of the left-out library cases below (not served); see README
import androidx.activity.result.ActivityResult as PickerResult
import runtime.EffectResult
import runtime.EffectScope
import runtime.StateValue
import sequencing.SequenceFactory
import sequencing.SequenceOps

import statestore.FieldMapper
import statestore.StateSnapshot
import statestore.StateStore
import statestore.StoreObserver
import statestore.StoreState
*/

import app.search.sheets.BehaviourSearchSheet
import app.search.sheets.DemographicSearchSheet
import app.search.sheets.TargetListSheet
/* Left out: imports of the left-out library cases below (not served); see README
import typing.TypeHolder
*/
import ui.LiveDataExtensions
/* Left out: imports of the left-out library cases below (not served); see README
import utils.ListFactory
import work.WorkerFailure
*/

/**
 * Single-argument function whose behaviour is selected by [caseIndex]; [receiver] and [captured]
 * hold the values the selected case works on.
 */
class DispatchLambda(val caseIndex: Int, val `receiver`: Any?, val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
  /**
   * Cases without a result return Unit; case 11 returns whether a request was queued, case 25
   * returns the reduced state, and case 28 returns a collection. Any index not listed falls to the
   * final branch.
   */
  public override operator fun invoke(p0: Any?): Any? {
    when(caseIndex) {
      /* Left out: Compose ui text-input internals (EditCommand debug text; not served); see README
      // The command identical to the receiver is marked with " > ", and the others get three
      // spaces so the columns line up. Text commands print only the text length, not the content.
      0 -> {
        val it: EditCommandType = p0 as EditCommandType
        return StringBuilder().apply {
                append(if((`receiver` as EditCommandType?) === it) " > " else "   ")
                append(when{
                  it is EmptyState -> "CommitTextCommand(text.length=${it.annotatedText.text.length}, newCursorPosition=${it.newCursorPosition})"
                  it is SheetBinding -> "SetComposingTextCommand(text.length=${it.annotatedText.text.length}, newCursorPosition=${it.newCursorPosition})"
                  it is ToolbarBinding || it is ChannelsViewModel || it is UiState || it is CursorEditCommand
                          || it is SelectionEditCommand || it is RegionEditCommand -> it.toString()
                  else -> {
                    // simpleName is null for anonymous classes, hence the fallback label.
                    val name = it::class.simpleName

                    "Unknown EditCommand: ${name ?: "{anonymous EditCommand}"}"
                  }
                })
              }.toString()
      }
      */
      
      // Without a fragment the inflater comes from the context. The FrameLayout lets the root get
      // layout params without being attached to any parent.
      1 -> {
        val context: Context = p0 as Context
        val layoutInflater: LayoutInflater = (`receiver` as Fragment?)?.layoutInflater ?: LayoutInflater.from(context)
        val bindMethod: Function3<LayoutInflater, ViewGroup, Boolean, LayoutBinding> = captured as Function3<LayoutInflater, ViewGroup, Boolean, LayoutBinding>
        val binding: LayoutBinding = bindMethod.invoke(layoutInflater, FrameLayout(context), false)
        val root = binding.root
        // The binding is stored on its root view so it can be recovered from the view later.
        root.setTag(R.id.binding_reference, binding)
        return root
      }
      
      /* Left out: Compose ui internals (modifier node chain; not served); see README
      2 -> {
        val node: ChainModifier = p0 as ChainModifier
        (`receiver` as a_2).W(node.combine(captured as ChainModifier))
        return Unit
      }
      */
      
      /* Left out: Compose ui popup internals (not served); see README
      3 -> return invoke(p0 as EffectScope)
      */
      /* Left out: Compose constraintlayout internals (placement; not served); see README
      4 -> {
        val measurer = `receiver` as ConstraintMeasurer
        val measurables = captured as List<*>
        val frameCache = measurer.frameCache
        // The cache is filled only while empty, so later calls reuse the frames computed on the
        // first pass.
        if (frameCache.isEmpty()) {
          for (widget in measurer.root.children) {
            val layoutChild = widget.layoutChild
            if (layoutChild !is LayoutChild) {
              continue
            }
            val frame = widget.frame
            val frameWidget = frame.widget
            if (frameWidget != null) {
              frame.left = frameWidget.x()
              frame.top = frameWidget.y()
              frameWidget.x()
              frameWidget.y()
              frame.applyFrom(frameWidget.frame)
            }
            frameCache[layoutChild] = FrameState(frame)
          }
        }

        for (index in measurables.indices) {
          val measurable = measurables[index] as LayoutChild
          // The first measurable without a cached frame stops placement for it and every later
          // measurable.
          val frame = frameCache[measurable] ?: break
          val placeables = measurer.placeables
          // Frames without any layer property are placed directly, the others with a graphics layer
          if (frame.pivotX.isNaN() && frame.pivotY.isNaN() && frame.rotationX.isNaN() && frame.rotationY.isNaN()
                  && frame.rotationZ.isNaN() && frame.translationZ.isNaN() && frame.scaleX.isNaN()
                  && frame.scaleY.isNaN() && frame.alpha.isNaN()) {
            val left = frameCache[measurable]!!.left
            val top = frameCache[measurable]!!.top
            val placeable = placeables[measurable]
            // Measurables without a placeable are skipped silently.
            if (placeable != null) {
              PlaceScope.place(placeable, Offsets.pack(left, top), 0f)
            }
          } else {
            val layerBlock = LayerLambda(frame, 12)
            val left = frameCache[measurable]!!.left
            val top = frameCache[measurable]!!.top
            var zIndex = 0f
            // NaN means translationZ is unset, so the z-index stays 0.
            if (!frame.translationZ.isNaN()) {
              zIndex = frame.translationZ
            }
            val placeable = placeables[measurable]
            if (placeable != null) {
              PlaceScope.placeWithLayer(placeable, left, top, zIndex, layerBlock)
            }
          }
        }
        return Unit
      }
      */
      // Every incoming value is mapped before being set on the live data.
      6 -> {
        val liveData: MediatorLiveData<Any?> = `receiver` as MediatorLiveData<Any?>
        val mapFunction: MapFunction<Any?, Any?> = captured as MapFunction<Any?, Any?>
        liveData.setValue(mapFunction.apply(p0))

        return Unit
      }
      
      /* Left out: navigation-compose internals (default nav options; internal in NavOptionsBuilder); see README
      // Enter and exit start at -1 and may be overridden by the defaults block. Pop animations are
      // always -1.
      7 -> {
        val builder: OptionsBuilder = p0 as OptionsBuilder
        val animDefaults = NavLambdas.animDefaults
        val anim = AnimBuilder()
        anim.enter = -1
        anim.exit = -1
        animDefaults.invoke(anim)
        val enter = anim.enter
        val options = builder.options
        options.enterAnim = enter
        options.exitAnim = anim.exit
        options.popEnterAnim = -1
        options.popExitAnim = -1
        val destination = `receiver` as Destination?
        if (destination is Graph) {
          val childIterator: Iterator<*> = destination.hierarchy.iterator()
          val controller: Controller = captured as Controller
          var found = false
          while (childIterator.hasNext()) {
            val section: Destination = childIterator.next() as Destination
            val current: Destination? = controller.currentDestination
            if (section == current?.parent) {
              found = true
              break
            }
          }
          if (!found) {
            // Throws when the controller has no graph set.
            val graph: Graph = controller.graph ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
            val startNode = graph.findNode(graph.startDestinationId, true)
            val popUpToId = (SequenceOps.lastItem(SequenceFactory.iterate(NavLambdas.parentOf, startNode)) as Destination).id
            val popUpToDefaults = NavLambdas.popUpToDefaults
            builder.popUpToId = popUpToId
            builder.inclusive = false
            val popUpTo = PopUpToBuilder()
            popUpToDefaults.invoke(popUpTo)
            builder.inclusive = popUpTo.inclusive
            builder.saveState = popUpTo.saveState
          }
        }

        return Unit
      }
      */
      
      /* Left out: navigation-compose internals (NavHost effects; not served); see README
      8 -> return invoke(p0 as EffectScope)
      9 -> return invoke(p0 as EffectScope)
      */
      /* Left out: paging internals (load state sinks; private in androidx.paging); see README
      // Source and mediator states go to separate sinks.
      10 -> {
        val state: LoadStates = p0 as LoadStates
        (`receiver` as LoadStateSink).update(state.source)
        (captured as LoadStateSink).update(state.mediator)
        return Unit
      }
      */
      
      /* Left out: paging internals (access hint requests; private in androidx.paging); see README
      // An existing request of the same load type is retargeted to the new state without counting
      // as a change. Otherwise blockState 3 queues the request without reporting a change (except
      // on REFRESH), and blockState 1 or REFRESH queues it only when no error is recorded for that
      // type.
      11 -> {
        val delta: RequestState = p0 as RequestState
        val loadType: LoadType = `receiver` as LoadType
        var changed = false
        val newState: PagingState<Any, Any> = captured as PagingState<Any, Any>
        val requests = delta.requests
        val existingEntry: PendingRequest? = requests.firstOrNull { it.loadType == loadType }
        if (existingEntry != null) {
          existingEntry.pagingState = newState
        } else {
          val blockState = delta.blockStates[loadType.ordinal]
          if (blockState == 3 && loadType != LoadType.REFRESH) {
            requests.addLast(PendingRequest(loadType, newState))
          } else if (blockState == 1 || loadType == LoadType.REFRESH) {
            val errors = delta.errors
            // A refresh clears slot 0 of the errors before the check, so an earlier error there
            // does not block it.
            if (loadType == LoadType.REFRESH) {
              errors[0] = null
            }
            if (errors[loadType.ordinal] == null) {
              requests.addLast(PendingRequest(loadType, newState))
              changed = true
            }
          }
        }

        return changed
      }
      */
      
      /* Left out: coroutines / concurrent-futures internals (Deferred.asListenableFuture; not served); see README
      13 -> {
        invoke(p0 as Throwable?)
        return Unit
      }
      */
      
      16 -> {
        val newText: String = p0 as String
        val tilChangePixel = (captured as AdReferenceBinding).subtitleView as TextInputLayout
        with(CampaignAttributesActivity) { tilChangePixel.setFieldError(newText, true) }
        return Unit
      }
      
      17 -> {
        updateTargets(p0 as ArrayList<Any>)
        return Unit
      }
      
      18 -> {
        updateTargets(p0 as ArrayList<Any>)
        return Unit
      }
      
      19 -> {
        updateTargets(p0 as ArrayList<Any>)
        return Unit
      }
      
      20 -> {
        invoke(p0 as Boolean)
        return Unit
      }
      
      // The creative type is applied before the sheet is dismissed.
      21 -> {
        val type: WelmeTix = p0 as WelmeTix
        (`receiver` as CreateSnapchatAdActivity).selectCreativeType(type, true)
        (captured as BottomSheetDialog).dismiss()
        return Unit
      }
      
      22 -> {
        invoke(p0 as Boolean)
        return Unit
      }
      
      // The filter travels as JSON. The currency may be null.
      23 -> {
        val intent: Intent = p0 as Intent
        val bundle = Bundle()
        val filter = `receiver` as WalletFilter
        val currency = captured as String?
        bundle.putString("EXTRA_WALLET_FILTER", LiveDataExtensions.toJson(filter))
        bundle.putString("EXTRA_CURRENCY", currency)
        intent.putExtras(bundle)
        return Unit
      }
      
      /* Left out: lifecycle internals (LiveData observer removal; obfuscated d0_2); see README
      24 -> {
        invoke(p0 as Throwable?)
        return Unit
      }
      */
      
      /* Left out: Mavericks state store internals (impure reducer check; not served); see README
      // The reducer runs twice on the same input, so any difference between the two results means
      // it is impure. The first field that reads differently is named; if none does, a generic
      // message with both states is thrown instead.
      25 -> {
        val state: StoreState = p0 as StoreState
        val reducer: Function1<StoreState, StoreState> = `receiver` as Function1<StoreState, StoreState>
        val firstState: StoreState = reducer.invoke(state)
        val secondState: StoreState = reducer.invoke(state)
        if (firstState != secondState) {
          val difference = SequenceOps.mapItems(firstState.javaClass.declaredFields.asSequence(), FunctionLambda(FieldMapper.instance, 11)).firstOrNull { candidate ->
                    val field = candidate as Field
                    // A field that cannot be read is not reported as the difference
                    try {
                      field.get(firstState) != field.get(secondState)
                    } catch (e: Throwable) {
                      false
                    }
          } as Field?
          if (difference != null) {
            throw IllegalArgumentException("Impure reducer set on ${(captured as StateStore).javaClass.simpleName}! ${difference.name} changed from ${difference.get(firstState)} to ${difference.get(secondState)}. Ensure that your state properties properly implement hashCode.")
          }
          throw IllegalArgumentException("Impure reducer set on ${(captured as StateStore).javaClass.simpleName}! Differing states were provided by the same reducer." + "Ensure that your state properties properly implement hashCode. First state: $firstState -> Second state: $secondState")
        }

        // The stored snapshot's hash must still equal the hash recorded when it was taken,
        // otherwise the previous state object was mutated in place. The snapshot is then replaced
        // with the newly returned state.
        val checker = (captured as StateStore).mutableStateChecker
        if (checker != null) {
          val snapshot = checker.snapshot
          val snapshotState = snapshot.state
          val hashCode: Int = snapshotState.hashCode()
          require(snapshot.originalHashCode == hashCode) {
            "${snapshotState.javaClass.simpleName} was mutated. State classes should be immutable."
          }
          checker.snapshot = StateSnapshot(firstState)
        }

        return firstState
      }
      */
      
      /* Left out: Facebook login internals (login fragment result; private in the SDK); see README
      // -1 is Activity.RESULT_OK, and only then is the result handed to the login callback
      // manager. Any other result closes the activity.
      26 -> {
        val it: PickerResult = p0 as PickerResult
        val responseCode: Int = it.resultCode
        if (responseCode == -1) {
          (`receiver` as LoginHandler).callbackManager().onActivityResult(LoginBehavior.Login.requestCode(), responseCode, it.data)
        } else {
          (captured as FragmentActivity).finish()
        }

        return Unit
      }
      */
      
      /* Left out: Clarity internals (worker failure; not served); see README
      // The failure marker is stored before the exception is forwarded to the worker.
      27 -> {
        val it: Exception = p0 as Exception
        (`receiver` as Ref.ObjectRef<Any?>).element = WorkerFailure()
        (captured as BaseWorker).h(it)
        return Unit
      }
      */
      
      /* Left out: kotlin-reflect internals (private in LazyJavaClassMemberScope); see README
      // A matching descriptor name yields just that function; otherwise both lookups for the name
      // are concatenated.
      28 -> {
        val name: Name = p0 as Name
        val function: SimpleFunctionDescriptor = `receiver` as SimpleFunctionDescriptor
        return if (function.name == name) ListFactory.listOfOne(function) as Collection<*>
        else {
          val scope = captured as LazyJavaClassMemberScope
          val primitiveGetters = LazyJavaClassMemberScope.v(scope, name)
          CollectionOps.plus(LazyJavaClassMemberScope.w(scope, name), primitiveGetters)
        }
      }
      */
      
      /* Left out: kotlin-reflect internals (private in AbstractSignatureParts); see README
      else -> return (`receiver` as AbstractSignatureParts).b(p0 as Any, (captured as TypeHolder).type)
      */
      else -> return Unit
    }
  }

  /* Left out: Compose ui popup and navigation-compose internals (DisposableEffect; not served); see README
  /**
   * Case 3 updates the position right after setting the provider. Case 8 attaches the lifecycle
   * owner. The remaining cases return an effect bound to the state and entry.
   */
  fun invoke(scope: EffectScope): EffectResult {
    return when(caseIndex) {
      3 -> {
        val popup: PopupLayout = `receiver` as PopupLayout
        popup.setPositionProvider(captured as PositionProvider)
        popup.updatePosition()
        PopupDisposer()
      }

      8 -> {
        (`receiver` as HostController).setLifecycleOwner(captured as LifecycleOwner)
        LifecycleDisposer()
      }

      else -> {
        val state: StateValue = `receiver` as StateValue
        val holder: EntryHolder = captured as EntryHolder
        EffectLambda(10, state, holder)
      }
    }
  }
  */

  /* Left out: coroutines / concurrent-futures / lifecycle internals (Deferred.asListenableFuture completion, LiveData observer removal; obfuscated d0_2, not served); see README
  fun invoke(e1: Throwable?) {
    when(caseIndex) {
      // Null means normal completion and takes the value from the deferred. CancellationException
      // cancels the future, and any other throwable fails it.
      13 -> {
        val completer = `receiver` as FutureCompleter<Any?>
        if (e1 != null) {
          if (e1 is CancellationException) {
            completer.setCancelled()
          }
          else {
            completer.setException(e1)
          }
        }
        else {
          completer.set((captured as DeferredResult<*>).getCompleted())
        }

      }

      else -> (`receiver` as d0_2).b(captured as StoreObserver)
    }
  }
  */

  /**
   * Case 20 toggles the description before selecting the item.
   */
  fun invoke(enabled: Boolean) {
    when(caseIndex) {
      20 -> {
        val item = `receiver` as PostItem
        item.isAllDescriptionShown = enabled
        (captured as PostViewHolder).selectItem(item)
      }
      
      else -> {
        // Acceptance is only ever set to true here, never cleared, and the wallet refreshes either
        // way.
        if(enabled){
          (`receiver` as UserResponse).cashBack?.acceptedTerms = true
        }
        (captured as WalletFragment).refreshWallet()
      }
    }
  }

  /**
   * Each branch stores the children under the parent target's id (empty when the target is null),
   * then toggles every child in the sheet's temporary targets.
   */
  fun updateTargets(children: ArrayList<Any>) {
    when(caseIndex) {
      17 -> {
        val adapter: ArrayList<Any> = children
        val sheet = `receiver` as BehaviourSearchSheet
        val behaviourTarget: Targets? = captured as Targets?
        val parentId: String = behaviourTarget?.id ?: ""
        sheet.adapter.setChildrenForId(adapter as ArrayList<Targets>, parentId)
        adapter.forEach { (it as Targets).addRemoveTempTarget(sheet.viewModel.pendingTargets) }
      }
      
      18 -> {
        val adapter: ArrayList<Any> = children
        val sheet = `receiver` as TargetListSheet
        val behaviourTarget: Targets? = captured as Targets?
        val parentId: String = behaviourTarget?.id ?: ""
        sheet.adapter.setChildrenForId(adapter as ArrayList<Targets>, parentId)
        adapter.forEach { (it as Targets).addRemoveTempTarget(sheet.viewModel.pendingTargets) }
      }
      
      else -> {
        val adapter: ArrayList<Any> = children
        val sheet = `receiver` as DemographicSearchSheet
        val behaviourTarget: Targets? = captured as Targets?
        val parentId: String = behaviourTarget?.id ?: ""
        sheet.adapter.setChildrenForId(adapter as ArrayList<Targets>, parentId)
        adapter.forEach { (it as Targets).addRemoveTempTarget(sheet.viewModel.pendingTargets) }
      }
    }
  }

}
