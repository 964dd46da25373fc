package app.dialogs

/**
 * A bottom sheet or dialog that [app.listeners.ActionClickListener2]'s default action closes; a
 * DialogFragment taking this role already has [dismiss].
 */
interface BottomSheetDialogHost {
    fun dismiss()
}
