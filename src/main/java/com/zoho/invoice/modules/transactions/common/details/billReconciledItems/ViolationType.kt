package com.zoho.invoice.modules.transactions.common.details.billReconciledItems

/** Why a bill's line items failed reconciliation: against the purchase order, the purchase receive, or on rate. */
enum class ViolationType {
    PO_MISMATCH,
    PR_MISMATCH,
    RATE_MISMATCH,
}
