package app.di

import org.koin.core.module.Module
import app.viewmodel.VideoViewModel

object AppModule {
    val module: Module

    init {
        val moduleBuilder = Module(false)
        val definition = VideoViewModelDefinition
        // Registers VideoViewModel as a factory in the root scope, with VideoViewModelDefinition
        // as its definition.
        moduleBuilder.factory<VideoViewModel>(definition = definition)
        module = moduleBuilder
    }
}
