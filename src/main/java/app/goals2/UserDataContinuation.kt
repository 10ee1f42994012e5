/*
 * Suspends on the repository API's getUserData call and returns its result typed as Any.
 */
package app.goals2

suspend fun userDataContinuation(viewModel: PixelViewModel): Any {
    return viewModel.repository.api.getUserData()
}
