package screens

import android.widget.LinearLayout

/**
 * A details screen's views ([binding]), like the form handlers' (ContactFormHandler,
 * TransactionFormHandler, ItemFormHandler): the container of its included layout holds the
 * screen's details; null while the screen is not shown.
 */
class DetailsScreenHandler {

    var binding: Binding? = null

    /** The screen's views: the included layout that holds its details. */
    class Binding(@JvmField val includedLayout: IncludedLayout)

    /** The included layout; [container] holds the details. */
    class IncludedLayout(@JvmField val container: LinearLayout)
}
