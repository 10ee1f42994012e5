/*
 * Reacts to values pushed to CountriesBottomSheet. Type 0 records the country the user picked. Any
 * other type treats the value as a ResultState and switches between the loading, error and list
 * views to match it. On success it marks the stored country in the fresh list before handing that
 * list to the adapter.
 */
package app.areas.sheet

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.CountryItem
import co.melnoDex.app.data.remote.CountryResponse
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

class SheetStateHandler(private val sheet: CountriesBottomSheet, private val type: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {

        when (type) {
            0 -> {
                // Overwrites any earlier choice; the cast requires a non-null CountryItem.
                sheet.selectedCountry = value as CountryItem
            }
            else -> {
                // A null value or any other ResultState subtype matches no branch and leaves the
                // views unchanged.
                when (val state = value as ResultState?) {
                    is LoadingState -> {
                        val loadingRoot: View = sheet.binding!!.loadingLayout.rootView as LinearLayout
                        loadingRoot.visibility = View.VISIBLE
                        val clError: View = sheet.binding!!.errorLayout.clError as ConstraintLayout
                        clError.visibility = View.GONE
                    }
                    is SuccessState -> {
                        val loadingRoot: View = sheet.binding!!.loadingLayout.rootView as LinearLayout
                        loadingRoot.visibility = View.GONE
                        val clError: View = sheet.binding!!.errorLayout.clError as ConstraintLayout
                        clError.visibility = View.GONE

                        // A missing body, payload or country list falls back to an empty list,
                        // which leaves the adapter with no items.
                        val base = state.data as BaseResponse<*>?
                        val response = base?.data as CountryResponse?
                        val countries = response?.countries ?: arrayListOf()
                        // Mark selected
                        val adapter = sheet.countryAdapter
                        if (adapter != null) {
                            // Null entries are dropped. Items are changed in place, and only those
                            // whose id equals the stored country's id get isSelected true.
                            val newList = countries.filterNotNull().map { item ->
                                item.isSelected = (item.id == sheet.selectedCountry?.id)
                                item
                            }
                            adapter.items = newList
                            // The whole list is replaced, so every row is redrawn.
                            adapter.notifyDataSetChanged()
                        }
                    }
                    is ErrorState -> {
                        // Passes DeferredAction type 0, which hides the loading layout and shows
                        // the error layout.
                        sheet.handleError(state, true) { DeferredAction(sheet, 0)() }
                    }
                }
            }
        }
    }
}
