/*
 * Turns a custom field edit into a form change event chosen by data type: decimal, number, amount
 * and percent each get their own event carrying the API name and raw value, and every other type
 * falls back to a text change.
 */
package app.form.events

import com.zoho.finance.core.custommodules.util.CustomFieldDataType

object CustomFieldFactory {
    @JvmStatic
    fun create(
        fieldApiName: String,
        value: String,
        dataType: CustomFieldDataType
    ): FormFieldChange {
        return when (dataType) {
            CustomFieldDataType.DECIMAL -> FormFieldChange.OnDecimalFieldChanged(fieldApiName, value)
            CustomFieldDataType.NUMBER -> FormFieldChange.OnNumberFieldChanged(fieldApiName, value)
            CustomFieldDataType.AMOUNT -> FormFieldChange.OnAmountFieldChanged(fieldApiName, value)
            CustomFieldDataType.PERCENT -> FormFieldChange.OnPercentFieldChanged(fieldApiName, value)
            else -> FormFieldChange.OnTextFieldChanged(fieldApiName, value)
        }
    }
}
