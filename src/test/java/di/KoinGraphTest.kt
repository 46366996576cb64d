/*
 * Checks the dependency graph that is already started when the Robolectric application is created.
 * View models come from a factory, Retrofit uses the configured base URL, and the shared OkHttp
 * client adds the API headers, which a local JDK HTTP server records.
 */
package di

import app.api.ApiService
import app.viewmodel.VideoViewModel
import com.elvario.storysaverandreelsdownloader.R
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The graph MyApplication starts, and the network stack it builds. */
@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {
    @Test
    fun startedGraphResolvesViewModelAndItsClientSendsTheApiHeaders() {
        val app = RuntimeEnvironment.getApplication()
        // Throws if no Koin context was started, so this also shows that the application started
        // one.
        val koin = GlobalContext.get()
        // A factory (its ViewModelStore keeps it across configuration changes), built over the network graph.
        assertNotSame(koin.get<VideoViewModel>(), koin.get<VideoViewModel>())

        // The service comes from the graph's Retrofit, which uses the baseUrl setting.
        koin.get<ApiService>()
        // Retrofit requires a base URL that ends in a slash, so the string resource must end in
        // one too for this to match.
        assertEquals(app.getString(R.string.baseUrl), koin.get<Retrofit>().baseUrl().toString())
        val link = "https://www.instagram.com/p/abc123/"
        val request = Request.Builder().url(app.getString(R.string.baseUrl) + "index?url=" + link).build()

        // Sent by the graph's client to a server on a free port, it carries both API headers.
        val seen = HashMap<String, String?>()
        // Port 0 asks the system for a free port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            seen["query"] = ex.requestURI.rawQuery
            seen["host"] = ex.requestHeaders.getFirst(app.getString(R.string.api_header))
            seen["key"] = ex.requestHeaders.getFirst(app.getString(R.string.api_key))
            // A length of 2 is the byte count of the body written next.
            ex.sendResponseHeaders(200, 2)
            ex.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        try {
            // Only the port changes; the path and query stay as built.
            val local = request.newBuilder().url(request.url().newBuilder().port(server.address.port).build()).build()
            koin.get<OkHttpClient>().newCall(local).execute().use { assertEquals("{}", it.body()!!.string()) }
        } finally {
            server.stop(0)
        }
        // The link reaches the server unescaped in the raw query.
        assertEquals("url=$link", seen["query"])
        assertEquals(app.getString(R.string.api_header_value), seen["host"])
        assertEquals(app.getString(R.string.api_key_value), seen["key"])
    }
}
