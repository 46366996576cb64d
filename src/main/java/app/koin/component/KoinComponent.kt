package app.koin.component

import app.koin.KoinContext

/**
 * KoinContext Component
 * Interface to define Koin components
 *
 */
public interface KoinComponent {
    /**
     * Default KoinContext
     */
    public val koinContext: KoinContext
}
