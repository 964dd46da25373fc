/*
 * Parses a customer edit-page JSON response with a deserializer registered for ContactEditPage
 * under "customers". It then saves the parsed custom fields for the organisation at the
 * custom-field datatype URI, and stores nothing when the response carries none.
 */
package common.data.repo.customer

import com.google.gson.GsonBuilder
import com.zoho.invoice.common.deserializer.TransactionListJsonDeserializer
import com.zoho.invoice.model.contact.ContactEditPage
import database.PersistHelper
import com.zoho.invoice.provider.RetailContract

suspend fun persistCustomerCustomFields(repo: CustomerRepository, jsonResponse: String) {
    val customFields = GsonBuilder().registerTypeAdapter(
        ContactEditPage::class.java, TransactionListJsonDeserializer(ContactEditPage::class.java, "customers")
    ).create().fromJson(jsonResponse, ContactEditPage::class.java).custom_fields
    if (customFields != null) {
        PersistHelper.instance.saveCustomFields(
            customFields, repo.database.mContext, repo.database.mOrgID, "customers", RetailContract.DatatypeCustomFields.contentUri
        )
    }
}
