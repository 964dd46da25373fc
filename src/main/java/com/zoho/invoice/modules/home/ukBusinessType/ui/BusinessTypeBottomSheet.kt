/*
 * Shows the business type screen as a Compose bottom sheet that closes only through the screen's
 * own dismiss callback, because cancelling is turned off on creation and dragging is turned off
 * once the view exists.
 */
package com.zoho.invoice.modules.home.ukBusinessType.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.base.BaseBottomSheetFragment

class BusinessTypeBottomSheet : BaseBottomSheetFragment() {

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancel off, back presses and taps outside the sheet do not close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Kind 0 tells the wrapper to treat this fragment as its receiver.
            ComposeLambdaWrapper(this@BusinessTypeBottomSheet, 0)()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isDraggable = false
        }
    }
}
