/*
 * Keeps the latest ContactPreferenceAction in mutableState, exposed read-only as state, and a
 * nullable ContactPreferenceState in mutableAction, exposed as action and starting at NoAction.
 * Both mutable flows are public, so callers can write either one directly.
 */
package app.emailpreference

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ContactPreferenceViewModel @Inject constructor(): ViewModel() {
    val mutableState = MutableStateFlow<ContactPreferenceAction>(value = ContactPreferenceAction.EmptyState)
    val state: StateFlow<ContactPreferenceAction> = mutableState.asStateFlow()

    val mutableAction = MutableStateFlow<ContactPreferenceState?>(value = ContactPreferenceState.NoAction)
    val action: StateFlow<ContactPreferenceState?> = mutableAction.asStateFlow()

    /**
     * Because this is a StateFlow, sending an action equal to the current one emits nothing new to
     * collectors.
     */
    fun sendAction(action: ContactPreferenceAction) {
        mutableState.value = action
    }
}
