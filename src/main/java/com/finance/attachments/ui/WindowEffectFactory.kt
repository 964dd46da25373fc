/*
 * Serves as the body of a DisposableEffect. Nothing happens when the effect starts. When it leaves
 * composition, the returned result calls restore with the stored context, window and view.
 */
package com.finance.attachments.ui

import android.content.Context
import android.view.View
import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class WindowEffectFactory(private val context: Context, private val window: Window?, private val view: View?) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(
        disposableEffectScope: DisposableEffectScope
    ): DisposableEffectResult {
        return object : DisposableEffectResult {
            override fun dispose() {
                // The window and view are passed on as given, even when null.
                restore(
                    context = context, view = view,
                    window = window
                )
            }
        }
    }
}
