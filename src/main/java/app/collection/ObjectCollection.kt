/*
 * The operator modifier lets Kotlin for-loops walk any implementation directly.
 */
package app.collection

interface ObjectCollection {
    operator fun iterator(): Iterator<Any>
}
