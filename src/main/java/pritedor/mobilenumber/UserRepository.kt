/*
 * Holds the UserApiCalls on which the mobile number screen calls mobileCheck.
 */
package pritedor.mobilenumber

import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import app.ui.base.KoinBaseComponent

class UserRepository(val apiCalls: UserApiCalls) : KoinBaseComponent() {

}
