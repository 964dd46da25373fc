package constants

/**
 * Bundle keys shared by the item list, the cart and the batch / serial number sheets they open.
 */
object StringConstants {
    /** Position of the cart or list line a tracking-details sheet was opened for. */
    const val ITEM_POSITION = "item_position"

    /** Status actions on a cash transaction; each is the last segment of its request path. */
    const val ACTION_CASH_RECORD = "record"
    const val ACTION_CASH_SUBMIT = "submit"
    const val ACTION_CASH_APPROVE = "approve"
    const val ACTION_CASH_REJECT = "reject"
}
