/*
 * Holds fixed ARGB colour constants used by the theme colour schemes, plus ColorScheme extensions
 * that can only be called during composition; two of them read colour resources for the current
 * configuration, while getMandatoryRed returns a fixed value.
 */
package app.theme4

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R

object AppColors {
    val PrimaryBlue = Color(0xFF1B6DED)
    val White       = Color(0xFFFFFFFF)

    val SurfaceGray = Color(0xFFF3F2F8)
    val Black       = Color(0xFF000003)
    val SlateText   = Color(0xFF43465A)

    val OutlineGray = Color(0xFF5E6277)
    val LightGray = Color(0xffcccccc)
    val ErrorRed    = Color(0xFFD12C2C)

    /**
     * Resolved through colorResource on each call, so the result follows the active resource
     * configuration.
     */
    @Composable
    fun ColorScheme.getActionButtonColor(): Color {
        return colorResource(id = R.color.primary_theme_color)
    }

    /** The app's primary colour (the save bars' and selected chips' colour), from resources like the action button colour. */
    @Composable
    fun ColorScheme.primaryColor(): Color {
        return colorResource(id = R.color.primaryColor)
    }

    /**
     * Ignores its ColorScheme receiver and returns a fixed red that differs from ErrorRed.
     */
    @Composable
    fun ColorScheme.getMandatoryRed(): Color {
        return Color(0xFFD65454)
    }
}
