/*
 * Adds a bearer Authorization header to each outgoing OkHttp request when a token is stored. The
 * session is fetched from Koin on every request.
 */
package interceptors

import core.AppSession
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.get

/** Sends the signed-in user's token as `Authorization: Bearer <token>`. */
class RequestInterceptor : Interceptor, KoinComponent {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Without a stored token, the request goes on unchanged.
        val token = get<AppSession>().preferences.getToken()
            ?: return chain.proceed(chain.request())
        // header() replaces any Authorization value already on the request.
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
