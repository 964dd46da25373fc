package dorveDex.serialNumber.selection

internal class SerialNumberSearchAction(private val receiver: SerialNumberSelectionBottomSheet) : Function1<String, Unit> {
    /**
     * Passes the string unchanged to the sheet's serial number search (loadSerialNumbers).
     */
    override fun invoke(p1: String) {
        receiver.loadSerialNumbers(p1)
    }
}
