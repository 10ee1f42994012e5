/*
 * Routes each value the details fragment observes to the matching screen update, picking the
 * branch by the kind number fixed at construction. The fragment creates kinds 1 to 4 as LiveData
 * observers in loadData, and kind 0 as the platform adapter's callback. Kinds 0 and 2 pass their
 * list to the typed invoke overload, which branches on kind again. Kind 0 stores the list in
 * viewModel.ratios, which then fires the kind-2 observer. The error branch and kinds 2, 3 and 4
 * dereference fragment.binding with !!, so they throw if they run after onDestroyView has cleared
 * it.
 */
package app.favorites

import co.melnoDex.app.data.remote.videoCreation.Ratio as VideoAspectRatioResponse
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.videoCreation.VideoTemplateData
import `in`.converted.flyerz.R
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState
import unnamed.DispatchLambda

// One observer type for the fragment; [kind] selects which LiveData it handles.
class TemplateDetailsCallback(
    private val fragment: TemplateDetailsFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * Each cast assumes the payload type of the value source paired with this kind, so a
     * mismatched pairing fails with ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> invoke(p1 as List<VideoAspectRatioResponse>?)
            1 -> {
                val resultState = p1 as ResultState
                val isLoading = resultState is LoadingState
                // Any state other than LoadingState closes the progress first, so both success and
                // error end with it hidden.
                if (!isLoading) {
                    fragment.dismissProgress()
                }
                when {
                    isLoading -> fragment.showProgress()
                    resultState is SuccessState -> {
                        // Success copies the response's template fields into the view model's
                        // shared template object; a null response or template writes null into
                        // each field rather than skipping the update.
                        val template = (resultState.data as BaseResponse<VideoTemplateData>?)?.data
                        // Reading platformAdapter.value creates the adapter here if setupViews has
                        // not yet done so.
                        fragment.platformAdapter.value.submitList(template?.template?.supportedPlatForms)
                        fragment.viewModel.template.templateImage = template?.template?.image
                        fragment.viewModel.template.templateName = template?.template?.name
                        fragment.viewModel.template.templateDescription = template?.template?.description
                        fragment.viewModel.template.modifications = template?.template?.modifications?.toMutableList()
                        fragment.viewModel.template.cost = template?.cost
                        fragment.viewModel.template.availableFreeTrails = template?.availableFreeTrails
                        fragment.viewModel.template.restOfFreeTrial = template?.restOfFreeTrial
                    }
                    // Error hides the main scroll view, shows the error layout with the state's
                    // message, and attaches a fresh title click listener each time an error
                    // arrives.
                    resultState is ErrorState -> {
                        val binding = fragment.binding!!
                        binding.layoutMain.isVisible = false
                        val layoutError = binding.layoutError
                        layoutError.root.isVisible = true
                        layoutError.tvSubtitle.text = resultState.message
                        layoutError.tvTitle.setOnClickListener(
                            ActionClickListener(fragment, 3)
                        )
                    }
                }
            }
            2 -> invoke(p1 as List<VideoAspectRatioResponse>?)
            3 -> {
                val enabled = p1 as Boolean?
                val binding = fragment.binding!!
                // A null flag falls to the else branch, so the button is disabled and given the
                // disabled tint unless the value is exactly true.
                when (enabled) {
                    true -> {
                        binding.btnContinue.apply {
                            isEnabled = true
                            backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(fragment.requireContext(), R.color.color_1E3BA2)
                            )
                        }
                    }
                    else -> {
                        binding.btnContinue.apply {
                            isEnabled = false
                            backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(fragment.requireContext(), R.color.color_8F9BB3)
                            )
                        }
                    }
                }
            }
            else -> {
                val videoUrl = p1 as String?
                val videoUrl2 = videoUrl ?: ""
                // The earlier player is released before a new one is built, so each URL emission
                // leaves one player attached to playerView.
                fragment.player?.release()
                val exoPlayer = ExoPlayer.Builder(fragment.requireContext()).build()
                fragment.player = exoPlayer
                (fragment.binding!!.playerView as PlayerView).player = exoPlayer
                // A null URL is played as an empty URI, while templateUrl below keeps the raw
                // value, null included.
                exoPlayer.setMediaItem(MediaItem.fromUri(videoUrl2))
                exoPlayer.prepare()
                val listener = VideoPlayerListener()
                exoPlayer.addListener(listener)
                fragment.viewModel.template.templateUrl = videoUrl
            }
        }
    }

    operator fun invoke(ratios: List<VideoAspectRatioResponse>?) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.ratios.value = ratios
                // A blank id clears the selection, which recomputes continueEnabled to false.
                fragment.viewModel.selectRatio("")
            }
            else -> {
                // Each new ratio list gets a fresh RatioAdapter that replaces the one the fragment
                // held.
                val callback = DispatchLambda(fragment, 21)
                fragment.aspectRatioAdapter = RatioAdapter(callback)
                val binding = fragment.binding!!
                val adapter = fragment.aspectRatioAdapter
                binding.rvVideoAspectRatio.adapter = adapter
                fragment.viewModel.continueEnabled.value = false
                // Stops and releases the preview and drops the reference; no player exists again
                // until videoUrl emits.
                fragment.player?.apply {
                    playWhenReady = false
                    release()
                }
                fragment.player = null
                val adapter2 = fragment.aspectRatioAdapter
                adapter2?.submitList(ratios)
                binding.layoutAspectRatio.isVisible = true
            }
        }
    }
}
