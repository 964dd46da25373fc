package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer

/** The address sheet's list: each of [items] drawn by [itemContent], one under another, 5dp below the search row. */
@Composable
fun <T> LazyColumnDisplayLayout(items: List<T>, itemContent: @Composable (T) -> Unit) {
    VerticalSpacer(R.dimen.zb_dimen_5dp)
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        items(items) { item -> itemContent(item) }
    }
}
