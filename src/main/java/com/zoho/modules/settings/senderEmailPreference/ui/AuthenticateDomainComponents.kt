package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.zoho.erp.retail.R
import com.zoho.invoice.util.InvoiceUtil

/** A DKIM field's [value] with a copy button: the value goes to the clipboard, and a toast says so. */
@Composable
internal fun CopyableValue(value: String) {
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current
    val copied = stringResource(R.string.zb_copy_option)
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = value, modifier = Modifier.weight(1f))
        IconButton(onClick = {
            clipboard.setText(AnnotatedString(value))
            InvoiceUtil.showToast(context, copied)
        }) {
            Icon(painter = painterResource(R.drawable.ic_zf_core_copy), contentDescription = copied)
        }
    }
}

/** The line between the DKIM card's fields. */
@Composable
internal fun SectionDivider() {
    HorizontalDivider(color = colorResource(R.color.zb_divider_color))
}

/** A hint under the DKIM fields, in the secondary text colour. */
@Composable
internal fun DescriptionText(modifier: Modifier, text: String) {
    Text(text = text, modifier = modifier, color = colorResource(R.color.zb_gray))
}
