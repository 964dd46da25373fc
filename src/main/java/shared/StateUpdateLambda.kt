package shared

import androidx.compose.runtime.MutableState

/**
 * A text field's onValueChange that stores each new value in [state]. [kind] names the caller's slot
 * (the voice feedback sheet's text is 11); every kind stores the value the same way.
 */
class StateUpdateLambda(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
