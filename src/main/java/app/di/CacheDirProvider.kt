/*
 * Creates the OkHttp response cache in the app's cache directory, looking up the Application
 * instance that the Koin configuration supplies.
 */
package app.di

import android.app.Application
import okhttp3.Cache
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheDirProvider : Function2<Scope, ParametersHolder, Cache> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Cache {
        // Any failure during the lookup becomes the same missing-context error. The original cause
        // is dropped.
        val context = try {
            scope.get(Application::class, null, null) as Application?
        } catch (e: Exception) {
            throw MissingAndroidContextException(
                "Can't resolve Application instance. " +
                        "Please use androidContext() function in your KoinApplication configuration."
            )
        }
        // A null result from the lookup throws a NullPointerException here.
        val cacheDir = context!!.cacheDir
        // 10 MiB of cached responses
        return Cache(cacheDir, 10L * 1024 * 1024)
    }
}
