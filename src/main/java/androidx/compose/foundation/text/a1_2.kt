package androidx.compose.foundation.text

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.stripe.android.uicore.utils.b

import kotlinx.coroutines.flow.StateFlow

/**
 * kind picks the action, and any kind other than 0 or 1 runs the hide-keyboard branch.
 */
class a1_2(
    @JvmField val target: Any?,
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            1 -> b(
                target as (Any?, Any?) -> Any?,
                captured as StateFlow<Any?>,
                extra as StateFlow<Any?>,
            )
            else -> {
                val keyboardController = target as SoftwareKeyboardController?
                val focusManager = captured as FocusManager
                val onDone = extra as () -> Unit
                // A null controller skips hiding, but focus is still cleared. Both happen before
                // onDone, so the callback runs with the field already unfocused.
                keyboardController?.hide()
                focusManager.clearFocus()
                onDone.invoke()
                Unit
            }
        }
    }
}
