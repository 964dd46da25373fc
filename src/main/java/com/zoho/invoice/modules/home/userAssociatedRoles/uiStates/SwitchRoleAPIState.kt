package com.zoho.invoice.modules.home.userAssociatedRoles.uiStates

/** Progress of a role switch request: idle, running, or done (the new role is stored by then). */
sealed interface SwitchRoleAPIState {
    data object DefaultState : SwitchRoleAPIState

    data object LoadingState : SwitchRoleAPIState

    class SuccessState : SwitchRoleAPIState
}
