package com.zoho.invoice.ui.voiceInput.match

/**
 * A spoken entity matched to a record for the invoice being drafted: the record chosen (null while
 * nothing matched) and how surely it was matched.
 */
data class MatchedInvoiceDraft(
    val entity: PickerEntityOption?,
    val confidence: MatchConfidence,
)
