package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R

/**
 * The customer credit limit's choice, under its switch while [visible]: a transaction over the
 * limit is stopped ([creditLimitActive] true) or only warned about (false). A choice goes to
 * [onValueChange], then [onDismiss]; with the credit limit off ([creditLimitEnabled] not true)
 * the choices can't be changed.
 */
@Composable
fun CustomerCreditLimitOptions(
    visible: Boolean,
    creditLimitEnabled: Boolean?,
    creditLimitActive: Boolean?,
    onValueChange: (Boolean) -> Unit,
    onDismiss: () -> Unit
) {
    if (!visible) return
    val enabled = creditLimitEnabled == true
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp)) {
        listOf(true to R.string.credit_limit_restrict, false to R.string.credit_limit_warn).forEach { (restrict, label) ->
            val selected = creditLimitActive == restrict
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = selected, enabled = enabled, role = Role.RadioButton) {
                        onValueChange(restrict)
                        onDismiss()
                    }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = selected, onClick = null, enabled = enabled)
                Text(text = stringResource(label), modifier = Modifier.padding(start = 8.dp))
            }
        }
    }
}
