package androidx.compose.foundation.text

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.ImeAction

/** A [Function1] that acts on [state]; the action is selected by [symbolId]. */
class MutableStateDispatch(val state: MutableState<*>, val symbolId: Int) : Function1<Any?, Any?> {
    /**
     * Ids 0 and 1 pass state to a helper. Any other id expects p0 to be a KeyboardActionScope.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (symbolId) {
        // Ids 0, 1 (library internals under obfuscated names: BasicTextKt,
        // AndroidTextContextMenuToolbarProvider_androidKt) only the libraries' own code could run;
        // they were dropped.
        else -> {
            // The flag is set before the default Done action runs, so anything that action
            // triggers already reads true.
            val keyboardActionScope = p0 as KeyboardActionScope
            (state as MutableState<Boolean>).value = true
            keyboardActionScope.defaultKeyboardAction(ImeAction.Done)
            Unit
        }
    }
}
