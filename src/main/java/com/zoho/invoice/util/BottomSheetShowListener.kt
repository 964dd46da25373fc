/*
 * When its bottom sheet dialog is shown, this sets the dialog window's system bar icons to suit
 * day or night mode and attaches an insets listener to the sheet's inner container. A null context
 * counts as light mode, and the dialog's own context is then used for the insets listener.
 */
package com.zoho.invoice.util

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.SystemBarsAppearance
import app.insets.SystemUiVisibilityRunnable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import util.callbacks.CallbackWrapper

/**
 * Listener that callback when a BottomSheetDialog is shown
 */
class BottomSheetShowListener(private val bottomSheet: BottomSheetDialog, private val context: Context?) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val window = bottomSheet.window
        if (window != null) {
            // The result is light unless the uiMode night bits equal UI_MODE_NIGHT_YES, so an
            // undefined night mode also counts as light.
            val isLightTheme =
                context == null || context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
            // Light bar icons only take effect when the window draws the system bar backgrounds
            // itself.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val appearance = if (isLightTheme) {
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                } else {
                    // Zero clears both light flags, which gives light icons over dark bars for a
                    // night theme.
                    0
                }
                window.insetsController?.let { SystemBarsAppearance.setLightBars(it, appearance) }
            } else {
                // Below API 31 the change is posted to the decor view, so it runs on a later pass
                // of the UI thread rather than inside onShow.
                window.decorView.post(SystemUiVisibilityRunnable(window, isLightTheme))
            }
        }
        // If the Material sheet container is not found, no insets listener is attached.
        val bottomSheetInternal = bottomSheet.findViewById<View>(R.id.design_bottom_sheet) ?: return
        // The container's top margin is passed to the insets listener. It is 0 when its layout
        // params carry no margins.
        val topMargin = (bottomSheetInternal.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(
            bottomSheetInternal,
            CallbackWrapper(context ?: bottomSheet.context, topMargin)
        )
    }
}
