package app.transaction.irn

/**
 * Links the shared time picker to the associate-IRN sheet: the picked time is written to the
 * time view of the owner's date/time row.
 */
object IrnHelper {

    abstract class Callback(val owner: AssociateIrnBottomSheet) {
        /** Told once a time has been picked. */
        abstract fun onTimeSet()
    }
}
