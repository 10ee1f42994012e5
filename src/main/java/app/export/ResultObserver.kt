/*
 * Serves ActionsFragment in one of two roles chosen by kind. As the uiState observer, it toggles
 * the loading and error views. On success it builds the list adapter, flagging each item selected
 * when its id equals currentId. It hands that adapter a kind-0 instance of itself, which forwards
 * a picked item to onSelected and then dismisses.
 */
package app.export

import android.view.View
import android.widget.TextView
import app.adapters.MultiTypeListAdapter
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.CallToActions
import `in`.converted.flyerz.R

/**
 * Kind 0 reports a picked call to action and closes the dialog; any other kind renders a
 * [ResultState] of the call to actions request.
 */
class ResultObserver(val fragment: ActionsFragment, val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as CallToActions
                // When onSelected is null, a pick only closes the dialog.
                fragment.onSelected?.invoke(event)
                fragment.dismiss()
            }
            else -> when (val state = value as ResultState) {
                is LoadingState -> fragment.binding!!.also { binding ->
                    binding.loadingState.root.visibility = View.VISIBLE
                    binding.errorLayout.clError.visibility = View.GONE
                }
                is SuccessState -> fragment.binding!!.also { binding ->
                    binding.loadingState.root.visibility = View.GONE
                    // If the response or its data is null, the views are still switched but the
                    // adapter is left as it was.
                    binding.errorLayout.clError.visibility = View.GONE

                    (state.data as BaseResponse<List<CallToActions>>?)
                            ?.data?.run {

                                val selected = fragment.currentId
                                binding.linksRecycler.adapter = MultiTypeListAdapter(
                                        map {
                                            // apply changes the items in place, so map returns the
                                            // same objects with isSelected reset. Items whose id
                                            // does not match get false.
                                            it.apply {
                                                isSelected = id == selected
                                            }
                                        },
                                        ResultObserver(fragment, 0),
                                        1
                                )
                            }
                }
                is ErrorState -> fragment.binding!!.also { binding ->
                    binding.loadingState.root.visibility = View.GONE
                    val error = state.message

                    binding.loadingState.root.visibility = View.GONE
                    // A null message falls back to the error_unknown string.
                    binding.errorLayout.clError.visibility = View.VISIBLE
                    (binding.errorLayout.subtitleView as TextView).text = error ?: fragment.getString(
                            R.string.error_unknown
                    )
                }
                else -> {}
            }
        }
    }
}
