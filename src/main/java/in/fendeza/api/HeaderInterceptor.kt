package `in`.fendeza.api

import `in`.fendeza.auth.fetchUserIdToken
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Adds the signed-in user's Firebase ID token to every call of FendezaAuthApi as
 * "Authorization: Bearer <token>". With nobody signed in, or when the token cannot be had, the
 * call goes out without it.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = try {
            fetchUserIdToken()
        } catch (e: Exception) {
            Timber.d(e, "No ID token for %s", request.url())
            null
        }
        if (token.isNullOrEmpty() || request.header(AUTHORIZATION) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(AUTHORIZATION, "Bearer $token").build())
    }

    companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
