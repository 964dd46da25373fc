package dialog

/** What a confirmation dialog does when its confirm button is pressed (run by SortFunction kind 20). */
class DialogActions(@JvmField val onConfirm: () -> Unit)
