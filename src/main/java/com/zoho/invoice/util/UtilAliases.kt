package com.zoho.invoice.util

/** Other names some callers use for the helpers of this package and of com.zoho.finance.util. */
typealias AttachmentUtils = com.zoho.finance.util.AttachmentUtils

typealias AlertDialogUtils = DialogUtils
