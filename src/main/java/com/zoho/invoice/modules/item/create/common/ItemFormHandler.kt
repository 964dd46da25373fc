package com.zoho.invoice.modules.item.create.common

import app.databinding.ItemFormBinding

/**
 * The item form's views ([binding], laid out in the form's content), like the transaction form's
 * handler: its container holds the form's custom fields; null while the form is not shown.
 */
class ItemFormHandler {

    var binding: ItemFormBinding? = null
}
