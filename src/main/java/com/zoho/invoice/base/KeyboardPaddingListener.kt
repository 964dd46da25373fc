/*
 * On each layout pass, pads paddedView's bottom by the height of the dialog's decor view that lies
 * below the window's visible display frame, such as a keyboard; the shared IntRef skips unchanged
 * values.
 */
package com.zoho.invoice.base

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

class KeyboardPaddingListener(
    private val fragment: AdaptiveDialogFragment,
    private val lastPadding: Ref.IntRef,
    private val paddedView: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val dialogWindow = fragment.dialog?.window ?: return
        val decorView = dialogWindow.decorView
        val decorViewLocation = IntArray(2)
        decorView.getLocationOnScreen(decorViewLocation)
        val decorViewY = decorViewLocation[1]
        val decorViewBottom = decorViewY + decorView.height
        val visibleRect = Rect()
        decorView.getWindowVisibleDisplayFrame(visibleRect)
        // Example: a decor view at top 100 with height 2000 ends at 2100; a visible bottom of 1300
        // gives 800, and a visible bottom past 2100 clamps to 0.
        val bottomReservedHeight = (decorViewBottom - visibleRect.bottom).coerceAtLeast(0)

        if (bottomReservedHeight != lastPadding.element) {
            paddedView.setPadding(
                paddedView.paddingLeft,
                paddedView.paddingTop,
                paddedView.paddingRight,
                bottomReservedHeight
            )
            lastPadding.element = bottomReservedHeight
        }
    }
}
