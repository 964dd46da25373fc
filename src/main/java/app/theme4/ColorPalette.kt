package app.theme4

import androidx.compose.ui.graphics.Color

/**
 * The colours of [CoreTheme] by Material role, light and dark. Roles shared by both schemes
 * (secondary, onTertiary, outline) have one value.
 */
object ColorPalette {
    val Primary = AppColors.PrimaryBlue
    val OnPrimary = AppColors.White
    val Secondary = AppColors.SlateText
    val OnSecondary = AppColors.White
    val OnTertiary = AppColors.OutlineGray
    val Background = AppColors.White
    val Surface = AppColors.SurfaceGray
    val Outline = AppColors.LightGray

    val DarkPrimary = Color(0xFF0882FD)
    val DarkOnPrimary = Color(0xFFC4C4CD)
    val DarkOnSecondary = Color(0xFFC4C4CD)
    val DarkBackground = Color(0xFF08091C)
    val DarkSurface = Color(0xFF282942)
}
