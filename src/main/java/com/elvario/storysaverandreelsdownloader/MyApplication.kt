package com.elvario.storysaverandreelsdownloader

import app.base.BaseApplication
import app.data.DataModule
import app.di.NetworkModules
import app.di.AppModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import com.anythink.core.api.ATSDK
import com.elvario.storysaverandreelsdownloader.R

class MyApplication : BaseApplication() {

    companion object {
        lateinit var instance: MyApplication
    }
    override fun onCreate() {
        super.onCreate()
        // The ad SDK starts before Koin, using IDs from string resources.
        ATSDK.init(applicationContext,getString(R.string.TopOnAppID),getString(R.string.TopOnAppKEY))

        startKoin {
            androidContext(this@MyApplication)
            modules(listOf(AppModule.module,NetworkModules.networkModule, DataModule.module))

        }
        // Set only after startKoin, so reading it earlier throws
        // UninitializedPropertyAccessException.
        instance = this

    }

    // Ends the graph with the emulated process (Robolectric; never called on a device), so the
    // next Application instance can start its own.
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

}
