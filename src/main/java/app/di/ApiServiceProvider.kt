package app.di

import app.api.ApiService
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy

object ApiServiceProvider : Function2<me.a_2, je.a_2, ApiService> {
    override fun invoke(scope: me.a_2, parameters: je.a_2): ApiService {
        val retrofit = scope.a(null, pe.g0_2::class, null) as pe.g0_2
        val service = ApiService::class.java
        if (!service.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        if (service.interfaces.size > 0) {
            throw IllegalArgumentException("API interfaces must not extend other interfaces.")
        }
        // Loads every non-static, non-platform method up front when the instance asks for it
        if (retrofit.g) {
            val platform = pe.b0_2.a
            for (method in service.declaredMethods) {
                if (!platform.f(method) && !Modifier.isStatic(method.modifiers)) {
                    retrofit.b(method)
                }
            }
        }
        val proxy = Proxy.newProxyInstance(service.classLoader, arrayOf(service), pe.f0(retrofit))
        return proxy as ApiService
    }
}
