package components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether a popup is shown ([isVisible]); [dismiss] hides it. */
class PopupState {
    val isVisible: MutableState<Boolean> = mutableStateOf(false)

    fun dismiss() {
        isVisible.value = false
    }
}
