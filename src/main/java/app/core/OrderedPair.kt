package app.core

import java.io.Serializable

class OrderedPair<A, B>(val s: A, val t: B) : Serializable {
    override fun toString(): String = "($s, $t)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Star projection lets pairs with different type arguments still compare equal.
        if (other !is OrderedPair<*, *>) return false
        if (s != other.s) return false
        if (t != other.t) return false
        return true
    }

    /**
     * Null components hash as 0, matching equals on values.
     */
    override fun hashCode(): Int = (s?.hashCode() ?: 0) * 31 + (t?.hashCode() ?: 0)
}
