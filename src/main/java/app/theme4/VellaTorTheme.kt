/*
 * Wraps content in a Material3 theme whose colour roles come from AppColors, picking one of two
 * schemes by the darkTheme flag and pairing it with RetailShapes and RetailTypography.
 */
package app.theme4

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

object VellaTorTheme {

    // Colours not listed here keep the Material defaults
    val LightColorScheme = lightColorScheme(
        primary              = AppColors.PrimaryBlue,
        onPrimary            = AppColors.Black,

        secondary            = AppColors.White,
        onSecondary          = AppColors.SlateText,

        onTertiary           = AppColors.OutlineGray,

        background           = AppColors.SurfaceGray,

        error                = AppColors.ErrorRed,

        outline              = AppColors.LightGray,
    )

    /**
     * Built with lightColorScheme from the same AppColors values as LightColorScheme, so its unset
     * roles also take light defaults and both schemes hold equal colours.
     */
    val DarkColorScheme = lightColorScheme(
        primary              = AppColors.PrimaryBlue,
        onPrimary            = AppColors.Black,

        secondary            = AppColors.White,
        onSecondary          = AppColors.SlateText,

        onTertiary           = AppColors.OutlineGray,

        background           = AppColors.SurfaceGray,

        error                = AppColors.ErrorRed,

        outline              = AppColors.LightGray,
    )
@Composable
fun VellaTorComposeTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // When the caller passes no flag, darkTheme comes from the system setting.
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme,
        shapes = RetailShapes.shapes,
        typography = RetailTypography.typography,
        content = content
    )
}
}
