package app.di

import ads.AppPreferences
import android.content.Context

object ContextProvider : Function2<me.a_2, je.a_2, AppPreferences> {
    override fun invoke(scope: me.a_2, parameters: je.a_2): AppPreferences {
        val context = try {
            scope.a(null, Context::class, null) as Context?
        } catch (e: Exception) {
            throw wd.a_2(
                "Can't resolve Context instance. " +
                        "Please use androidContext() function in your KoinApplication configuration."
            )
        }
        return AppPreferences(context!!)
    }
}
