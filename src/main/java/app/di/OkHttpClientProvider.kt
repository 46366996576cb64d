/*
 * Builds the one OkHttpClient with the shared cache, two-minute timeouts and two interceptors. The
 * app interceptor comes from the scope, and the logging interceptor is created here.
 */
package app.di

import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OkHttpClientProvider : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // The cache comes from CacheDirProvider, so responses go to the 10 MiB cache directory.
        builder.cache(scope.get(Cache::class, null, null) as Cache?)

        // Two-minute durations
        val unit = TimeUnit.MINUTES
        builder.connectTimeout(2L, unit)
        builder.writeTimeout(2L, unit)
        builder.readTimeout(2L, unit)
        // Requests that fail to connect are retried by OkHttp instead of failing at once.
        builder.retryOnConnectionFailure(true)

        // The interceptor must be registered in the scope, and a null result stops the client
        // build.
        val interceptor = scope.get(Interceptor::class, null, null) as Interceptor?
        if (interceptor == null) {
            throw IllegalArgumentException("interceptor == null")
        }
        builder.addInterceptor(interceptor)

        // This interceptor is added after the app interceptor, so it logs requests as that one has
        // already changed them. BODY logs headers and full bodies.
        val retryInterceptor = HttpLoggingInterceptor()
        retryInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(retryInterceptor)

        return builder.build()
    }
}
