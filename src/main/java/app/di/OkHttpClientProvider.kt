package app.di

import java.util.concurrent.TimeUnit

object OkHttpClientProvider : Function2<me.a_2, je.a_2, jd.x_2> {
    override fun invoke(scope: me.a_2, parameters: je.a_2): jd.x_2 {
        val builder = jd.x_2.b_2()
        builder.i = scope.a(null, jd.c_2::class, null) as jd.c_2?

        // Two-minute durations
        val unit = TimeUnit.MINUTES
        builder.t = kd.b_2.d(2L, unit)
        builder.v = kd.b_2.d(2L, unit)
        builder.u = kd.b_2.d(2L, unit)
        builder.s = true

        val interceptor = scope.a(null, jd.u_2::class, null) as jd.u_2?
        if (interceptor == null) {
            throw IllegalArgumentException("interceptor == null")
        }
        builder.d.add(interceptor)

        val retryInterceptor = ud.a_2()
        retryInterceptor.a = 4
        builder.d.add(retryInterceptor)

        return jd.x_2(builder)
    }
}
