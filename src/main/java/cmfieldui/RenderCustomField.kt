package cmfieldui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.KeyboardType
import cmfield.CMFieldDetail
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.custommodules.util.CustomFieldDataType

/**
 * One field of a custom-module form, drawn by its data type: a check box, or a text box (single
 * or multi line, with the keyboard of numbers, e-mail, phone or URL fields) whose text is kept as
 * the field's [FieldValue]; read-only types (auto number, formula) and choice types (dropdown,
 * lookup, date, attachment) show their value, a tap going through [onValueChange] with the field's
 * id so the form opens its picker. A hidden field ([isVisible] false) draws nothing; [errorMessage]
 * shows under the field while [isError].
 */
@Composable
fun renderCustomField(
    field: CMFieldDetail,
    value: FieldValue?,
    isError: Boolean,
    errorMessage: String?,
    onValueChange: (String) -> Unit,
    isEditable: Boolean,
    onFieldValueSet: (Pair<String, FieldValue>) -> Unit,
    onFieldValueClear: (String) -> Unit,
    onFieldValuesSet: (Map<String, FieldValue>) -> Unit,
    onFieldValuesClear: (Set<String>) -> Unit,
    isVisible: Boolean,
    allowedExtensions: List<String>
) {
    if (!isVisible) return
    val type = CustomFieldDataType.fromValue(field.dataType)
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_5dp))
    ) {
        when (type) {
            CustomFieldDataType.CHECKBOX -> Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = (value as? FieldValue.BooleanValue)?.checked == true,
                    enabled = isEditable,
                    onCheckedChange = { onFieldValueSet(field.fieldId to FieldValue.BooleanValue(it)) }
                )
                Text(field.label ?: "")
            }

            else -> {
                val textType = type == null || type in textTypes
                OutlinedTextField(
                    value = value?.displayText() ?: "",
                    onValueChange = { text ->
                        if (text.isEmpty()) onFieldValueClear(field.fieldId)
                        else onFieldValueSet(field.fieldId to textValue(type, text))
                    },
                    label = { Text(field.label ?: "") },
                    modifier = Modifier.fillMaxWidth(),
                    // Choice types are picked, not typed: the field only shows what was picked.
                    readOnly = !textType,
                    enabled = isEditable && type != CustomFieldDataType.AUTO_GENERATED_NUMBER && type != CustomFieldDataType.FORMULA,
                    singleLine = type != CustomFieldDataType.TEXT_BOX_MULTI_LINE,
                    isError = isError,
                    keyboardOptions = KeyboardOptions(keyboardType = keyboardType(type)),
                    interactionSource = if (textType) null else pickerInteraction(field.fieldId, onValueChange)
                )
            }
        }
        if (isError && !errorMessage.isNullOrEmpty()) {
            Text(errorMessage, color = colorResource(R.color.zf_core_negative_actions_red))
        }
    }
}

// Types typed as text; every other type is picked.
private val textTypes = setOf(
    CustomFieldDataType.TEXT_BOX_SINGLE_LINE, CustomFieldDataType.TEXT_BOX_MULTI_LINE, CustomFieldDataType.EMAIL,
    CustomFieldDataType.URL, CustomFieldDataType.PHONE, CustomFieldDataType.NUMBER, CustomFieldDataType.DECIMAL,
    CustomFieldDataType.AMOUNT, CustomFieldDataType.PERCENT
)

// The typed text as the value of a field of [type].
private fun textValue(type: CustomFieldDataType?, text: String): FieldValue = when (type) {
    CustomFieldDataType.NUMBER -> FieldValue.NumberValue(text)
    CustomFieldDataType.DECIMAL, CustomFieldDataType.AMOUNT, CustomFieldDataType.PERCENT -> FieldValue.DecimalValue(text)
    else -> FieldValue.TextValue(text)
}

private fun keyboardType(type: CustomFieldDataType?): KeyboardType = when (type) {
    CustomFieldDataType.NUMBER -> KeyboardType.Number
    CustomFieldDataType.DECIMAL, CustomFieldDataType.AMOUNT, CustomFieldDataType.PERCENT -> KeyboardType.Decimal
    CustomFieldDataType.EMAIL -> KeyboardType.Email
    CustomFieldDataType.PHONE -> KeyboardType.Phone
    CustomFieldDataType.URL -> KeyboardType.Uri
    else -> KeyboardType.Text
}

// A tap on a picked field's box hands the field's id to [onTap] (the form opens its picker).
@Composable
private fun pickerInteraction(fieldId: String, onTap: (String) -> Unit): MutableInteractionSource {
    val source = remember { MutableInteractionSource() }
    val currentOnTap = rememberUpdatedState(onTap)
    LaunchedEffect(source, fieldId) {
        source.interactions.collect { if (it is PressInteraction.Release) currentOnTap.value(fieldId) }
    }
    return source
}
