/*
 * Recomputes a view's padding or margins each time window insets arrive. It starts from fixed base
 * values and adds the insets of insetsType only on the sides whose flag is set. Both base arrays
 * are read in the order left, top, right, bottom. Because the base values are set again on every
 * call, repeated dispatches do not make the offsets grow.
 */
package com.zoho.invoice.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/**
 * Adds the window insets of [insetsType] to a view's padding or margins on the chosen sides,
 * so the layout adjusts to the system bars (like the navigation bar), optionally consuming them.
 */
class InsetsPaddingListener(private val insetsType: Int, private val useMargins: Boolean = false, private val applyTopInset: Boolean = false,
                            private val paddings: IntArray, private val applyBottomInset: Boolean = true, private val applyLeftInset: Boolean = false,
                            private val applyRightInset: Boolean = false, private val consumeInsets: Boolean = false, private val margins: IntArray = paddings) : OnApplyWindowInsetsListener {

    /**
     * Example: paddings 16, 0, 16, 8 with only the bottom flag set and a 48 px navigation bar give
     * padding 16, 0, 16, 56.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {

        val senseBars = insets.getInsets(insetsType)

        if (useMargins) {
            // Margin mode needs the view's layout params to be MarginLayoutParams. If no margins
            // are given, the margins default to the paddings array.
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = if (applyTopInset) margins[1] + senseBars.top else margins[1]

                bottomMargin = if (applyBottomInset) margins[3] + senseBars.bottom else margins[3]

                leftMargin = if (applyLeftInset) margins[0] + senseBars.left else margins[0]

                rightMargin = if (applyRightInset) margins[2] + senseBars.right else margins[2]
            }
        } else {
            val paddingLeft = if (applyLeftInset) paddings[0] + senseBars.left else paddings[0]
            val paddingTop = if (applyTopInset) paddings[1] + senseBars.top else paddings[1]
            val paddingRight = if (applyRightInset) paddings[2] + senseBars.right else paddings[2]
            val paddingBottom = if (applyBottomInset) paddings[3] + senseBars.bottom else paddings[3]
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        // Returning CONSUMED stops these insets from being dispatched further to the view's
        // children.
        return if (consumeInsets) WindowInsetsCompat.CONSUMED else insets
    }

}
