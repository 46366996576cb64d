package app.di2

import app.definition.BeanDefinition
import app.instance.DefinitionWrapper
import app.module.ModuleBuilder
import app.koin2.KoinRegistry
import app.viewmodel.VideoViewModel

object AppModule {
    val module: ModuleBuilder

    init {
        val moduleBuilder = ModuleBuilder(false)
        val definition = VideoViewModelDefinition
        val rootQualifier = KoinRegistry.ROOT_SCOPE_QUALIFIER
        // Registers VideoViewModel under the root scope qualifier, with VideoViewModelDefinition
        // as its factory.
        val beanDefinition = BeanDefinition(rootQualifier, VideoViewModel::class, definition, 2)
        val wrapper = DefinitionWrapper(beanDefinition)
        moduleBuilder.add(wrapper)
        module = moduleBuilder
    }
}
