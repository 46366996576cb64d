/*
 * Builds AppPreferences around the Android Context held in the Koin scope. If the Context cannot
 * be resolved, the error is turned into Koin's missing-context error.
 */
package app.di

import ads.AppPreferences
import android.content.Context
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextProvider : Function2<Scope, ParametersHolder, AppPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppPreferences {
        val context = try {
            scope.get(Context::class, null, null) as Context?
        } catch (e: Exception) {
            throw MissingAndroidContextException(
                "Can't resolve Context instance. " +
                        "Please use androidContext() function in your KoinApplication configuration."
            )
        }
        // A null Context fails here with a NullPointerException rather than reaching
        // AppPreferences.
        return AppPreferences(context!!)
    }
}
