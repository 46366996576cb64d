package app.di

import android.app.Application

object CacheDirProvider : Function2<me.a_2, je.a_2, jd.c_2> {
    override fun invoke(scope: me.a_2, parameters: je.a_2): jd.c_2 {
        val context = try {
            scope.a(null, Application::class, null) as Application?
        } catch (e: Exception) {
            throw wd.a_2(
                "Can't resolve Application instance. " +
                        "Please use androidContext() function in your KoinApplication configuration."
            )
        }
        val cacheDir = context!!.cacheDir
        return jd.c_2(cacheDir)
    }
}
