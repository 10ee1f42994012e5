/*
 * Shows a video template's details: its supported platforms, a list of aspect ratios, a video
 * preview, a language row and a continue button. onCreate takes the template id from the
 * arguments. onCreateView binds every required child view into a ScreenBinding, and loadData
 * attaches one TemplateDetailsCallback per LiveData so that view-model changes drive the UI. Each
 * onResume refetches the details and recomputes the continue state. The ExoPlayer is created by
 * the video-URL callback, paused and resumed with the fragment, and released with the view, along
 * with the binding and the list adapters.
 */
package app.favorites

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.ScreenBinding
import `in`.converted.flyerz.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.observe

class TemplateDetailsFragment : BaseFragment() {
    val viewModel: TemplateDetailsViewModel by viewModel()
    /**
     * Set only in onCreateView and cleared in onDestroyView; callers use !!, so any access outside
     * that window throws.
     */
    var binding: ScreenBinding? = null
    /**
     * Rebuilt by the ratios callback on every emission, and null until the first list arrives.
     */
    var aspectRatioAdapter: RatioAdapter? = null
    /**
     * At most one player is held. The video-URL callback releases the old player before storing a
     * new one, and the ratios callback and onDestroyView release it and set this field to null.
     */
    var player: ExoPlayer? = null
    /**
     * The Lazy is a field, so the same PlatformAdapter survives view recreation and is re-attached
     * by setupViews after onDestroyView detached it. Its callback is the kind-0 branch, which
     * stores a ratio list into viewModel.ratios.
     */
    val platformAdapter = lazy {
        PlatformAdapter(TemplateDetailsCallback(this, 0))
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupListeners() {
        val binding = binding!!
        binding.btnContinue.setOnClickListener(ActionClickListener(this, 0))
        binding.toolbar.ivBack.setOnClickListener(ActionClickListener(this, 1))
        binding.layoutVideoLanguage.setOnClickListener(ActionClickListener(this, 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, templateId keeps -1L; with arguments that lack the key,
        // Bundle.getLong returns 0L.
        arguments?.let {
            val templateId = it.getLong("video_template_id")
            viewModel.templateId = templateId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.video_template_details_fragment,
            container,
            false
        )
        // id is reassigned before each lookup, so when a view is missing the exception below names
        // that view; lookups stop at the first missing one.
        var id = R.id.btn_continue
        val continueButton = ViewBindings.findChildViewById(view, id) as MaterialButton?
        if (continueButton != null) {
            id = R.id.cv_video_player
            val videoCard = ViewBindings.findChildViewById(view, id) as MaterialCardView?
            if (videoCard != null) {
                id = R.id.layout_action
                val overlayLayout = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                if (overlayLayout != null) {
                    id = R.id.layout_aspect_ratio
                    val mediaFrameLayout = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                    if (mediaFrameLayout != null) {
                        id = R.id.layout_error
                        val errorView = ViewBindings.findChildViewById<View>(view, id)
                        if (errorView != null) {
                            // The error view and the toolbar view are bound into their own nested
                            // binding objects instead of being stored as plain views.
                            val errorBinding = AdReferenceBinding.bindImageStatus(errorView)
                            id = R.id.layout_main
                            val overlayView = ViewBindings.findChildViewById(view, id) as ScrollView?
                            if (overlayView != null) {
                                id = R.id.layout_platform
                                val detailsFrameLayout = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                                if (detailsFrameLayout != null) {
                                    id = R.id.layout_video_language
                                    val mediaFrame = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                                    if (mediaFrame != null) {
                                        id = R.id.player_view
                                        val playerPanel = ViewBindings.findChildViewById(view, id) as PlayerView?
                                        if (playerPanel != null) {
                                            id = R.id.rv_video_aspect_ratio
                                            val listRecycler = ViewBindings.findChildViewById(view, id) as RecyclerView?
                                            if (listRecycler != null) {
                                                id = R.id.rv_video_platform
                                                val secondaryListRecycler = ViewBindings.findChildViewById(view, id) as RecyclerView?
                                                if (secondaryListRecycler != null) {
                                                    id = R.id.toolbar
                                                    val headerView = ViewBindings.findChildViewById<View>(view, id)
                                                    if (headerView != null) {
                                                        val headerBinding = DetailsBinding.bindToolbar(headerView)
                                                        id = R.id.tv_language
                                                        val secondaryTitle = ViewBindings.findChildViewById(view, id) as TextView?
                                                        if (secondaryTitle != null) {
                                                            id = R.id.tv_select_aspect_ratio
                                                            val listSubtitle = ViewBindings.findChildViewById(view, id) as TextView?
                                                            if (listSubtitle != null) {
                                                                id = R.id.tv_select_platform
                                                                val bodyText = ViewBindings.findChildViewById(view, id) as TextView?
                                                                if (bodyText != null) {
                                                                    id = R.id.tv_subtitle
                                                                    // tv_subtitle must be present for the screen to
                                                                    // bind, but it is not kept in ScreenBinding.
                                                                    if (ViewBindings.findChildViewById(view, id) as TextView? != null) {
                                                                        id = R.id.tv_title
                                                                        val detailsTitle = ViewBindings.findChildViewById(view, id) as TextView?
                                                                        if (detailsTitle != null) {
                                                                            // The inflated root must itself be a
                                                                            // ConstraintLayout; any other root type fails this
                                                                            // cast.
                                                                            val screenRoot = view as ConstraintLayout
                                                                            val detailsScreen = ScreenBinding(
                                                                                root = screenRoot,
                                                                                btnContinue = continueButton,
                                                                                cvVideoPlayer = videoCard,
                                                                                layoutAction = overlayLayout,
                                                                                layoutAspectRatio = mediaFrameLayout,
                                                                                layoutError = errorBinding,
                                                                                layoutMain = overlayView,
                                                                                layoutPlatform = detailsFrameLayout,
                                                                                layoutVideoLanguage = mediaFrame,
                                                                                playerView = playerPanel,
                                                                                rvVideoAspectRatio = listRecycler,
                                                                                rvVideoPlatform = secondaryListRecycler,
                                                                                toolbar = headerBinding,
                                                                                tvLanguage = secondaryTitle,
                                                                                tvSelectAspectRatio = listSubtitle,
                                                                                tvSelectPlatform = bodyText,
                                                                                tvTitle = detailsTitle
                                                                            )
                                                                            binding = detailsScreen
                                                                            return screenRoot
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a layout without
        // rv_video_platform reports that id's resource name here.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the selection on teardown means a recreated view starts with continue disabled
        // until a ratio is picked again.
        viewModel.selectRatio("")
        // The player is stopped and released before the reference is dropped, since the PlayerView
        // it drives is going away with the view.
        player?.apply {
            playWhenReady = false
            release()
        }
        player = null
        // The adapters are detached before the binding is dropped; the platform adapter itself
        // stays in the Lazy for reuse.
        binding!!.rvVideoPlatform.adapter = null
        binding!!.rvVideoAspectRatio.adapter = null
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused without releasing the player, so onResume can continue with the same
        // player.
        player?.playWhenReady = false
        player?.playbackState
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
        player?.playbackState
        // Refetches on every resume, so returning to this screen reloads the details and runs the
        // kind-1 callback again; a templateId never set from arguments is sent as -1.
        viewModel.getVideoTemplateDetails(viewModel.templateId)
        // Recomputes the flag from the current selection and template.videoLanguage, so the button
        // is correct before any new ratio is picked.
        viewModel.updateContinueState()
    }

    override fun setupViews() {
        val binding = binding!!
        binding.btnContinue.apply {
            // The tint follows the button's current enabled state, using the same two colours that
            // the kind-3 callback applies.
            val id = when {
                isEnabled -> R.color.color_1E3BA2
                else -> R.color.color_8F9BB3
            }
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), id))
        }
        binding.rvVideoPlatform.adapter = platformAdapter.value
        // Language codes 1, 2 and 3 map to Arabic, English and Portuguese; -1 or any other code
        // shows the select-language prompt. For example, 3 gives the Portuguese label.
        val language = when (viewModel.template.videoLanguage) {
            1 -> R.string.arabic
            2 -> R.string.english
            3 -> R.string.portuguese
            else -> R.string.select_the_video_language
        }
        binding.tvLanguage.text = getString(language)
    }

    override fun loadData() {
        // Kinds 1 to 4 pair with detailsState, ratios, continueEnabled and videoUrl in that order,
        // and kind 0 belongs to the platform adapter; a mismatched pair would fail the casts
        // inside the callback.
        var callback = TemplateDetailsCallback(this, 1)
        observe(viewModel.detailsState, callback)

        callback = TemplateDetailsCallback(this, 2)
        observe(viewModel.ratios, callback)

        callback = TemplateDetailsCallback(this, 3)
        observe(viewModel.continueEnabled, callback)

        callback = TemplateDetailsCallback(this, 4)
        observe(viewModel.videoUrl, callback)
    }
}
