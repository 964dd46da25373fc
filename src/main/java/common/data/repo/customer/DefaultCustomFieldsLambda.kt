/*
 * Loads customer custom fields from the local database and, unless a preference allows
 * non-mandatory ones, keeps only the mandatory fields.
 */
package common.data.repo.customer

import com.zoho.finance.model.customfields.CustomField

suspend fun DefaultCustomFieldsLambda(repo: RetailCustomerRepo): ArrayList<CustomField> {

    // A null or non-ArrayList result becomes an empty list.
    val customFields = (repo.localDataStore.database.getObjectArrayFromDB("custom_fields", null, null, null, null, "customers") as? ArrayList<CustomField> ?: ArrayList())

    val showNonMandatory = repo.preferences.getBoolean(
        "can_show_non_mandatory_custom_fields_in_retail",
        false
    )
    return if (showNonMandatory) {
        customFields
    } else {
        val list = customFields.filter { it.is_mandatory }
        ArrayList(list)
    }
}
