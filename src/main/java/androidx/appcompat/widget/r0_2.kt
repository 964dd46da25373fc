package androidx.appcompat.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Padding by a dimension resource, for bodies that hold the composer themselves.
 */
object r0_2 {
    /** modifier padded on every side by the dimension resource, read as dimensionResource does (px / density). */
    @JvmStatic
    fun b(modifier: Modifier, dimenRes: Int, composer: Composer, changed: Int): Modifier {
        val px = composer.consume(LocalContext).resources.getDimension(dimenRes)
        return modifier.padding(Dp(px / composer.consume(LocalDensity).density))
    }
}
