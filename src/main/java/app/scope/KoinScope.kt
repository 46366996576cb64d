/*
 * Pairs a qualifier with its context. scopeId is "_root_" for every instance, whatever the
 * qualifier.
 */
package app.scope

import app.koin.KoinContext
import app.qualifier.KoinDefinition

/**
 * The root scope of a KoinContext, named by its qualifier.
 */
class KoinScope(val definition: KoinDefinition<*>, val koinContext: KoinContext) {
    val scopeId = "_root_"
}
