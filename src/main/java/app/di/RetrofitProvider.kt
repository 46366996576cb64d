package app.di

import java.util.Collections

object RetrofitProvider : Function2<me.a_2, je.a_2, pe.g0_2> {
    override fun invoke(scope: me.a_2, parameters: je.a_2): pe.g0_2 {
        val platform = pe.b0_2.a
        val converterFactories = ArrayList<Any?>()
        val callAdapterFactories = ArrayList<Any?>()

        val urlBuilder = jd.t_2.a_2()
        urlBuilder.b(null, "http://203.0.113.10/?")
        val baseUrl = urlBuilder.a()
        val pathSegments = baseUrl.f
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }

        converterFactories.add(re.b_2())
        val gson = scope.a(null, x9.i_2::class, null) as x9.i_2?
        if (gson == null) {
            throw NullPointerException("gson == null")
        }
        converterFactories.add(qe.a_2(gson))

        val client = scope.a(null, jd.x_2::class, null) as jd.x_2?
        if (client == null) {
            throw NullPointerException("client == null")
        }

        val callbackExecutor = platform.b()
        val adapterFactories = ArrayList<Any?>(callAdapterFactories)
        adapterFactories.addAll(platform.a(callbackExecutor))

        val converterCount = converterFactories.size + 1
        val allConverters = ArrayList<Any?>(platform.d() + converterCount)
        allConverters.add(pe.a_2())
        allConverters.addAll(converterFactories)
        allConverters.addAll(platform.c())

        val converters = Collections.unmodifiableList(allConverters)
        val callAdapters = Collections.unmodifiableList(adapterFactories)
        return pe.g0_2(client, baseUrl, converters, callAdapters, callbackExecutor)
    }
}
