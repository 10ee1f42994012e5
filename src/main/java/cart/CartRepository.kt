package cart

import app.otp.OtpRepository
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

/**
 * The account-deletion flow's calls: deletion reasons, the refund summary, the code requests and the deletion.
 */
class CartRepository(api: UserApiCalls) : OtpRepository(api)
