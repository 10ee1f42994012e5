/*
 * Suspending extension that wraps a code in PromoCodeRequest and sends it through the repository's
 * API calls.
 */
package app.events

import co.melnoDex.app.data.remote.PromoCodeRequest

suspend fun UserViewModel.apply(code:String) = repository.apiCalls.applyInvitationCode(PromoCodeRequest(code))
