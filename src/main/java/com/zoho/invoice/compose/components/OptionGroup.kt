package com.zoho.invoice.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ErrorText

/** Option pickers drawn as form fields. */
object OptionGroup {

    /**
     * A labelled read-only field showing [selectedOption] ([hint] while it is empty). Tapping it
     * calls [onClick] (the caller opens its picker); a clear icon, shown once something is
     * selected, calls [clearSelection]. [errorMessage], when given, is shown under it.
     */
    @Composable
    fun autoCompleteField(
        modifier: Modifier = Modifier,
        label: String,
        isMandatory: Boolean = false,
        selectedOption: String,
        hint: String? = null,
        errorMessage: String? = null,
        onClick: () -> Unit,
        clearSelection: () -> Unit
    ) {
        Column(modifier = modifier) {
            LabelText(text = label, isMandatory = isMandatory, modifier = Modifier.padding(bottom = 6.dp))
            OutlinedTextField(
                value = selectedOption,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
                enabled = false,
                readOnly = true,
                singleLine = true,
                isError = errorMessage != null,
                placeholder = if (hint != null) { { placeHolderText(text = hint) } } else null,
                trailingIcon = if (selectedOption.isNotEmpty()) {
                    {
                        CustomIcon(
                            iconRes = R.drawable.ic_close,
                            modifier = Modifier.clickable(onClick = clearSelection),
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.zf_core_icon_black))
                        )
                    }
                } else null
            )
            if (!errorMessage.isNullOrBlank()) {
                ErrorText(text = errorMessage)
            }
        }
    }
}
