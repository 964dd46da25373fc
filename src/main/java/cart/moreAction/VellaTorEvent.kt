package cart.moreAction

/** What the cart's more-actions sheet asks of the shared sale. */
sealed class VellaTorEvent {
    /** Clears the sale: lines, customer, discounts and payments. */
    object ResetAll : VellaTorEvent()
}
