package com.zoho.invoice.provider

import android.content.ContentResolver
import android.content.ContentValues
import com.zoho.invoice.model.settings.misc.CustomField

/** Keeps the organization's copy of a custom field definition in the datatype_custom_fields table. */
object CustomFieldStore {

    /**
     * Replaces the stored row of [customField] (matched by company and customfield_id) with its
     * current values; a null field or one without an id stores nothing.
     */
    @JvmStatic
    fun storeCustomField(customField: CustomField?, contentResolver: ContentResolver, companyId: String?) {
        val fieldId = customField?.customfield_id ?: return
        val uri = RetailContract.DatatypeCustomFields.contentUri
        contentResolver.delete(uri, "companyID=? AND customfield_id=?", arrayOf(companyId, fieldId))
        val values = ContentValues().apply {
            put("companyID", companyId)
            put("customfield_id", fieldId)
            put("label", customField.label)
            put("value", customField.value)
            put("data_type", customField.data_type)
            put("is_active", customField.isActive)
            put("is_mandatory", customField.is_mandatory)
            put("is_base_currency_amount", customField.is_basecurrency_amount)
            put("pii_type", customField.pii_type)
            put("entity", customField.entity)
        }
        contentResolver.insert(uri, values)
    }
}
