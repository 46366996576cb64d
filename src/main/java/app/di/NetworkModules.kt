/*
 * Declares the root-scope singletons for networking, each created by its provider object on first
 * request.
 */
package app.di

import ads.AppPreferences
import app.api.ApiService
import com.google.gson.Gson
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import retrofit2.Retrofit

object NetworkModules {
    // Singletons in the root scope
    val networkModule: Module = Module(false).also { module ->
        module.single<Cache>(definition = CacheDirProvider)
        module.single<Gson>(definition = GsonProvider)
        module.single<OkHttpClient>(definition = OkHttpClientProvider)
        module.single<Retrofit>(definition = RetrofitProvider)
        module.single<AppPreferences>(definition = ContextProvider)
        module.single<ApiService>(definition = ApiServiceProvider)
        module.single<Interceptor>(definition = HelperProvider)
    }
}
