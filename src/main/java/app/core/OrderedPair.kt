/*
 * Immutable serializable holder of two values whose equality and hash follow both components, so
 * pairs can serve as map or set keys.
 */
package app.core

import java.io.Serializable

class OrderedPair<A, B>(val first: A, val second: B) : Serializable {
    override fun toString(): String = "($first, $second)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderedPair<*, *>) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    /**
     * Null components hash as 0; for example, the pair (null, 5) hashes to 0 * 31 + 5 = 5.
     */
    override fun hashCode(): Int = (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
}
