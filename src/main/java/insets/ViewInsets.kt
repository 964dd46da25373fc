package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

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
) {
    val mask = types.fold(0) { acc, type -> acc or type }
    val start = intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        if (applyPadding) {
            val insets = windowInsets.getInsets(mask)
            view.setPadding(
                start[0] + if (left) insets.left else 0,
                start[1] + if (top) insets.top else 0,
                start[2] + if (right) insets.right else 0,
                start[3] + if (bottom) insets.bottom else 0,
            )
        }
        if (consume) WindowInsetsCompat.CONSUMED else windowInsets
    }
    if (isAttachedToWindow) requestApplyInsets()
}
