package app.interfaces

/** Told when the contact, currency or location of the transaction being edited changes. */
interface TransactionEventListener {
    fun refreshAutocompleteParams()
}
