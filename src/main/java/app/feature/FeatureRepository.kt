/*
 * Carries a UserApiCalls alongside KoinBaseComponent's shared access, with no members of its own.
 */
package app.feature

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class FeatureRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
