package app.koin

import org.koin.core.time.measureDuration
import app.logging.LogLevel

/**
 * Koin Application help class
 *
 */
class KoinApplication {
    /**
     * Koin Context - containing Scope & Logger
     */
    val context = KoinContext()

    /**
     * Passed along when modules are loaded
     */
    var allowOverride = true

    /**
     * Create eager instances
     */
    fun createEagerInstances() {
        context.logger.info("create eager instances ...")
        // Timing runs only when DEBUG logging is on; otherwise the eager instances are created
        // without measuring.
        if (context.logger.isEnabled(LogLevel.DEBUG)) {
            val measure = measureDuration {
                context.scopeRegistry.createEagerInstances()
            }
            context.logger.debug("eager instances created in $measure ms")
        } else {
            context.scopeRegistry.createEagerInstances()
        }
    }

}
