/*
 * Builds a single Material 3 Typography from four Roboto font files, once, when the object is
 * first accessed. The typefaces live in FontUtil's shared fields, so any already set there are
 * reused rather than loaded again. Each style pairs a family with a weight and size, and styles
 * not set here keep Material's defaults.
 */
package app.theme3

import android.graphics.Typeface
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zoho.finance.core.util.FontUtil
import com.zoho.finance.util.DensityUtils

object AppTypography {
    val typography: Typography

    init {
        // The asset loads below read from this application context.
        val context = DensityUtils.getAppContext()

        // Typefaces are loaded once from assets and cached
        if (FontUtil.lightTypeface == null) {
            FontUtil.lightTypeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Light.ttf")
        }
        // Non-null here because the check above fills the field when it is empty; the same holds
        // for the three weights below.
        val roboto_light: Typeface = FontUtil.lightTypeface!!

        if (FontUtil.regularTypeface == null) {
            FontUtil.regularTypeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
        }
        val roboto_regular: Typeface = FontUtil.regularTypeface!!

        if (FontUtil.mediumTypeface == null) {
            FontUtil.mediumTypeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Medium.ttf")
        }
        val roboto_medium: Typeface = FontUtil.mediumTypeface!!

        if (FontUtil.boldTypeface == null) {
            FontUtil.boldTypeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold.ttf")
        }
        val roboto_bold: Typeface = FontUtil.boldTypeface!!

        // Each family wraps exactly one typeface. The file a style draws from is fixed by its
        // family, while fontWeight is set separately on each style: titleSmall, for example, uses
        // the regular file with Medium weight.
        val regularFontFamily = FontFamily(roboto_regular)
        val lightFontFamily = FontFamily(roboto_light)
        val mediumFontFamily = FontFamily(roboto_medium)
        val boldFontFamily = FontFamily(roboto_bold)

        // Set of Material typography styles to start with
        typography = Typography(
            titleLarge = TextStyle(
                fontFamily = boldFontFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp
            ),
            titleMedium = TextStyle(
                fontFamily = mediumFontFamily,
                fontWeight = FontWeight.Medium,
                fontSize = 17.sp
            ),
            titleSmall = TextStyle(
                fontFamily = regularFontFamily,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp
            ),

            bodyLarge = TextStyle(
                fontFamily = regularFontFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
            ),
            bodyMedium = TextStyle(
                fontFamily = regularFontFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp
            ),
            bodySmall = TextStyle(
                fontFamily = lightFontFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 12.sp
            ),

            labelLarge = TextStyle(
                fontFamily = regularFontFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 15.sp
            ),

            labelMedium = TextStyle(
                fontFamily = mediumFontFamily,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp
            ),
            labelSmall = TextStyle(
                fontFamily = regularFontFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp
            ),
        )
    }
}
