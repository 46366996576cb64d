/*
 * Registers one shared MediaRepository, whose ApiService Koin resolves through get().
 */
package app.data

import app.repository.MediaRepository
import org.koin.dsl.module

object DataModule {
    val module = module {
        single { MediaRepository(get()) }
    }
}
