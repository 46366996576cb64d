/*
 * T is ignored: a KoinDefinition of any type is a plain Qualifier.
 */
package app.qualifier

import org.koin.core.qualifier.Qualifier

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias KoinDefinition<T> = Qualifier
