/*
 * Bundles four single-argument bodies in one class, where kind picks how the five captured fields
 * are cast. Kinds 0 and 2 are dispose-effect bodies: kind 0 registers an activity-result launcher
 * and kind 2 attaches a popup window, and each returns a DisposeAction. Kind 1 draws the content
 * and then a cursor line. Any other kind builds a screen transition and tracks each stack entry's
 * z-index in a shared map.
 */
package app.ui.callbacks

import android.view.WindowManager
import androidx.activity.result.ActivityResultRegistry
import animation.AnimatedValue
import drawing.ContentDrawer
import drawutil.DrawLines
import geometry.Bounds
import geometry.SizeMath
import kotlin.jvm.internal.Lambda
import navigation.StackEntry
import navstate.NavigationState
import offsets.OffsetPacking
import paint.StrokeBrush
import popup.PopupConfig
import popup.PopupLayout
import resultcontract.ResultContract
import runtime.DisposableScope
import runtime.DisposeResult
import runtime.StateValue
import textfield.CursorDefaults
import textfield.EditorState
import textinput.EditorValue
import textinput.OffsetMapper
import transitions.EnterAnim
import transitions.ExitAnim
import transitions.TransitionScope
import transitions.TransitionSpec
import unit.LayoutDirectionKind

/** Single-argument lambda shared by activity-result, cursor-drawing, popup and screen-transition code; [kind] selects the body. */
class ComposeLambda(
	val source: Any?,
	val callback: Any?,
	val key: Any?,
	val state: Any?,
	val extra: Any?,
	val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

	/**
	 * Stores popupId in key and properties in state, which are the slots the popup branch of the
	 * DisposableScope overload reads back.
	 */
	constructor(popup: PopupLayout, callback: () -> Any?, properties: PopupConfig, popupId: String, direction: LayoutDirectionKind) :
		this(popup, callback, popupId, properties, direction, 2)

	@Suppress("UNCHECKED_CAST")
	override fun invoke(param: Any?): Any? {
		when (kind) {
			// Kinds 0 and 2 delegate to the DisposableScope overload below.
			0 -> return invoke(param as DisposableScope)
			1 -> {
				val scope = param as ContentDrawer
				scope.drawContent()
				val alpha = ((source as AnimatedValue).getCurrent() as Number).toFloat().coerceIn(0.0f, 1.0f)
				// Alpha is clamped to 0..1, and a fully transparent cursor is not drawn at all.
				if (alpha != 0.0f) {
					val mapping = callback as OffsetMapper
					val selection = (key as EditorValue).selection
					// The upper 32 bits of the packed selection give the offset, which is mapped
					// into transformed text before the cursor is located.
					val offset = mapping.originalToTransformed((selection shr 32).toInt())
					val layout = (state as EditorState).getLayoutResult()?.layout
					// Without a layout result, the cursor falls back to an all-zero rectangle.
					val cursorRect = if (layout != null) layout.getCursorRect(offset) else Bounds(0.0f, 0.0f, 0.0f, 0.0f)
					val width = scope.dpToPx(CursorDefaults.cursorWidth)
					// Half the stroke width is added to the left edge so the line is centred on x,
					// with the draw-area width less half the stroke as the other bound.
					val halfWidth = width / 2
					val x = kotlin.ranges.a_2.k(cursorRect.left + halfWidth, SizeMath.width(scope.drawParams.size()) - halfWidth)
					val start = OffsetPacking.offsetOf(x, cursorRect.top)
					val end = OffsetPacking.offsetOf(x, cursorRect.bottom)
					DrawLines.drawLine(scope, extra as StrokeBrush, start, end, width, alpha, 432)
				}
				return Unit
			}
			2 -> return invoke(param as DisposableScope)
			else -> {
				val scope = param as TransitionScope
				var zIndex = 0.0f
				val transform: TransitionSpec
				if (((extra as StateValue<*>).value as List<*>).contains(scope.initialState)) {
					val zIndices = source as MutableMap<Any?, Any?>
					// An entry seen for the first time is recorded at z-index 0.
					val stored = zIndices[(scope.initialState as StackEntry).key] as Float?
					if (stored != null) {
						zIndex = stored
					} else {
						zIndices[(scope.initialState as StackEntry).key] = 0.0f
					}
					// moving to another entry shifts the layer one step back or forward
					if ((scope.targetState as StackEntry).key != (scope.initialState as StackEntry).key) {
						if ((callback as NavigationState).isBack.value as Boolean) {
							// For example, moving from an entry stored at 2 gives the target 3
							// going forward, or 1 going back.
							zIndex -= 1.0f
						} else {
							zIndex += 1.0f
						}
					}
					zIndices[(scope.targetState as StackEntry).key] = zIndex
					transform = TransitionSpec(
						(key as (Any?) -> Any?).invoke(scope) as EnterAnim,
						(state as (Any?) -> Any?).invoke(scope) as ExitAnim,
						zIndex,
						8
					)
				} else {
					// When the initial entry is not in the list, default enter and exit animations
					// are used at z-index 0.
					transform = TransitionSpec(EnterAnim.DEFAULT_VALUE, ExitAnim.DEFAULT_VALUE, 0.0f, 12)
				}
				return transform
			}
		}
	}

	@Suppress("UNCHECKED_CAST")
	operator fun invoke(scope: DisposableScope): DisposeResult {
		when (kind) {
			0 -> {
				val holder = source as LauncherHolder
				val registry = callback as ActivityResultRegistry
				val registryKey = key as String
				val contract = state as ResultContract<Any?, Any?>
				val launcherState = extra as StateValue<*>
				holder.launcher = registry.register(registryKey, contract, TaggedCallback(launcherState, 0))
				return DisposeAction(holder, 0)
			}
			else -> {
				val popup = source as PopupLayout
				val params: WindowManager.LayoutParams = popup.params
				// The view is attached to the window manager first, and then its callback, config,
				// id and direction are applied.
				popup.windowManager.addView(popup, params)
				popup.updateParameters(callback as () -> Any?, state as PopupConfig, key as String, extra as LayoutDirectionKind)
				return DisposeAction(popup, 10)
			}
		}
	}
}
