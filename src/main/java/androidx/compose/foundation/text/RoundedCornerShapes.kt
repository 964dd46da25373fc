@file:JvmName("RoundedCornerShapes")

package androidx.compose.foundation.text

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * All four corners rounded by [radius] dp, for Java callers: the library's RoundedCornerShape(Dp)
 * has no name Java can call.
 */
fun roundedCornerShape(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
