package register.closeRegister.ui.viewmodel

/**
 * What the close-register screen tells its view model: the status card was tapped to see the
 * approval history, or the register picker sheet was shown or closed.
 */
sealed class CloseRegisterEvent {
    data object ViewApprovalHistory : CloseRegisterEvent()

    data class RegisterBottomSheetEvent(val isShown: Boolean) : CloseRegisterEvent()
}
