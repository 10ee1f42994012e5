/*
 * Reacts to values for a BehaviourSearchSheet, and type picks the mode. Type 0 takes loading,
 * success and error states of a targets request. It switches which of the sheet's loading,
 * no-data, list and error views is visible and refills the adapter on success, while other input
 * types are ignored. Any other type takes a tapped Targets item and, if the item has children,
 * opens a TargetListSheet for them as a child sheet.
 */
package app.search.sheets

import app.ui.binding.ImageMessageBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.AdReferenceBinding
import android.widget.TextView
import android.os.Bundle
import android.view.View
import app.actions.DispatchLambda
import app.common.actions.SwitchLambda
import app.ui.base.BaseBindingDialogFragment
import state.ErrorState
import state.LoadingState
import state.SuccessState
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.Targets
import ui.LiveDataExtensions
import ui.prepareList

class ResultStateHandler(val sheet: BehaviourSearchSheet, val type: Int) : Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        when (type) {
            0 -> {
                when (input) {
                    is LoadingState -> sheet.run {
                        (binding!!.noDataBinding as ImageMessageBinding).rootView.visibility = View.GONE
                        // Loading hides the no-data, list and error views. The success branch
                        // depends on this, because it only hides the loading view and shows one
                        // other.
                        binding!!.rvList.visibility = View.GONE
                        (binding!!.errorBinding as AdReferenceBinding).rootView.visibility = View.GONE
                        (binding!!.loadingBinding as DetailsBinding).root.visibility = View.VISIBLE
                    }
                    is SuccessState -> sheet.run {
                        // This is an unchecked cast: the payload is assumed to be a response
                        // wrapping a target list, and it may be null.
                        val list = input.data as BaseResponse<ArrayList<Targets>>?
                        val targets = prepareList(list?.data)

                        (binding!!.loadingBinding as DetailsBinding).root.visibility = View.GONE
                        val view =
                            if (targets.isNullOrEmpty()) (binding!!.noDataBinding as ImageMessageBinding).rootView else binding!!.rvList
                        view.visibility = View.VISIBLE
                        // The adapter gets its own copy of the list, or an empty one when targets
                        // is null, and then redraws everything.
                        adapter.targets = ArrayList(targets ?: ArrayList())
                        adapter.notifyDataSetChanged()
                    }
                    is ErrorState -> sheet.run {
                        handleError(input) { SwitchLambda(6, sheet, input)() }
                    }
                }
            }

            else -> {
                val data = input as Targets
                sheet.run {
                    val list = data.child

                    // An item whose child list is null or empty opens nothing.
                    if (!list.isNullOrEmpty()) {
                        val args = Bundle()
                        args.putString("EXTRA_TITLE", (binding!!.titleView as TextView).text.toString())
                        // The children are passed as a serialized string in the arguments, next to
                        // the title read from the sheet's title view.
                        args.putString("EXTRA_TARGET_LIST", LiveDataExtensions.serialize(ArrayList(data.child ?: ArrayList())))

                        val child = TargetListSheet.newInstance(
                            args,
                            DispatchLambda(17, sheet, data)
                        )
                        child.show(sheet.childFragmentManager, "ChildBottomSheet")
                    }
                }
            }
        }
    }
}
