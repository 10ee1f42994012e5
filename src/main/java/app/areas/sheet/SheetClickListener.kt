package app.areas.sheet

import android.view.View
import co.melnoDex.app.data.remote.City
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * SheetClickListener
 * click listener for the cities sheet
 * @param kind - which click: 0 dismiss, 1 save the selection, 2 retry, else search
 * */
class SheetClickListener(val sheet: CitiesSheetFragment, private val kind: Int) : View.OnClickListener {
    /**
     * kind picks the action: 0 dismiss, 1 save, 2 retry, anything else search.
     */
    override fun onClick(v: View) {
        when(kind) {
            0 -> {
                sheet.dismiss()
            }
            1 -> {
                sheet.callback?.let { onCitySelected ->
                    val cities = ArrayList<City>()
                    // Snapshot holds only pages loaded so far, so unloaded cities are never passed
                    // to the callback.
                    cities.addAll(sheet.adapter.snapshot().items)
                    onCitySelected.invoke(cities)
                }
                sheet.dismiss()
            }
            2 -> {
                // Invalidating makes Paging build a new source and reload; when pagingSource is
                // null, nothing happens.
                sheet.viewModel.repository.locationsState?.invalidate()
            }
            else -> {
                // binding!! throws if the view is already destroyed.
                sheet.hideKeyboard(sheet.binding!!.btnSearch)
                sheet.viewModel.repository.locationsState?.invalidate()
                (sheet.dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
