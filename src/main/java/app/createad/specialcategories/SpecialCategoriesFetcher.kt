/*
 * Wraps the repository call that loads special categories as a suspend function.
 */
package app.createad.specialcategories

class SpecialCategoriesFetcher(
        private val viewModel: SpecialCategoriesViewModel
) {
    suspend fun fetchCategories() = viewModel.repository.apiCalls().getSpecialCategories()
}
