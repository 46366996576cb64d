/*
 * Supplies a new DefaultHelper each time it is invoked. NetworkModules registers it under
 * Interceptor.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HelperProvider : Function2<Scope, ParametersHolder, DefaultHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultHelper {
        return DefaultHelper()
    }
}
