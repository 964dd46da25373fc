/*
 * Closes the failure sheet, then notifies its dismiss callback, if set.
 */
package ui.bottomsheet

class DismissWithCallbackTaskOne(private val fragment: PrinterFailureBottomSheetFragment) {
    fun run() {
        fragment.dismissWithCallback()
    }
}
