/*
 * Keeps a running maximum of a layout's height in dp. Each LayoutCoordinates height is converted
 * with the given Density and written to the state only when it is larger, so the stored value
 * never shrinks. Every kind takes this path.
 */
package androidx.compose.runtime

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class MaxWidthUpdateFunction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      else -> {
          val density = target as Density
          val maxHeight = extra as MutableState<Dp>
          val coordinates = p1 as LayoutCoordinates
          val heightDp = with(density) { coordinates.size.height.toDp() }
          if (maxHeight.value < heightDp) maxHeight.value = heightDp
          Unit
      }
    }
  }
}
