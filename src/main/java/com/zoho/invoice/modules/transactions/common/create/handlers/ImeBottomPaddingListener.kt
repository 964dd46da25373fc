/*
 * A window insets listener that keeps a view's bottom padding above the on-screen keyboard, adding
 * a fixed extra amount on top.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class ImeBottomPaddingListener(private val extraBottomPadding: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val nbBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        // The navigation bar height is subtracted because the keyboard inset already includes it.
        // For example, ime 900 and nav 48 give 852. With the keyboard hidden, 0 - 48 is clamped to
        // 0.
        val effectiveBottom = (imeBottom - nbBottom).coerceAtLeast(0)
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, effectiveBottom + extraBottomPadding)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
