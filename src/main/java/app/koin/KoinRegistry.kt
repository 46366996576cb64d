/*
 * Sets up a root KoinScope under a shared root qualifier and records that scope's definition among
 * the registry's instances. It also holds a list of deferred factory calls that
 * createEagerInstances drains.
 */
package app.koin

import app.qualifier.KoinDefinition
import app.qualifier.RootScopeQualifier
import app.scope.KoinScope
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class KoinRegistry(
    koinContext: KoinContext
) {
    val scope: KoinScope
    /**
     * A set, so adding the same definition twice keeps only one entry.
     */
    private val instances = HashSet<KoinDefinition<*>>()

    init {
        val scopes = ConcurrentHashMap<Any, KoinScope>()
        val scope = KoinScope(ROOT_SCOPE_QUALIFIER, koinContext)
        this.scope = scope
        val instances = this.instances
        val definition = scope.definition
        instances.add(definition)
        val scopeId = scope.scopeId
        scopes[scopeId] = scope
    }

    /**
     * Instances to create at start; createEagerInstances runs each once and empties the list.
     */
    val eagerInstances = ArrayList<() -> Any?>()

    fun createEagerInstances() {
        // Copying and then clearing before running means any entry added by a running callback
        // waits for the next call instead of being run or lost in this pass.
        val pending = eagerInstances.toList()
        eagerInstances.clear()
        pending.forEach { it() }
    }

    companion object {
        val ROOT_SCOPE_QUALIFIER = RootScopeQualifier()
    }

}
