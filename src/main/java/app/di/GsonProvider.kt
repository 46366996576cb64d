/*
 * Builds the Gson instance that Retrofit's Gson converter uses for JSON bodies.
 */
package app.di

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.LongSerializationPolicy
import com.google.gson.ToNumberPolicy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GsonProvider : Function2<Scope, ParametersHolder, Gson> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Gson {
        val longSerializationPolicy = LongSerializationPolicy.DEFAULT
        // IDENTITY uses Kotlin property names as JSON keys unchanged, and DEFAULT writes longs as
        // JSON numbers.
        val fieldNamingPolicy = FieldNamingPolicy.IDENTITY

        // A JSON number read into an Any/Object field becomes a Double, while a field declared as
        // Number gets a lazily parsed number.
        val doubleNumberPolicy = ToNumberPolicy.DOUBLE
        val lazyNumberPolicy = ToNumberPolicy.LAZILY_PARSED_NUMBER

        return GsonBuilder()
            .setFieldNamingPolicy(fieldNamingPolicy)
            .setLongSerializationPolicy(longSerializationPolicy)
            .setObjectToNumberStrategy(doubleNumberPolicy)
            .setNumberToNumberStrategy(lazyNumberPolicy)
            .create()
    }
}
