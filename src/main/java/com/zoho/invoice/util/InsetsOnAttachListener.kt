package com.zoho.invoice.util

import android.view.View

/**
 * One-shot attachment listener for insets.
 *
 * Requests insets once the view is attached to the window, then removes itself.
 */
class InsetsOnAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Removed first so it runs only once. Later re-attachments do not request insets again.
        v.removeOnAttachStateChangeListener(this)

        v.requestApplyInsets()
    }
    override fun onViewDetachedFromWindow(v: View) {}
}
