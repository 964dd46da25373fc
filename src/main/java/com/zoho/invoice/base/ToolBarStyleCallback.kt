package com.zoho.invoice.base

import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/**
 * Re-applies the toolbar style a dialog last asked for, with the same arguments, after a
 * configuration change.
 */
class ToolBarStyleCallback(
    private val fragment: AdaptiveDialogFragment,
    private val binding: ViewBinding?,
    private val toolBarCardView: MaterialCardView?,
    private val isFullScreen: Boolean,
    private val bgColorRes: Int
) : () -> Unit {
    override fun invoke() {
        fragment.updateToolBarStyle(binding, toolBarCardView, isFullScreen, bgColorRes)
    }
}
