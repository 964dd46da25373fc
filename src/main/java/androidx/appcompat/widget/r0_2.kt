package androidx.appcompat.widget

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Rounded clipping by a dimension resource, for bodies that hold the composer themselves.
 */
object r0_2 {
    /** modifier clipped to a rounded rectangle whose corner radius is the dimension resource, read as dimensionResource does (px / density). */
    @JvmStatic
    fun b(modifier: Modifier, dimenRes: Int, composer: Composer, changed: Int): Modifier {
        val px = composer.consume(LocalContext).resources.getDimension(dimenRes)
        return modifier.clip(RoundedCornerShape(Dp(px / composer.consume(LocalDensity).density)))
    }
}
