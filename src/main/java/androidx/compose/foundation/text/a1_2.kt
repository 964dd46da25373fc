/*
 * Builds a no-argument action that hides the soft keyboard, drops focus and then calls a
 * completion callback.
 */
package androidx.compose.foundation.text

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController



/**
 * Runs the hide-keyboard branch whatever the kind.
 */
class a1_2(
    @JvmField val target: Any?,
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            else -> {
                // target may be null; then hiding is skipped, but focus is still cleared and
                // onDone still runs.
                val keyboardController = target as SoftwareKeyboardController?
                val focusManager = captured as FocusManager
                val onDone = extra as () -> Unit
                keyboardController?.hide()
                focusManager.clearFocus()
                onDone.invoke()
                Unit
            }
        }
    }
}
