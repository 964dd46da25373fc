package com.zoho.modules.settings.preference.core.preferenceRepo

import com.zoho.finance.model.customfields.CustomField
import common.data.repo.customer.RetailCustomerRepo
import javax.inject.Inject

/** Reads the preference screens' custom fields through the customer repository. */
class PreferenceRepo @Inject constructor(private val customerRepo: RetailCustomerRepo) {

    /** Where a custom field fetch reads from. */
    enum class GetCustomFieldData {
        /** Drops the cached fields first, so they are read afresh. */
        FROM_API
    }

    /** Which flag of a custom field a status change sets. */
    enum class CustomFieldStatusChange {
        MARK_AS_ACTIVE,
        MARK_AS_MANDATORY,
        SHOW_IN_PDF
    }

    /** The contact custom fields (a copy the caller may edit); empty when none could be read. */
    suspend fun getCustomFields(from: GetCustomFieldData): List<CustomField> {
        if (from == GetCustomFieldData.FROM_API) {
            customerRepo.cachedCustomFields = null
        }
        return customerRepo.getCustomerCustomFields() ?: emptyList()
    }
}
