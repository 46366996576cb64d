/*
 * Logging defaults to NoOpLogger until it is replaced; the registry receives this context.
 */
package app.koin

import app.logging.Logger
import app.logging.NoOpLogger

/**
 * Holds the logger and the scope registry of a KoinApplication.
 */
class KoinContext {
    var logger: Logger = NoOpLogger()
    val scopeRegistry = KoinRegistry(this)
}
