/*
 * Draws the body of the table row form inside scaffold padding: a white column with rounded top
 * corners. Only when sectionTitle is non-null does it collect four view model flows as
 * lifecycle-aware State and wrap each in a remembered getter lambda. It also takes the selected
 * section's table row fields and hands everything to BottomSheetShowListener, under a provider
 * that exposes localProviders as LongPressGlobalListeners. Because the getters are passed instead
 * of values, the flows' current values are read wherever BottomSheetShowListener invokes them.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import app.response.ApprovalDetails
import locals.LongPressGlobalListeners
import ui.grid.state.CustomFieldOption

/**
 * Content of the table row creation screen: a white surface with rounded top corners
 * that hosts the row form once a [sectionTitle] is set.
 */
class CustomFieldTableRowContent3(
        val sectionTitle: String?,
        val viewModel: CustomFieldCreationViewModel,
        val localProviders: Map<*, *>,
        val selectedSectionState: State<CustomFieldOption>,
        val rowActions: ApprovalDetails,
) {
    @Composable
    operator fun invoke(
        innerPadding: PaddingValues,
    ) {
        // Padding is applied before clip and background, so the rounded white surface sits inside
        // innerPadding and the padded area stays uncovered.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding)
                .clip(
                    RoundedCornerShape(
                        topStart      = dimensionResource(id = R.dimen.zf_core_20dp),
                        topEnd        = dimensionResource(id = R.dimen.zf_core_20dp),
                        bottomEnd     = 0.dp,
                        bottomStart   = 0.dp
                    )
                )
                .background(colorResource(id = R.color.zf_core_white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the nullness of the title is used; the string itself is never passed on.
            val title = sectionTitle

            // The row form is only rendered when a title was passed.
            if (title != null) {
                val listener = viewModel

                // Called without an initial value, so each of these flows must be a StateFlow;
                // collection runs only while the lifecycle is at least STARTED.
                val fieldState = listener.rowState.collectAsStateWithLifecycle()
                val incrementalSyncState = listener.gridErrors.collectAsStateWithLifecycle()
                val lookupState = listener.fieldSelectionState.collectAsStateWithLifecycle()
                val linkState = listener.fieldAttachments.collectAsStateWithLifecycle()

                // Keyed on the State object, which stays the same across recompositions, so the
                // same lambda is kept. Reading .value is deferred to whoever calls it, so an
                // emission does not force this block to re-read the value.
                val fieldListener = remember(fieldState) {
                    { fieldState.value }
                }

                val incrementalSyncSection = remember(incrementalSyncState) {
                    { incrementalSyncState.value }
                }

                val lookupListener = remember(lookupState) {
                    { lookupState.value }
                }

                val linkListener = remember(linkState) {
                    { linkState.value }
                }

                // Null when the selected section has no table row or the row has no fields.
                val validFields = selectedSectionState.value.tableRow?.fields

                // Recomputed when the field list changes.
                val sectionListener = remember(validFields) {
                    // A null field list becomes an empty list, so BottomSheetShowListener always
                    // receives a list.
                    validFields ?: emptyList()
                }

                // localProviders is untyped (Map<*, *>) and reaches every composable under this
                // call through LongPressGlobalListeners.
                CompositionLocalProvider(LongPressGlobalListeners provides localProviders) {
                    BottomSheetShowListener(
                        selectedRowActions = rowActions,
                        viewModel =        listener,
                        selectedFieldListener = fieldListener,
                        selectedIncrementalSyncField = incrementalSyncSection,
                        selectedLookupField = lookupListener,
                        selectedLinkField = linkListener,
                        incrementalSyncList = sectionListener,
                    )
                }
            }
        }
    }
}
