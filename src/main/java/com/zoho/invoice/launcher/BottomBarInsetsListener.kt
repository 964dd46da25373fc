/*
 * Splits the system-bar and display-cutout insets between the root view and the bottom bar. The
 * root keeps the side and top insets as padding, and the bottom inset goes to whichever of the two
 * is showing.
 */
package com.zoho.invoice.launcher

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class BottomBarInsetsListener(private val bottomBar: LinearLayout): OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val safeInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

        // With a bottom inset of 48 and the bar visible, the root gets 0 bottom padding and the
        // bar gets 48; with the bar hidden, the root gets 48.
        v.setPadding(safeInsets.left, safeInsets.top, safeInsets.right, safeInsets.bottom - if (bottomBar.visibility == View.VISIBLE) safeInsets.bottom else 0)

        val params = bottomBar.getLayoutParams() as ViewGroup.MarginLayoutParams
        // Negative side margins paired with equal side padding let the bar's background reach the
        // screen edges while its content stays in the safe area.
        params.setMargins(-safeInsets.left, params.topMargin, -safeInsets.right, params.bottomMargin)
        bottomBar.setLayoutParams(params)

        bottomBar.setPadding(safeInsets.left, bottomBar.paddingTop, safeInsets.right, if (bottomBar.visibility == View.VISIBLE) safeInsets.bottom else 0)
        return insets
    }
}
