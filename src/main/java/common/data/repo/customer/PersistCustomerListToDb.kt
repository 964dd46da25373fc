/*
 * Writes a list of customers and their non-primary contact persons in one content provider batch,
 * then updates the full-text search index. On an initial fetch the same batch first deletes all of
 * the organisation's customers and contact persons, and the whole index is cleared. Otherwise only
 * the index entries for incoming IDs are removed. New index entries are added for active
 * customers, together with their string custom fields when autocomplete is enabled.
 */
package common.data.repo.customer

import android.content.ContentProviderOperation
import com.zoho.finance.util.DataType
import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.StringUtils
import common.data.model.customer.RetailCustomer
import database.model.RetailContactCFFts
import database.model.RetailContactFts

suspend fun persistCustomerListToDB(
    repo: CustomerRepository,
    customerList: ArrayList<RetailCustomer>?,
    isInitialFetch: Boolean
) {
    // Returns on a null or empty list unless this is an initial fetch; an initial fetch with an
    // empty list still wipes the organisation's customers, contact persons and search index.
    if ((customerList?.isEmpty() != false) && !isInitialFetch) return

    val ops = ArrayList<ContentProviderOperation>()
    val contactIdsToProcess = mutableListOf<String>()
    val ftsCustomers = mutableListOf<RetailContactFts>()
    val ftsCustomFields = mutableListOf<RetailContactCFFts>()

    // The deletes are queued before any insert, so within the batch the new rows replace every old
    // row for this organisation.
    if (isInitialFetch) {
        ops.add(ContentProviderOperation.newDelete(RetailContract.RetailCustomer2.contentUri).withSelection("companyID=?", arrayOf(repo.database.mOrgID)).build())
        ops.add(ContentProviderOperation.newDelete(RetailContract.RetailContactPerson.contentUri).withSelection("companyID=?", arrayOf(repo.database.mOrgID)).build())
    }

    customerList?.forEach { customer ->
        val contentProviderOperation = ContentProviderOperation.newInsert(RetailContract.RetailCustomer2.contentUri)
        // The three channel flags come from cp and are stored as false unless exactly true.
        val cp = customer.getCommunicationPreferenceFromContactPersons()
        contentProviderOperation.withValue("companyID", repo.database.mOrgID)
        contentProviderOperation.withValue("contact_id", customer.contact_id)
        contentProviderOperation.withValue("contact_name", customer.contact_name)
        contentProviderOperation.withValue("email", customer.email)
        contentProviderOperation.withValue("mobile", customer.mobile)
        contentProviderOperation.withValue("is_taxable", customer.is_taxable)
        contentProviderOperation.withValue("tax_exemption_code", customer.tax_exemption_code)
        contentProviderOperation.withValue("tax_treatment", customer.tax_treatment)
        contentProviderOperation.withValue("pricebook_id", customer.pricebook_id)
        contentProviderOperation.withValue("status", customer.status)
        contentProviderOperation.withValue("mobile", customer.mobile)
        // A null loyalty_details stores false.
        contentProviderOperation.withValue("loyalty_enabled", customer.loyalty_details?.isLoyaltyEnabled == true)
        contentProviderOperation.withValue("currency_id", customer.currency_id)
        contentProviderOperation.withValue("is_email_enabled", cp.isEmailEnabled == true)
        contentProviderOperation.withValue("is_sms_enabled", cp.isSmsEnabled == true)
        contentProviderOperation.withValue("is_whatsapp_enabled", cp.isWhatsappEnabled == true)

        ops.add(contentProviderOperation.build())

        // A customer with a null contact_id still gets a row, but no search entries are deleted or
        // added for it.
        customer.contact_id?.let { contactId ->
            contactIdsToProcess.add(contactId)

            // Inactive customers get no new entries, but their IDs are still in
            // contactIdsToProcess, so on a later fetch their old entries are removed and they drop
            // out of search.
            if (customer.status == "active") {
                ftsCustomers.add(
                    RetailContactFts(
                        contactId,
                        customer.contact_name ?: ""
                    )
                )

                if (repo.autocompleteEnabled) {
                    // Only active fields with the string data type and a non-empty formatted value
                    // are indexed.
                    customer.customFields?.filterNotNull()?.filter { it.is_active && it.data_type == DataType.string.toString() && StringUtils.isNotEmpty(it.value_formatted)
                    }?.forEach { field ->
                        ftsCustomFields.add(
                            RetailContactCFFts(
                                customer.contact_id ?: "",
                                field.value_formatted ?: ""
                            )
                        )
                    }
                }
            }
        }

        customer.contact_persons?.forEach { contactPerson ->
            if (!contactPerson.is_primary_contact) {
                ops.add(
                    ContentProviderOperation.newInsert(RetailContract.RetailContactPerson.contentUri)
                        .withValue("companyID", repo.database.mOrgID)
                        .withValue("contact_person_id", contactPerson.contact_person_id)
                        .withValue("contact_id", customer.contact_id)
                        .withValue("mobile", contactPerson.mobile)
                        .build()
                )
            }
        }
    }

    if (ops.isNotEmpty()) {
        CommonPersistHelper.applyBatchOperations(repo.database.mContext.contentResolver, ops)
    }

    // The search index is updated only after the batch has been applied.
    if (isInitialFetch) {
        repo.ftsService.deleteAll()
    } else {
        if (contactIdsToProcess.isNotEmpty()) {
            repo.ftsService.deleteFtsEntriesByContactIds(contactIdsToProcess)
        }
    }

    // Custom-field entries are only collected alongside an active customer's entry, so they are
    // never inserted on their own.
    if (ftsCustomers.isNotEmpty()) {
        repo.ftsService.insertFtsEntriesDirectly(ftsCustomers, ftsCustomFields)
    }
}
