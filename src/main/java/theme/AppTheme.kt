package theme

import android.graphics.Color

/**
 * Colours (ARGB ints) that the app-lock dialogs paint their window and text with. They start as
 * the light theme's and may be replaced when the app's theme is known.
 */
object AppTheme {
    var textColor: Int = Color.argb(0xDE, 0, 0, 0)
    var backgroundColor: Int = Color.WHITE
    /** The dialogs' button text; the app's accent (R.color.colorAccent). */
    var accentColor: Int = Color.rgb(0x1E, 0x6F, 0xD9)
}
