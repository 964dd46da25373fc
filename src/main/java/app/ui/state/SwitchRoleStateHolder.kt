package app.ui.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zoho.invoice.modules.home.userAssociatedRoles.uiStates.SwitchRoleAPIState
import kotlinx.coroutines.channels.Channel
import result.Result2

/**
 * State of the switch-role feature kept by SwitchRoleViewModel: the switch-role entry's UI, the
 * state of the switch request, and its errors, each delivered once.
 */
class SwitchRoleStateHolder(initialUI: SwitchRoleUI?) {

    /**
     * Starts with the entry that offers no switch when no UI is given: SwitchRoleViewModel's
     * updateSwitchRoleUI builds the next UI only on top of an existing one.
     */
    val mutableSwitchRoleUI: MutableLiveData<SwitchRoleUI> =
        MutableLiveData(initialUI ?: SwitchRoleUI(false, null, null))

    val switchRoleUI: LiveData<SwitchRoleUI> = mutableSwitchRoleUI

    /** State of the role switch request (loading, done, back to default after an error). */
    val uiState = MutableLiveData<SwitchRoleAPIState>()

    /** Errors of the switch request; a channel so each one is shown once. */
    val events = Channel<Result2.Error>(Channel.BUFFERED)
}
