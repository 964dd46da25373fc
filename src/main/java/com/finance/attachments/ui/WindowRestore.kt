package com.finance.attachments.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Undoes what the full-screen attachment preview did to the window when it leaves
 * ([WindowEffectFactory]): the status bar, hidden while previewing, shows again, and its icons
 * go back to the light-status-bar (dark icon) look. Without a [window] the activity's own is
 * used; without a [view] its decor view.
 */
fun restore(context: Context, view: View?, window: Window?) {
    val target = window ?: (context as? Activity)?.window ?: return
    val controller = WindowCompat.getInsetsController(target, view ?: target.decorView)
    controller.show(WindowInsetsCompat.Type.statusBars())
    controller.isAppearanceLightStatusBars = true
}
