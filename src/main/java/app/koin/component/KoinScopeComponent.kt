package app.koin.component

import app.scope.KoinScope

/**
 * KoinScope Component
 * Interface to define Koin components
 *
 */
public interface KoinScopeComponent : KoinComponent {
    /**
     * Default Scope
     */
    public val scope: KoinScope
}
