@file:JvmName("PaddingValuesForJava")

package androidx.compose.foundation.text

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Padding of [start], [top], [end] and [bottom] dp, for Java callers: the library's
 * PaddingValues(Dp, Dp, Dp, Dp) has no name Java can call.
 */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
