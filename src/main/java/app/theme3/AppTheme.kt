package app.theme3

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Roles not listed here, such as tertiary, keep the Material 3 defaults.
 */
object AppTheme {
    val lightColorScheme: ColorScheme = lightColorScheme(
        primary = AppColors.primary,
        onPrimary = AppColors.success,
        secondary = AppColors.onPrimary,
        onSecondary = AppColors.warning,
        onTertiary = AppColors.outline,
        background = AppColors.onSecondary,
        surface = AppColors.onTertiary,
        outline = AppColors.error,
    )

    val darkColorScheme: ColorScheme = lightColorScheme(
        primary = AppColors.info,
        onPrimary = AppColors.light,
        secondary = AppColors.onPrimary,
        onSecondary = AppColors.accent,
        onTertiary = AppColors.outline,
        background = AppColors.dark,
        surface = AppColors.background,
        outline = AppColors.error,
    )

    @Composable
    fun ComposeTheme(dark: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        MaterialTheme(
            colorScheme = if (dark) darkColorScheme else lightColorScheme,
            shapes = AppShapes.shapes,
            typography = AppTypography.typography,
            content = content
        )
    }
}
