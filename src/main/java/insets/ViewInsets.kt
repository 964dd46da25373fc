package insets

import android.view.View
import app.insets.WindowInsetsHelper

/**
 * Applies the window insets of [types] (WindowInsetsCompat.Type values) to this view's padding
 * on the sides asked for, on top of the padding it had. With [applyPadding] false the padding is
 * left alone; with [consume] the insets stop at this view.
 */
fun View.applyInsets(
    vararg types: Int,
    left: Boolean = true,
    top: Boolean = true,
    right: Boolean = true,
    bottom: Boolean = true,
    consume: Boolean = false,
    applyPadding: Boolean = true,
) = WindowInsetsHelper.apply(
    this, WindowInsetsHelper.typesOf(types), WindowInsetsHelper.sidesOf(left, top, right, bottom),
    asMargin = false, consume = consume, applyPadding = applyPadding,
)
