package adapter

/** Told which transaction type was tapped in a [TransactionTypeAdapter] list. */
interface TransactionTypeSelectListener {
    fun onTransactionTypeSelected(selectedTransactionType: String)
}
