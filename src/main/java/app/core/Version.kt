/*
 * Fixed version 1.7.10 packed into one integer, one byte per component, so ordering and equality
 * become integer operations.
 */
package app.core

class Version : Comparable<Version> {
    val major: Int
    val minor: Int
    val patch: Int
    val version: Int

    companion object {
        val CURRENT = Version()
    }

    init {
        major = 1
        minor = 7
        patch = 10
        require(
            major in 0..255 && minor in 0..255 && patch in 0..255
        ) { "Version components are out of range: $this" }
        // For example, 1.7.10 packs to 65536 + 1792 + 10 = 67338.
        version = major.shl(16) or minor.shl(8) or patch
    }

    /**
     * Subtraction cannot overflow because version stays within 24 bits.
     */
    override fun compareTo(other: Version): Int = version - other.version

    /**
     * Any object that is not a Version gives null here and so is unequal.
     */
    override fun equals(other: Any?): Boolean = version == (other as? Version)?.version

    override fun hashCode(): Int = version

    override fun toString(): String = "$major.$minor.$patch"
}
