/*
 * Closes the failure sheet and then runs its dismiss callback.
 */
package ui.bottomsheet

class DismissWithCallbackTaskTwo(private val fragment: PrinterFailureBottomSheetFragment) {
    fun run() {
        fragment.dismissWithCallback()
    }
}
