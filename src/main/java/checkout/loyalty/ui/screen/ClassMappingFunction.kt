package checkout.loyalty.ui.screen

import android.view.KeyEvent

// Function shared by several lambdas; [i] selects which body runs. Its other kind was
// kotlin-reflect's own read-only-to-mutable collection class mapping (obfuscated reflection
// internals with no public form); nothing in the app builds this class with it, so it is dropped
// and any kind but 0 gives null.
class ClassMappingFunction(val i: Int, val arityOverride: Any?, val previousSizeWithoutContent: Any?) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        when (i) {
            0 -> {
                val keyEvent = (event as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                // Backspace on an empty cell
                if (keyEvent.keyCode == KeyEvent.KEYCODE_DEL && (arityOverride as Char?) == null) {
                    (previousSizeWithoutContent as () -> Unit).invoke()
                }
                // Returns false whether or not the callback ran.
                return false
            }

        }
        return null
    }
}
