/*
 * Holds an Android Context in a class that declares nothing else.
 */
package ads

import android.content.Context

class AppPreferences(private val context: Context)
