package app.theme3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/**
 * Small, medium and large corners are 8, 10 and 12 dp; extra-small and extra-large keep the
 * Material defaults.
 */
object AppShapes {
    @JvmField
    val shapes = Shapes(
        small = RoundedCornerShape(8.dp),
        medium = RoundedCornerShape(10.dp),
        large = RoundedCornerShape(12.dp),
    )
}
