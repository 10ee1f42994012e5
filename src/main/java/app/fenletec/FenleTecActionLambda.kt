/*
 * Handles three kinds of fragment callback, chosen by a fixed type code: UI state updates, new
 * paging data and row clicks. Type 0 switches the fragment binding among progress, error, empty
 * and list views. Type 1 hands the data to the adapter and then launches
 * ProcessingVisibilityUpdater in the fragment's lifecycle scope. Any other type opens a player for
 * a finished video. The binding is read with !!, so type 0 must run only while the fragment's view
 * exists.
 */
package app.fenletec

import android.view.View
import android.widget.TextView
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.about.VideoPlayerFragment
import co.melnoDex.app.data.remote.videoCreation.CreatedVideo
import `in`.converted.flyerz.R
import kotlinx.coroutines.launch

// FILE: FenleTecActionLambda.kt
class FenleTecActionLambda(
    private val fragment: MyFenleTecFragment,
    private val type: Int,
) : (Any) -> Unit {

    /**
     * Type 0 takes a FenleTecUiState, 1 takes PagingData, and anything else takes a clicked
     * CreatedVideo. Any other input type throws ClassCastException.
     */
    override fun invoke(input: Any) {
        when (type) {
            0 -> {
                val state = input as FenleTecUiState

                // Every non-loading state ends the progress view and the pull-to-refresh spinner,
                // so the branches below do not repeat it.
                if (state !is LoadingUiState) {
                    fragment.dismissProgress()
                    fragment.binding!!.refreshLayout.isRefreshing = false
                }

                when (state) {
                    is LoadingUiState -> {
                        fragment.showProgress()
                        fragment.binding!!.toolbarBinding.root.visibility = View.GONE
                    }

                    is ErrorUiState -> {
                        val binding = fragment.binding!!
                        binding.recyclerList.visibility = View.GONE
                        binding.noDataBinding.root.visibility = View.GONE

                        // In the error state the toolbar binding's root is shown with the message
                        // in its subtitle, and its footer view acts as a retry button.
                        binding.toolbarBinding.root.visibility = View.VISIBLE
                        (binding.toolbarBinding.subtitleView as TextView).text = state.message
                        // Retry does not reload in place: it replaces the fragment in
                        // fragment_container with the one returned by fenleTec(), under the same
                        // TAG, and puts the transaction on the back stack.
                        binding.toolbarBinding.footerView.setOnClickListener {
                            fragment.changeStatusBarColor(R.color.colorKhadHeader)
                            val refreshedFragment = app.fenletec.fenleTec()
                            val transaction =
                                fragment.requireActivity().supportFragmentManager.beginTransaction()
                            transaction.replace(
                                R.id.fragment_container,
                                refreshedFragment,
                                MyFenleTecFragment.TAG
                            )
                            transaction.addToBackStack(null)
                            transaction.commit()
                        }
                    }

                    // The empty state hides the list and the error panel and shows the no-data
                    // view with the no_videos_available text.
                    StaticUiState.Empty -> {
                        fragment.binding!!.recyclerList.visibility = View.GONE
                        fragment.binding!!.toolbarBinding.root.visibility = View.GONE
                        (fragment.binding!!.noDataBinding.secondaryView as TextView).text =
                            fragment.getString(R.string.no_videos_available)
                        fragment.binding!!.noDataBinding.root.visibility = View.VISIBLE
                    }

                    // The paged state shows only the list.
                    StaticUiState.Paged -> {
                        fragment.binding!!.recyclerList.visibility = View.VISIBLE
                        fragment.binding!!.toolbarBinding.root.visibility = View.GONE
                        fragment.binding!!.noDataBinding.root.visibility = View.GONE
                    }
                }
            }

            1 -> {
                // The cast admits null but the !! below throws on it, so type 1 needs non-null
                // PagingData.
                val pagingData = input as PagingData<CreatedVideo>?
                fragment.adapterProvider.submitData(fragment.lifecycle, pagingData!!)
                // submitData with a Lifecycle returns right away, so the updater runs once the
                // data is handed over, not necessarily after the rows are displayed.
                fragment.lifecycleScope.launch { ProcessingVisibilityUpdater(fragment).apply { invoke() } }
            }

            else -> {
                val listItem = input as CreatedVideo
                // Only status id 3, which the adapter styles as success, opens the player; clicks
                // on other rows do nothing. A null url is passed as an empty string.
                if (listItem.status?.id == 3){
                    fragment.requireActivity().supportFragmentManager.commit {
                        replace(R.id.fragment_container, VideoPlayerFragment.newInstance(listItem.url.orEmpty(), true))
                        addToBackStack(null)
                    }
                }
            }
        }
    }
}
