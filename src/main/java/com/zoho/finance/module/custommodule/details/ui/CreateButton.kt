package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.finance.core.ui.components.ActionButton

/** The screen's create button: a filled button reading [happyPathbuttonText] that runs [onClick]. */
@Composable
fun CreateButton(modifier: Modifier = Modifier, happyPathbuttonText: String, onClick: () -> Unit) {
    ActionButton(text = happyPathbuttonText, modifier = modifier, onClick = onClick)
}
