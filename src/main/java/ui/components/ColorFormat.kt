/*
 * Pairs each ARGB color value with its hex text without alpha; the defaults describe blue.
 */
package ui.components

data class ColorFormat(
    val colorName: String = "blue",
    val darker: Long = 0xFF2F81B7,
    val darkerColorFormat: String = "2F81B7",
    val lighter: Long = 0xFFF4F9FB,
    val lighterColorFormat: String = "F4F9FB"
)
