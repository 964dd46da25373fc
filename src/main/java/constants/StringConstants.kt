package constants

/**
 * Bundle keys shared by the item list, the cart and the batch / serial number sheets they open.
 */
object StringConstants {
    /** Position of the cart or list line a tracking-details sheet was opened for. */
    const val ITEM_POSITION = "item_position"
}
