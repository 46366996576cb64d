/*
 * Builds the shared Retrofit instance. The base URL comes from a string resource, bodies are
 * converted through a scalars factory and then Gson, and calls run on the shared OkHttpClient.
 */
package app.di

import com.elvario.storysaverandreelsdownloader.R
import com.google.gson.Gson
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitProvider : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        val builder = Retrofit.Builder()

        // The same baseUrl setting that HomeFragment's requests start with
        val baseUrl = HttpUrl.get(scope.androidContext().getString(R.string.baseUrl))
        // Retrofit rejects a base URL whose path does not end in a slash.
        builder.baseUrl(baseUrl)

        // Retrofit uses the first factory that accepts a type. Scalars is added first, so String
        // and primitive bodies skip Gson and every other type goes to Gson.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        val gson = scope.get(Gson::class, null, null) as Gson?
        if (gson == null) {
            throw NullPointerException("gson == null")
        }
        builder.addConverterFactory(GsonConverterFactory.create(gson))

        // Resolving the client builds it on first use, together with its Cache and Interceptor.
        val client = scope.get(OkHttpClient::class, null, null) as OkHttpClient?
        if (client == null) {
            throw NullPointerException("client == null")
        }
        builder.client(client)

        return builder.build()
    }
}
