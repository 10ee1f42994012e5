/*
 * Fetches user data through the view model's repository, suspending until it returns.
 */
package app.budget

suspend fun userDataCall(viewModel: BudgetViewModel) = viewModel.repository.apiCalls.getUserData()
