package app.theme4

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import app.theme3.AppShapes

object CoreTheme {

    // Colours not listed here keep the Material defaults
    val LightColorScheme = lightColorScheme(
        primary             = ColorPalette.Primary,
        onPrimary           = ColorPalette.OnPrimary,

        secondary           = ColorPalette.Secondary,
        onSecondary         = ColorPalette.OnSecondary,

        onTertiary          = ColorPalette.OnTertiary,

        background          = ColorPalette.Background,
        surface             = ColorPalette.Surface,

        outline             = ColorPalette.Outline,
    )

    /**
     * This uses darkColorScheme, so any role not set here, such as onSurface or onBackground,
     * keeps the dark Material default. Secondary, onTertiary and outline are
     * shared with the light scheme.
     */
    val DarkColorScheme = darkColorScheme(
        primary             = ColorPalette.DarkPrimary,
        onPrimary           = ColorPalette.DarkOnPrimary,

        secondary           = ColorPalette.Secondary,
        onSecondary         = ColorPalette.DarkOnSecondary,

        onTertiary          = ColorPalette.OnTertiary,

        background          = ColorPalette.DarkBackground,
        surface             = ColorPalette.DarkSurface,

        outline             = ColorPalette.Outline,
    )
/**
 * darkTheme defaults to the system setting. Pass it explicitly to force one scheme.
 */
@Composable
fun CoreComposeTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Reading AppTypography here triggers its first initialisation, which loads the font assets.
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme,
        shapes = AppShapes.shapes,
        typography = AppTypography.AppTypography,
        content = content
    )
}
}
