package com.zoho.invoice.model.transaction

import java.io.Serializable

object TransactionCustomFieldUtils {
    /** One custom field column of a transaction section; its fields are not read on the device. */
    class CustomFields : Serializable
}
