/*
 * Wraps a FeatureRepository in the shared base view model, keeps it public and adds no state.
 */
package feature

import app.ui.base.BaseViewModel
import app.feature.FeatureRepository

class FeatureViewModel(val repository: FeatureRepository) : BaseViewModel(repository)
