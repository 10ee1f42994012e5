/*
 * Exposes a UserApiCalls instance through a KoinBaseComponent, adding no behaviour of its own.
 */
package ad.onboarding

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class UserApiViewModel(val api: UserApiCalls) : KoinBaseComponent()
