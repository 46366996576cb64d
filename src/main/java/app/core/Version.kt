package app.core

class Version : Comparable<Version> {
    val s: Int
    val t: Int
    val u: Int
    val v: Int

    companion object {
        val w = Version()
    }

    init {
        s = 1
        t = 7
        u = 10
        require(
            s in 0..255 && t in 0..255 && u in 0..255
        ) { "Version components are out of range: $this" }
        // Packs one byte per component, e.g. 1.7.10 gives 65536 + 1792 + 10 = 67338.
        v = s.shl(16) or t.shl(8) or u
    }

    /**
     * Subtraction cannot overflow because v stays within 24 bits.
     */
    override fun compareTo(other: Version): Int = v - other.v

    override fun equals(other: Any?): Boolean = v == (other as? Version)?.v

    override fun hashCode(): Int = v

    override fun toString(): String = "$s.$t.$u"
}
