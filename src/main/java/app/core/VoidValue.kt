package app.core

/**
 * A singleton type that only has a single value.
 */
object VoidValue {
    /**
     * Prints like Unit, so output matches kotlin.Unit's string form.
     */
    override fun toString(): String = "kotlin.Unit"
}
