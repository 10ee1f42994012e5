/*
 * Implements a one-argument function that serves two roles for DemographicSearchSheet, chosen by
 * action. With 0 it receives ResultState values and shows the loading view, the result list or the
 * no-data view, or passes errors on with a retry. Otherwise it receives a clicked Targets and,
 * when that target has children, opens a TargetListSheet on them. All view access goes through
 * owner.binding, so it must run while the sheet's view exists.
 */
package app.search.sheets

import app.ui.binding.ImageMessageBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.AdReferenceBinding
import android.widget.TextView
import android.os.Bundle
import android.view.View
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.Targets
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState
import ui.prepareList
import ui.toJson

// Action 0 renders the search state, any other action opens the children of a clicked target.
class DemographicsStateObserver(private val owner: DemographicSearchSheet, private val action: Int): (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when(action) {

            0 -> {
                // A value that is not a ResultState throws on this cast; other ResultState
                // subtypes match no branch and change nothing.
                when(val state = (value as ResultState?)) {
                    is LoadingState -> {
                        (owner.binding!!.noDataBinding as ImageMessageBinding).rootView.visibility = View.GONE
                        owner.binding!!.rvList.visibility = View.GONE
                        (owner.binding!!.errorBinding as AdReferenceBinding).rootView.visibility = View.GONE
                        (owner.binding!!.loadingBinding as DetailsBinding).root.visibility = View.VISIBLE

                    }
                    is SuccessState -> {
                        val results = (state.data as BaseResponse<ArrayList<Targets>>?)?.data
                        val targets = prepareList(results)
                        (owner.binding!!.loadingBinding as DetailsBinding).root.visibility = View.GONE
                        (if (targets.isNullOrEmpty()) (owner.binding!!.noDataBinding as ImageMessageBinding).rootView else owner.binding!!.rvList).visibility = View.VISIBLE
                        owner.adapter.targets = ArrayList<Targets>(targets ?: ArrayList())
                        owner.adapter.notifyDataSetChanged()
                    }
                    is ErrorState -> {
                        owner.handleError(state) {
                            owner.performSearch()
                        }
                    }
                }
            }

            else -> {
                val target = value as Targets
                // A target with a null or empty child list opens nothing.
                if(target.child.isNullOrEmpty().not()){
                    val bundle = Bundle().apply {
                        // This key matches what TargetListSheet.setupViews reads, so the child
                        // sheet keeps this sheet's heading.
                        putString("EXTRA_TITLE", (owner.binding!!.titleView as TextView).text.toString())
                        putString("EXTRA_TARGET_LIST", toJson(ArrayList(target.child ?: ArrayList())))
                    }
                    // Shown through childFragmentManager so the child sheet belongs to this one;
                    // when it reports a selection the list is redrawn to show changed picks.
                    TargetListSheet.newInstance(bundle) {
                        owner.adapter.notifyDataSetChanged()
                    }.show(owner.childFragmentManager, "ChildBottomSheet")

                }
            }
        }
    }
}
