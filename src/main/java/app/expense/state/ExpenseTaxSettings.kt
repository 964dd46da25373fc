package app.expense.state

/**
 * The organisation's tax settings as the expense screens read them: whether tax is turned off,
 * whether an expense account carries its own tax, and whether receipts may state an exemption.
 */
data class ExpenseTaxSettings(
    val isTaxDisabled: Boolean = false,
    val isExpenseAccountTaxEnabled: Boolean = false,
    val isReceiptTaxExemptionStatusEnabled: Boolean = false
)
