/*
 * One callback type serves three observers, chosen by classId: 0 renders a VideoTemplatesUiState
 * onto the fragment's views, 1 hands a PagingData to the fragment's adapter, and any other value
 * opens a details screen for a template id. The UI-state case dereferences the fragment's binding
 * with !!, so it must only run while the view exists.
 */
package app.reminders

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagingData
import app.favorites.TemplateDetailsFragment
import app.ui.clicks2.SwitchClickListener
import `in`.converted.flyerz.R
import co.melnoDex.app.data.remote.videoCreation.VideoTemplate
import kotlin.jvm.internal.Lambda

class TemplatesStateHandler(
    private val videoTemplatesFragment: VideoTemplatesFragment,
    private val classId: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(state: Any?) {
        when (classId) {
            0 -> {
                val uiState = state as VideoTemplatesUiState
                val isLoading = uiState is VideoTemplatesUiState.Loading
                // Every non-loading state dismisses the progress indicator before its own branch
                // runs; Empty changes no view visibility in this handler.
                if (!isLoading) {
                    videoTemplatesFragment.dismissProgress()
                }
                if (isLoading) {
                    videoTemplatesFragment.showProgress()
                    val binding = videoTemplatesFragment.binding!!
                    binding.contentBinding.root.visibility = View.GONE
                } else if (uiState is VideoTemplatesUiState.Error) {
                    val binding = videoTemplatesFragment.binding!!
                    binding.recyclerView.visibility = View.GONE
                    val errorBinding = binding.contentBinding
                    errorBinding.root.visibility = View.VISIBLE
                    (errorBinding.subtitleView as AppCompatTextView).text = uiState.message
                    (errorBinding.footerView as AppCompatTextView).setOnClickListener(
                        SwitchClickListener(videoTemplatesFragment, 17)
                    )
                } else if (uiState != VideoTemplatesUiState.Empty && uiState == VideoTemplatesUiState.Content) {
                    val binding = videoTemplatesFragment.binding!!
                    binding.contentBinding.root.visibility = View.GONE
                    val contentBinding = videoTemplatesFragment.binding!!
                    contentBinding.recyclerView.visibility = View.VISIBLE
                }
                return
            }

            1 -> {
                val pagingData = state as PagingData<VideoTemplate>?
                videoTemplatesFragment.adapter.submitData(videoTemplatesFragment.lifecycle, pagingData!!)
                return
            }

            else -> {
                // Any classId other than 0 or 1 treats the state as a number, e.g. an Int 42 is
                // stored as 42L under "video_template_id" for the details fragment.
                val templateId = (state as Number).toLong()
                val supportFragmentManager = videoTemplatesFragment.requireActivity().supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                val bundle = Bundle()
                bundle.putLong("video_template_id", templateId)
                val fragment = TemplateDetailsFragment()
                fragment.arguments = bundle
                transaction.replace(R.id.fragment_container, fragment, null)
                // The back stack entry lets back navigation return from the details fragment to
                // this list.
                transaction.addToBackStack(null)
                transaction.commit()
                return
            }
        }
    }
}
