package cmfield

import com.zoho.finance.core.custommodules.model.FieldValue

/**
 * One field of a custom-module record form as the creation screen lays it out: its id, label,
 * and, for a table field, the columns each row holds. A field that depends on another is shown
 * only while that field has a value.
 */
data class CMFieldDetail(
    val fieldId: String,
    val label: String? = null,
    val dataType: String? = null,
    val tableColumns: List<CMFieldDetail> = emptyList(),
    val isHidden: Boolean = false,
    val parentFieldId: String? = null,
) {
    fun isVisible(fieldValues: Map<String, FieldValue>): Boolean {
        if (isHidden) return false
        val parent = parentFieldId ?: return true
        return fieldValues[parent] != null
    }
}
