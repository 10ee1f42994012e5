package recharge

/**
 * Forwards its arguments to recharge in constructor order and returns the result unchanged.
 */
class RechargeRequestLambda (
    private val viewModel: RechargeViewModel,
    private val selectedId: Int,
    private val amount: Int,
    private val phone: String,
    private val countryCode: String,
    private val paymentId: String?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.repository.userApiCalls.recharge(selectedId, amount, phone, countryCode, paymentId)
    }

}
