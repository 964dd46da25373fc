package tablefield

import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import customtable.model.CustomField2
import app.response.CustomFieldItem

/**
 * The table field a layout item of type "table" stands for: a field of data type table whose key
 * (layoutKey, else fieldId) is named by one of the item's entries. Null when none matches.
 */
fun findTableField(customFields: List<CustomField2>, item: CustomFieldItem): CustomField2? {
    val keys = item.sectionFields?.filterNotNull()?.mapNotNull { it.fieldKey } ?: return null
    return customFields.firstOrNull { field ->
        CustomFieldDataType.fromValue(field.dataType) == CustomFieldDataType.TABLE &&
            (field.layoutKey ?: field.fieldId) in keys
    }
}
