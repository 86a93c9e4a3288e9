package `in`.fendeza.api

/**
 * Where the backend is. The base URL is a setting: the system property "fendeza.api.base.url",
 * else this machine's port 8080. It must be scheme://host[:port]/ with no path, since ApiService
 * mixes "/readapis/..." and "readapis/..." paths. Read once by FendezaApi and FendezaAuthApi on
 * their first use, so a change must come before that.
 */
object APIConstants {
    var API_BASE_URL: String = System.getProperty("fendeza.api.base.url") ?: "http://127.0.0.1:8080/"
}
