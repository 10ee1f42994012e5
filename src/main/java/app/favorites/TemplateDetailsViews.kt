/*
 * Maps the layout names of the video template details screen onto the generic slots of
 * ScreenBinding, AdReferenceBinding and DetailsBinding. ScreenBinding(...) passes its arguments to
 * the real constructor in a fixed order, and the extension properties read each view back from the
 * slot it landed in, casting where needed. If two arguments of the same type are swapped, the code
 * still compiles but the views go to the wrong slots. A view moved into a cast slot may fail at
 * the cast.
 */
package app.favorites

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.ScreenBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/** Builds the binding of video_template_details_fragment with its views named as in the layout. */
internal fun ScreenBinding(
    root: ConstraintLayout,
    btnContinue: MaterialButton,
    cvVideoPlayer: MaterialCardView,
    layoutAction: ConstraintLayout,
    layoutAspectRatio: ConstraintLayout,
    layoutError: AdReferenceBinding,
    layoutMain: ScrollView,
    layoutPlatform: ConstraintLayout,
    layoutVideoLanguage: ConstraintLayout,
    playerView: PlayerView,
    rvVideoAspectRatio: RecyclerView,
    rvVideoPlatform: RecyclerView,
    toolbar: DetailsBinding,
    tvLanguage: TextView,
    tvSelectAspectRatio: TextView,
    tvSelectPlatform: TextView,
    tvTitle: TextView,
): ScreenBinding = app.ui.binding.ScreenBinding(
    root, btnContinue, cvVideoPlayer, layoutAction, layoutAspectRatio, layoutError, layoutMain,
    layoutPlatform, layoutVideoLanguage, playerView, rvVideoAspectRatio, rvVideoPlatform, toolbar,
    tvLanguage, tvSelectAspectRatio, tvSelectPlatform, tvTitle
)

// The views of video_template_details_fragment, under the slots ScreenBinding gives them.
internal val ScreenBinding.btnContinue get() = submitButton as MaterialButton
/**
 * Returned as View with no cast, so callers get only View members.
 */
internal val ScreenBinding.layoutAspectRatio: View get() = mediaFrame
internal val ScreenBinding.layoutError get() = thumbnailView as AdReferenceBinding
internal val ScreenBinding.layoutMain: View get() = overlayView
internal val ScreenBinding.layoutVideoLanguage: View get() = filterInput
/**
 * The two lists sit in listView and secondaryListView, and each cast fails if its slot holds
 * something other than a RecyclerView.
 */
internal val ScreenBinding.rvVideoAspectRatio get() = listView as RecyclerView
internal val ScreenBinding.rvVideoPlatform get() = secondaryListView as RecyclerView
internal val ScreenBinding.toolbar get() = detailsPanel as DetailsBinding
internal val ScreenBinding.tvLanguage: TextView get() = titleText

// The error layout's message and retry views, and the toolbar's back button.
internal val AdReferenceBinding.tvSubtitle get() = subtitleView as TextView
/**
 * This tvTitle is the error layout's footer slot, separate from the screen's own tvTitle
 * parameter.
 */
internal val AdReferenceBinding.tvTitle: View get() = footerView
internal val DetailsBinding.ivBack: View get() = primaryView
