package app.theme4

import androidx.compose.material3.Typography

/**
 * Text styles of the point-of-sale screens ([VellaTorTheme]). Unlike AppTypography they load no
 * font assets: every role keeps the Material 3 default style and the system font.
 */
object RetailTypography {
    val typography = Typography()
}
