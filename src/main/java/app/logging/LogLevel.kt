/*
 * Severity order used by Logger, from lowest to highest.
 */
package app.logging

enum class LogLevel {
    DEBUG,
    INFO,
    ERROR,
    /**
     * Logger.isEnabled compares levels by this declaration order.
     */
    NONE
}
