package ads

import android.content.Context

class AppPreferences(val context: Context)
