package app.payments

class RechargeLambda(
    private val viewModel: WalletViewModel,
    private val rechargeType: Int,
    private val amount: Int?,
    private val phoneNumber: String?
) {

    /**
     * The two nulls fill the positional parameters that sit between amount and phoneNumber.
     */
    suspend operator fun invoke(): Any? {
        return viewModel.repository.apiCalls.recharge(
            rechargeType,
            amount,
            null,
            null,
            phoneNumber
        )
    }
}
