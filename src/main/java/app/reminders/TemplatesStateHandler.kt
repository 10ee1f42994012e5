package app.reminders

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagingData
import app.favorites.TemplateDetailsFragment
import app.ui.clicks2.SwitchClickListener
import co.melnoDex.app.data.remote.videoCreation.VideoTemplate
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Handles three kinds of value, chosen by classId: 0 for UI state, 1 for paging data, and any
 * other value for a template id to open.
 */
class TemplatesStateHandler(
    private val videoTemplatesFragment: VideoTemplatesFragment,
    private val classId: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(state: Any?) {
        when (classId) {
            0 -> {
                val uiState = state as AdListAdapter
                val isLoading = uiState is SettingsDialogHolder
                // Runs for every state except loading, so progress is dismissed before the error
                // or content views change.
                if (!isLoading) {
                    videoTemplatesFragment.dismissProgress()
                }
                if (isLoading) {
                    videoTemplatesFragment.showProgress()
                    val binding = videoTemplatesFragment.binding!!
                    // The list's visibility is left as it was while loading.
                    binding.layoutError.root.visibility = View.GONE
                } else if (uiState is ActivityChannelsBinding) {
                    val binding = videoTemplatesFragment.binding!!
                    binding.rvTemplates.visibility = View.GONE
                    val errorBinding = binding.layoutError
                    // The error layout replaces the list, and the retry button gets its listener
                    // again each time an error arrives.
                    errorBinding.root.visibility = View.VISIBLE
                    (errorBinding.title as AppCompatTextView).text = uiState.message
                    (errorBinding.retryButton as AppCompatTextView).setOnClickListener(
                        SwitchClickListener(videoTemplatesFragment, 17)
                    )
                } else if (uiState != ChannelsViewModel.EMPTY && uiState == ChannelsViewModel.CONTENT) {
                    val binding = videoTemplatesFragment.binding!!
                    binding.layoutError.root.visibility = View.GONE
                    val contentBinding = videoTemplatesFragment.binding!!
                    contentBinding.rvTemplates.visibility = View.VISIBLE
                }
                return
            }

            1 -> {
                val pagingData = state as PagingData<VideoTemplate>?
                videoTemplatesFragment.adapter.submitData(videoTemplatesFragment.lifecycle, pagingData!!)
                return
            }

            else -> {
                // Any numeric state is accepted and widened to Long for the "video_template_id"
                // argument.
                val templateId = (state as Number).toLong()
                val supportFragmentManager = videoTemplatesFragment.requireActivity().supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                val bundle = Bundle()
                bundle.putLong("video_template_id", templateId)
                val fragment = TemplateDetailsFragment()
                fragment.arguments = bundle
                transaction.replace(com.stripe.android.R.id.fragment_container, fragment, null)
                // Put on the back stack so Back returns to the template list.
                transaction.addToBackStack(null)
                transaction.commit()
                return
            }
        }
    }
}
