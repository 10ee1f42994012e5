/*
 * Holds the UserApiCalls instance that PriveLiaViewModel uses for its requests.
 */
package privelia

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class PriveLiaRepository(val api: UserApiCalls): KoinBaseComponent()
