/*
 * Holds the user API calls for the view model and declares no methods.
 */
package fd

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class RejectedAdsRepository(val apiCalls: UserApiCalls): KoinBaseComponent() {

}
