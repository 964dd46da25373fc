package app.expense.state

/**
 * The organisation features that change how an expense is saved. With advanced reporting tags
 * an itemized expense also sends its header-level tags.
 */
data class CreateExpenseFeatures(
    val isAdvanceReportingTagEnabled: Boolean = false
)
