/*
 * Story record whose selection flag is mutable and starts out unselected.
 */
package app.media

data class StoryModel(
    val url: String,
    val type: String,
    var isSelected: Boolean = false
) {
    override fun toString(): String = "SotriesModel(url='$url', type='$type', isSelected=$isSelected)"
}
