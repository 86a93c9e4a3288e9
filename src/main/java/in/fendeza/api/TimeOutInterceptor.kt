package `in`.fendeza.api

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Applies the per-call timeouts that ApiService asks for through the CONNECT_TIMEOUT,
 * READ_TIMEOUT and WRITE_TIMEOUT headers (seconds), and takes those headers off the request.
 * Calls without them keep the client's timeouts.
 */
class TimeOutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var next = chain
        request.header(CONNECT_TIMEOUT)?.trim()?.toIntOrNull()?.let {
            next = next.withConnectTimeout(it, TimeUnit.SECONDS)
        }
        request.header(READ_TIMEOUT)?.trim()?.toIntOrNull()?.let {
            next = next.withReadTimeout(it, TimeUnit.SECONDS)
        }
        request.header(WRITE_TIMEOUT)?.trim()?.toIntOrNull()?.let {
            next = next.withWriteTimeout(it, TimeUnit.SECONDS)
        }
        val stripped = request.newBuilder()
            .removeHeader(CONNECT_TIMEOUT)
            .removeHeader(READ_TIMEOUT)
            .removeHeader(WRITE_TIMEOUT)
            .build()
        return next.proceed(stripped)
    }

    companion object {
        const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        const val READ_TIMEOUT = "READ_TIMEOUT"
        const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
    }
}
