package androidx.compose.foundation.text.input.internal

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view's top by the status bar inset. (Its helpers a-f were Compose, ML Kit and
 * coroutine internals that nothing in the app calls; dropped.)
 */
class StatusBarPaddingListener : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        windowInsetsCompat: WindowInsetsCompat
    ): WindowInsetsCompat {
        val top = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.setPadding(
            view.paddingLeft,
            top,
            view.paddingRight,
            view.paddingBottom
        )
        return windowInsetsCompat
    }

}
