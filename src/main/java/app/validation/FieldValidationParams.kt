package app.validation

import com.zoho.finance.core.custommodules.util.CustomFieldDataType

/**
 * Description of a single custom field used for field validation.
 */
data class FieldValidationParams(
    val apiName: String,
    val label: String?,
    val dataType: CustomFieldDataType?
)
