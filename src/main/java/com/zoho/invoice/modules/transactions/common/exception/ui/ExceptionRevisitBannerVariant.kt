package com.zoho.invoice.modules.transactions.common.exception.ui

/** Where the tax-exception revisit banner is shown: on a transaction's details screen. */
enum class ExceptionRevisitBannerVariant {
    Details,
}
