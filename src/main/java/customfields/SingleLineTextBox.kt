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
            placeHolder = placeHolderText.orEmpty(),
            onValueChange = onValueChange,
            isEnabled = isEnabled && !isCalcDisabled,
            hasError = hasError,
            errorText = if (hasError) errorMessage else null,
            value = value,
            isMandatoryTextField = isMandatoryTextField,
            isSingleLine = isSingleLine,
            maxLines = maxLines,
            imeAction = imeAction,
            keyboardType = keyboardType,
            keyboardActions = keyBoardAction,
            contentPaddingValues = PaddingValues(
                horizontal = dimensionResource(id = R.dimen.zf_core_12dp),
                vertical = dimensionResource(id = R.dimen.zf_core_10dp)
            ),
            leadingIcon = leadingIcon ?: prefix?.let { text -> { Text(text) } },
            trailingIcon = trailingIcon ?: suffix?.let { text -> { Text(text) } },
            labelContent = trailingLabelContent,
        )
    }
}
