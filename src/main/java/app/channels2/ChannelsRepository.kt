/*
 * Wraps a UserApiCalls instance, exposed as apiCalls, inside a Koin base component.
 */
package app.channels2

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class ChannelsRepository(val apiCalls: UserApiCalls) : KoinBaseComponent() {
}
