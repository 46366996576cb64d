/*
 * Logger that discards every message.
 */
package app.logging

/**
 * Its level is NONE, so only NONE-level messages reach print, which does nothing.
 */
class NoOpLogger : Logger(LogLevel.NONE) {
    override fun print(logLevel: LogLevel, msg: String) {}
}
