package theme

import android.content.Context

/** Gives the app's theme resources to the modules that are handed it at startup. */
class ThemeResourceProvider(val context: Context)
