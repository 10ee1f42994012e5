/*
 * Asks the wallet view model's repository API whether the user's email is verified, and returns
 * the raw result untyped.
 */
package app.payments

class CheckEmailVerifiedLambda(private val viewModel: WalletViewModel) {

    suspend operator fun invoke(): Any? {
        return viewModel.repository.apiCalls.isEmailVerified()
    }
}
