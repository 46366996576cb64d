/*
 * Serializable holder for a failed result, compared and hashed by its exception; the companion
 * pulls that exception out of any value.
 */
package app.core

import java.io.Serializable

class Outcome<T : Any?> : Serializable {
    class Failure(val exception: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        /**
         * Any value that is not a Failure, including null, yields null.
         */
        fun exceptionOf(t: Any?): Throwable? = (t as? Failure)?.exception
    }
}
