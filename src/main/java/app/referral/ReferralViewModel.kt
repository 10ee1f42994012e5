/*
 * Holds the referral repository; referralRepository and referralState both return the
 * constructor's repository.
 */
package app.referral

import state.StateHolder
import app.ui.base.BaseViewModel

class ReferralViewModel(val repository: ReferralRepository) : BaseViewModel(repository) {
    val referralRepository: ReferralRepository = repository
    val referral = StateHolder()
    val referralState get() = referralRepository
}
