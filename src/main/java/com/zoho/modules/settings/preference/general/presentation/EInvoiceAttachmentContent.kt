/*
 * Renders the e-invoice attachment section of the general preferences: a header text, then one
 * checkbox for each supported EDI format that has a name. Each checkbox reads its state from the
 * item's attachmentPreferences map. Each toggle goes to the handler's view model through
 * updateEInvoiceAttachment.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomCheckBoxWithText
import com.zoho.invoice.compose.components.StyledText
import textsizes.textSizeResource
import preferences.PreferenceState

class EInvoiceAttachmentContent(
    val handler: GeneralPreferenceViewHandler,
    val item: PreferenceState,
)  {
    @Composable
    operator fun invoke() {
        StyledText(
            text = stringResource(R.string.zb_general_preference_einvoice_attachment),
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.zf_size_10dp),
                vertical = dimensionResource(R.dimen.zf_size_10dp)
            ),
            fontSize = textSizeResource(R.dimen.zf_size_15sp)
        )
        val resources = LocalResources.current
        // A null format list leaves only the header. Formats with a null name are skipped, and a
        // name missing from attachmentPreferences shows as unchecked.
        item.supportedEDIFormats()?.forEach { subField ->
            subField.name?.let { fieldName ->
                val isChecked = item.attachmentPreferences[fieldName] == true

                // The label falls back to the raw name when nameFormatted is null. The checked
                // value comes only from item, so the box changes only when a new item carries
                // updated preferences. The callback is remembered per handler and field name, so
                // it keeps one instance across recompositions.
                CustomCheckBoxWithText(
                    text = resources.getString(
                        R.string.zb_general_preference_send_einvoice_attachment,
                        subField.nameFormatted ?: fieldName
                    ),
                    checked = isChecked,
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
                    onCheckChanged = remember(handler, fieldName) {
                        { checked: Boolean -> handler.mViewModel.updateEInvoiceAttachment(fieldName, checked) }
                    },
                )
            }
        }
    }
}
