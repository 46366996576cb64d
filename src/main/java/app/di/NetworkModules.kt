package app.di

import ads.AppPreferences
import app.api.ApiService

object NetworkModules {
    val networkModule: ie.a_2 = ie.a_2(false).also { module ->
        val scopeQualifier = le.a_2.c

        val cacheDefinition = ee.a_2(scopeQualifier, jd.c_2::class, CacheDirProvider, 1)
        val cacheFactory = ge.c_2(cacheDefinition)
        module.a(cacheFactory)
        if (module.a) {
            module.c.add(cacheFactory)
        }

        val gsonDefinition = ee.a_2(scopeQualifier, x9.i_2::class, GsonProvider, 1)
        val gsonFactory = ge.c_2(gsonDefinition)
        module.a(gsonFactory)
        if (module.a) {
            module.c.add(gsonFactory)
        }

        val clientDefinition = ee.a_2(scopeQualifier, jd.x_2::class, OkHttpClientProvider, 1)
        val clientFactory = ge.c_2(clientDefinition)
        module.a(clientFactory)
        if (module.a) {
            module.c.add(clientFactory)
        }

        val retrofitDefinition = ee.a_2(scopeQualifier, pe.g0_2::class, RetrofitProvider, 1)
        val retrofitFactory = ge.c_2(retrofitDefinition)
        module.a(retrofitFactory)
        if (module.a) {
            module.c.add(retrofitFactory)
        }

        val preferencesDefinition = ee.a_2(scopeQualifier, AppPreferences::class, ContextProvider, 1)
        val preferencesFactory = ge.c_2(preferencesDefinition)
        module.a(preferencesFactory)
        if (module.a) {
            module.c.add(preferencesFactory)
        }

        val apiServiceDefinition = ee.a_2(scopeQualifier, ApiService::class, ApiServiceProvider, 1)
        val apiServiceFactory = ge.c_2(apiServiceDefinition)
        module.a(apiServiceFactory)
        if (module.a) {
            module.c.add(apiServiceFactory)
        }

        val interceptorDefinition = ee.a_2(scopeQualifier, jd.u_2::class, HelperProvider, 1)
        val interceptorFactory = ge.c_2(interceptorDefinition)
        module.a(interceptorFactory)
        if (module.a) {
            module.c.add(interceptorFactory)
        }
    }
}
