package com.zoho.modules.invoice.viewmodel

/**
 * The multi-selection bar of a transaction list: the selected transactions ([selectedIds], with the
 * [title] and [customerName] their PDF is named after) and the last bulk [action] with what it
 * left in [data] (the downloaded file, the messages, the failed items).
 */
data class InvoiceActionState(
    val action: String? = null,
    val data: HashMap<String, Any>? = null,
    val title: String? = null,
    val customerName: String? = null,
    val selectedIds: ArrayList<String> = arrayListOf(),
)
