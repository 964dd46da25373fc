package com.zoho.invoice.ui.voiceInput.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText

/** The centred hint of what to say, shown before anything was heard. */
@Composable
internal fun HintText(text: String, modifier: Modifier = Modifier) {
    AppText(modifier = modifier, textAlign = TextAlign.Center, text = text)
}

/** What was heard, one line per item (the live transcript last while listening). */
@Composable
internal fun ItemList(items: List<String>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_8dp)),
    ) {
        items.forEach { item -> AppText(modifier = Modifier.fillMaxWidth(), text = item) }
    }
}
