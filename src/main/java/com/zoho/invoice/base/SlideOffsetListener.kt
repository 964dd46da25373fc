/*
 * Slide handler for a bottom sheet: when canUpdateToolBarStyle is set and the offset is
 * nonnegative, it stretches the root to screen height and, for non-full-screen sheets, styles the
 * toolbar card; both flags are fixed at construction, so a configuration change needs a new
 * instance.
 */
package com.zoho.invoice.base

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

class SlideOffsetListener(
    private val canUpdateToolBarStyle: Boolean,
    private val binding: ViewBinding?,
    private val fragment: AdaptiveDialogFragment,
    private val isFullScreen: Boolean,
    private val toolBarCardView: MaterialCardView?,
    private val bgColorRes: Int
) : (View, Float) -> Unit {
    override fun invoke(sheet: View, slideOffset: Float) {
        if (canUpdateToolBarStyle && slideOffset >= 0) {
            binding?.root?.minimumHeight = fragment.resources.displayMetrics.heightPixels
            if (!isFullScreen) {
                BottomSheetController.styleCard(toolBarCardView, ContextCompat.getColor(fragment.requireContext(), bgColorRes), slideOffset)
            }
        }
    }
}
