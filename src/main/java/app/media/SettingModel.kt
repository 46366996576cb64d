/*
 * Pairs a settings entry's display name with an integer icon identifier.
 */
package app.media

data class SettingModel(
    val name: String,
    val icon:Int
)
