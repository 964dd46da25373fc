package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.HeaderText

/**
 * One e-mail delivery method: a radio button with the method's [title] and [desc]. Tapping the row
 * or the button picks it (when [isEnabled]); an already selected method is not picked again.
 */
@Composable
fun DeliveryMethodSettingsItem(
    title: String,
    desc: String,
    isEnabled: Boolean,
    isSelected: Boolean,
    onItemSelected: () -> Unit,
) {
    val onClick = { if (!isSelected) onItemSelected() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = isEnabled, onClick = onClick),
        verticalAlignment = Alignment.Top
    ) {
        RadioButton(selected = isSelected, onClick = onClick, enabled = isEnabled)
        Column(modifier = Modifier.weight(1f)) {
            HeaderText(text = title)
            Text(text = desc, color = colorResource(R.color.zb_gray))
        }
    }
}
