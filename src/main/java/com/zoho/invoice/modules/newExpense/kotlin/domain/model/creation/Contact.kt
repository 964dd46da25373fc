package com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation

import java.io.Serializable

/**
 * The contact an expense is opened for (from a contact's details): the expense form starts with
 * it as the customer or the vendor, as [type] says. It travels under the "contact" extra.
 */
data class Contact(
    val id: String?,
    val name: String?,
    val type: ContactType,
) : Serializable {

    /** [value] is the contact's contact_type. */
    enum class ContactType(val value: String) {
        CUSTOMER("customer"),
        VENDOR("vendor"),
    }
}
