/*
 * Exposes one repository under two property names and holds the request-result state that the
 * budget dialog observes.
 */
package ads.budget

import app.ui.base.BaseViewModel
import state.StateHolder

class AdBudgetViewModel(repository: BudgetRepository) : BaseViewModel(repository) {
  val repository = repository
  val userConfig = repository
  val costCalculator = StateHolder<Any>()
}
