/*
 * Resolves colour ints for UI code. The accent and theme colours follow the app_theme value, which
 * is read again from the UserPrefs shared preferences on every call. The white text and failure
 * red colours are fixed resources.
 */
package app.theme2

import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.invoice.common.ZIAppDelegate

/**
 * Colour lookups based on the app theme stored in the user preferences.
 */
class ThemeColorProvider(val appDelegate: ZIAppDelegate) {

    private fun themeColorRes(): Int {
        val colorResource: Int
        // Mode 0 is Context.MODE_PRIVATE.
        val preferences = appDelegate.getSharedPreferences("UserPrefs", 0) //No i18n
        val appTheme = preferences.getString("app_theme", "grey_theme") //No i18n
        // A missing preference counts as grey_theme and gives accent_color. Any unrecognised theme
        // name falls through to colorAccent.
        colorResource = when (appTheme) {
            "bankbiz_theme" -> R.color.bankbiz_primary_color //No i18n
            "grey_theme" -> R.color.accent_color //No i18n
            else -> R.color.colorAccent
        }
        return colorResource
    }

    fun getAccentColor(): Int = ContextCompat.getColor(appDelegate, themeColorRes())

    fun getWhiteTextColor(): Int = ContextCompat.getColor(appDelegate, R.color.text_white)

    fun getFailureRedColor(): Int = ContextCompat.getColor(appDelegate, R.color.failure_red)

    /**
     * Uses the same lookup as getAccentColor, so the two always return the same colour.
     */
    fun getThemeColor(): Int = ContextCompat.getColor(appDelegate, themeColorRes())
}
