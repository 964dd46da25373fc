package app.theme4

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/**
 * Corner shapes of the point-of-sale screens ([VellaTorTheme]): tighter corners than the core
 * screens' AppShapes, for the denser cart, keypad and checkout layouts.
 */
object RetailShapes {
    val shapes = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(12.dp),
    )
}
