package com.zoho.invoice.util

/** Other names some callers use for the helpers of this package and of com.zoho.finance.util. */
typealias StringUtil = StringUtils

typealias FinanceUtil = com.zoho.finance.util.DensityUtils

typealias AttachmentUtils = com.zoho.finance.util.AttachmentUtils

typealias StringUtil2 = StringUtils

typealias FormatUtil = StringUtils

typealias AlertDialogUtils = DialogUtils
