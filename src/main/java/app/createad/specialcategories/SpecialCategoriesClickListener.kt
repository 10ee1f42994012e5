/*
 * Handles clicks on the special categories screen by its fixed action code. Saving copies every
 * selected item from the screen's selectedCategories adapter into the ad entity, then returns
 * RESULT_OK with the activity's own intent. Reloading asks the screen's view model to run a new
 * category request, passing its loader.
 */
package app.createad.specialcategories

import android.app.Activity
import android.view.View
import co.melnoDex.app.data.remote.SpecialCategory
import co.melnoDex.app.ui.createAd.facebook.ai.show.specialcategories.SpecialCategoriesActivity

// action: 0 closes the screen, 1 stores the selected categories and returns, any other value reloads the categories
class SpecialCategoriesClickListener(
        private val activity: SpecialCategoriesActivity,
        private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // With no entity in the ad state, nothing is stored, but the screen still returns
                // RESULT_OK and closes.
                activity.adState.createAdEntity?.let { entity ->
                    val list = activity.selectedCategories?.let { adapter ->
                        val selected = ArrayList<SpecialCategory>()
                        (adapter.data as List<SpecialCategory>).forEach { category ->
                            if (category.isSelected) selected.add(category)
                        }
                        selected
                    }
                    // If selectedCategories is null, the entity's list becomes null rather than
                    // empty.
                    entity.specialCategories = list
                }

                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
            else -> {
                val viewModel = activity.getViewModel() as SpecialCategoriesViewModel
                // Each reload builds a new fetcher bound to this view model and hands its fetch
                // function and the view model's loader to launchRequest.
                viewModel.launchRequest(SpecialCategoriesFetcher(viewModel)::fetchCategories, viewModel.loader)
            }
        }
    }
}
