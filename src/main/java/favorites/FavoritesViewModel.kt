/*
 * Wraps a FavoritesRepository in the shared base view model, keeps it public and adds no state.
 */
package favorites

import app.ui.base.BaseViewModel

class FavoritesViewModel(val repository: FavoritesRepository) : BaseViewModel(repository)
