/*
 * Computes a value once, on first read, using double-checked locking so that concurrent readers
 * share one result.
 */
package app.core

import app.ads.UninitializedValue
import java.io.Serializable

class SafeLazy<T>(initializer: () -> T) : Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var cached: Any? = UninitializedValue

    @Suppress("UNCHECKED_CAST")
    val value: T
        get() {
            val cache = cached
            // Fast path: once a value is cached, this volatile read skips the lock.
            if (cache !== UninitializedValue) return cache as T

            return synchronized(this) {
                var cache2 = cached
                // Checked again under the lock because another thread may have stored a value
                // after the first check.
                if (cache2 === UninitializedValue) {
                    // If this throws, cached stays uninitialized and the next read runs the
                    // initializer again.
                    cache2 = initializer!!()
                    cached = cache2
                    // The initializer is never called again, so it is released along with whatever
                    // it captures.
                    initializer = null
                }

                return cache2 as T
            }
        }

    override fun toString(): String = if (cached !== UninitializedValue) value.toString() else "Lazy value not initialized yet."
}
