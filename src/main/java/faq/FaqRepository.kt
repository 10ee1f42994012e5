/*
 * Holds the UserApiCalls instance that FetchFaqsAction uses to request FAQs.
 */
package faq

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class FaqRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
