/*
 * Base logger that filters messages by level and passes the rest to print.
 */
package app.logging

abstract class Logger(var level: LogLevel) {

    fun debug(msg: String) = log(LogLevel.DEBUG, msg)

    fun info(msg: String) = log(LogLevel.INFO, msg)

    /**
     * Enum comparison uses declaration order. With level INFO, a DEBUG message fails because INFO
     * comes after DEBUG, while INFO and ERROR pass.
     */
    fun isEnabled(dbg: LogLevel) = level <= dbg

    fun log(logLevel: LogLevel, msg: String) {
        if (isEnabled(logLevel)) print(logLevel, msg)
    }

    abstract fun print(logLevel: LogLevel, msg: String)
}
