package com.zoho.invoice.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Base of the app's activities when drawn edge to edge: the content view is padded by the system
 * bars and display cutout, and at the bottom by the larger of the navigation bar and the keyboard
 * unless the screen handles its bottom inset itself.
 */
abstract class BaseInsetDispatchActivity : AppCompatActivity() {

    /** False for screens whose content draws behind the navigation bar and keyboard. */
    open fun shouldApplyContentBottomInset(): Boolean = true

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val content = findViewById<View>(android.R.id.content) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            val bottom = if (shouldApplyContentBottomInset()) maxOf(bars.bottom, ime.bottom) else 0
            view.setPadding(bars.left, bars.top, bars.right, bottom)
            insets
        }
        ViewCompat.requestApplyInsets(content)
    }
}
