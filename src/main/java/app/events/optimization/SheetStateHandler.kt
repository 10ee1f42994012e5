/*
 * Acts as a function object that both the sheet's observer and its list adapter call. In
 * MODE_RESULT it receives each ResultState of the events holder and either toggles the loading and
 * error views or fills the list. In MODE_ITEM it receives a tapped event, hands it to
 * onEventSelected and dismisses the sheet.
 */
package app.events.optimization

import android.view.View
import android.widget.TextView
import app.adapters.MultiTypeListAdapter
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.OptimizationEvents
import `in`.converted.flyerz.R
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

class SheetStateHandler(
    val sheet: EventsBottomSheet,
    val mode: Int
) : (Any?) -> Unit {
    companion object {
        // Handles a click on a single event in the list
        const val MODE_ITEM: Int = 0
        // Handles the loading state of the events request
        const val MODE_RESULT: Int = 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        when(mode) {
            MODE_RESULT -> {
                // Anything other than a ResultState here throws ClassCastException.
                val state = result as ResultState
                when(state) {
                    is LoadingState -> {
                        sheet.binding!!.loadingState.rootView.visibility = View.VISIBLE
                        sheet.binding!!.errorLayout.iconView.visibility = View.GONE
                    }
                    is SuccessState -> {
                        sheet.binding!!.loadingState.rootView.visibility = View.GONE
                        sheet.binding!!.errorLayout.iconView.visibility = View.GONE
                        (state.data as BaseResponse<*>?)?.let {
                            (it.data as List<OptimizationEvents>?)?.let {
                                val binding = sheet.binding!!
                                // Sets isSelected on the events themselves, so only an event whose
                                // id equals selectedId ends up true.
                                val events = it.map {
                                    it.isSelected = it.id == sheet.selectedId
                                    it
                                }
                                // Item clicks come back through a new handler in MODE_ITEM.
                                binding.linksRecycler.adapter = MultiTypeListAdapter(events, SheetStateHandler(sheet, MODE_ITEM), 0)
                            }
                        }
                    }
                    is ErrorState -> {
                        sheet.binding!!.loadingState.rootView.visibility = View.GONE
                        val msg = state.message
                        sheet.binding!!.loadingState.rootView.visibility = View.GONE
                        // Shows the error view, whose subtitle gets the state message or, when
                        // that is null, the error_unknown string.
                        sheet.binding!!.errorLayout.iconView.visibility = View.VISIBLE
                        (sheet.binding!!.errorLayout.subtitleView as TextView).text = msg ?: sheet.getString(R.string.error_unknown)
                    }
                }
            }
            MODE_ITEM -> {
                // A non-OptimizationEvents argument throws here before the callback runs.
                sheet.onEventSelected?.invoke(result as OptimizationEvents)
                sheet.dismiss()
            }
        }
    }
}
