package app.expense.state

/**
 * Receipts of the expense a line item belongs to: how many are attached and whether one is still
 * uploading. While one uploads the line item can't be saved, so the receipt isn't left behind.
 */
data class ExpenseAttachmentsState(
    val attachmentCount: Int = 0,
    val isUploading: Boolean = false,
)
