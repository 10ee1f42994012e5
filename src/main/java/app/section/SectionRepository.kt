/*
 * Section repository that gives the section view model the user API calls.
 */
package app.section

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class SectionRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
