package customfields

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.EditTextFieldWithLabel

/**
 * Null label and placeholder become empty strings. The error text is passed only while hasError is
 * true, so a leftover errorMessage is never shown without the error state.
 */
@Composable
fun Render(params: CustomFieldTextParams) {
    // Scopes the params fields so they can be passed by their bare names.
    with(params) {
        EditTextFieldWithLabel(
            modifier = Modifier.fillMaxWidth(),
            label = label.orEmpty(),
            text = value,
            isRequired = isMandatoryTextField,
            // The field's "enabled" flag is what keeps it to one line.
            enabled = isSingleLine,
            maxLines = maxLines,
            placeholder = { Text(placeHolderText.orEmpty()) },
            trailingIcon = trailingIcon ?: suffix?.let { text -> { Text(text) } },
            isEnabled = isEnabled && !isCalcDisabled,
            isError = hasError,
            textFieldValue = value,
            supportingText = if (hasError) errorMessage else null,
            contentPadding = PaddingValues(
                horizontal = dimensionResource(id = R.dimen.zf_core_12dp),
                vertical = dimensionResource(id = R.dimen.zf_core_10dp)
            ),
            imeAction = imeAction,
            keyboardType = keyboardType,
            keyboardActions = keyBoardAction,
            // Content beside the label (the help icon); the field has no slot inside the box
            // before the text, so leadingIcon/prefix are not drawn there.
            leadingIcon = trailingLabelContent ?: leadingIcon,
            onValueChange = onValueChange,
        )
    }
}
