/*
 * Holds the UserApiCalls instance that country requests go through, on top of KoinBaseComponent.
 */
package app.intro.country

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class CountryRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
