/*
 * Calls the repository's viewCoupon API as a suspend call when invoked.
 */
package app.dashboard

internal class ViewCouponFunction(
    private val viewModel: TrialAdViewModel
) {
    suspend operator fun invoke() = viewModel.repository.apiCalls.viewCoupon()
}
