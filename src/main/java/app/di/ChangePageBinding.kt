package app.di

import core.AppSession
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the app language chosen in the preferences as `Accept-Language`. */
class ChangePageBinding(private val session: AppSession) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val language = session.preferences.currentLanguageId
            ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Accept-Language", language).build())
    }
}
