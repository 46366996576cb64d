/*
 * Builds the single ApiService implementation from the shared Retrofit instance. The Retrofit
 * instance is resolved from the Koin scope, so its converters and HTTP client come from
 * RetrofitProvider.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiServiceProvider : Function2<Scope, ParametersHolder, ApiService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiService {
        val retrofit = scope.get(Retrofit::class, null, null) as Retrofit
        val service = ApiService::class.java
        // The type is checked before create, so a wrong declaration fails here with a clear
        // message.
        if (!service.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        if (service.interfaces.size > 0) {
            throw IllegalArgumentException("API interfaces must not extend other interfaces.")
        }
        return retrofit.create(service)
    }
}
