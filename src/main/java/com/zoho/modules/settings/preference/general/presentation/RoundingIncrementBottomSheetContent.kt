/*
 * Shows the rounding increment choices in a vertically padded LazyColumn whose rows are built by
 * GeneralPreferenceListContent.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

class RoundingIncrementBottomSheetContent(
    private val items: List<Any>,
    private val increment: Double,
    private val onItemSelected: (Any?) -> Unit,
    private val onValueChanged: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.zb_dimen_5dp))
        // The list content is rebuilt only when one of the four arguments changes. A caller that
        // passes new lambda instances on each recomposition therefore causes a rebuild every time.
        val content = remember(items, increment, onItemSelected, onValueChanged) { GeneralPreferenceListContent(items, increment, onItemSelected, onValueChanged) }
        LazyColumn(
            contentPadding = contentPadding,
            content = content
        )
    }
}
