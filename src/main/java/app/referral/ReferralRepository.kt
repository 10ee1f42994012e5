/*
 * Exposes the UserApiCalls that PromoCodeSubmitter uses to edit the invitation code.
 */
package app.referral

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class ReferralRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
