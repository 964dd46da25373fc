/*
 * Splits the business type sheet into a stateful entry, which reads the view model's flows, and a
 * content composable that takes only state and callbacks. Each user action becomes a direct update
 * of the view model's uiState flow, except save, which calls saveBusinessType. The content then
 * redraws from the collected state. Whether the dropdown is open also lives in that uiState, so
 * opening it by a tap and closing it by a pick or an outside tap all go through onStateChange.
 */
package com.zoho.invoice.modules.home.ukBusinessType.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import com.zoho.invoice.model.organization.BusinessTypeDetails
import com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeUiState
import com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeViewModel
import kotlinx.coroutines.flow.update

/**
 * The business type sheet's screen, bound to its view model: picking a type from the dropdown,
 * clearing it, and saving it. [onDismiss] closes the sheet once the save has succeeded.
 */
@Composable
fun BusinessTypeScreen(onDismiss: () -> Unit) {
    // hiltViewModel returns the view model of the current owner, so recomposition reuses the same
    // instance and its state.
    val viewModel: BusinessTypeViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below started, so state is not read in the
    // background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val businessTypes by viewModel.businessTypes.collectAsStateWithLifecycle()
    // This is called on every recomposition with the latest state, before the content is drawn.
    handleSaveSuccess(uiState, onDismiss, viewModel)
    BusinessTypeScreen(
        uiState = uiState,
        items = businessTypes,
        onClose = {
            // Clears the choice (as the header's close icon promises) and both flags together.
            viewModel.uiState.update {
                it.copy(businessType = null, businessTypeName = null, isLoadingBusinessTypes = false, selectedOthersBusinessType = false)
            }
        },
        onItemSelected = { details ->
            viewModel.uiState.update {
                // Picking a type also clears the saving flag, and only the "others" key sets
                // selectedOthersBusinessType.
                it.copy(
                    businessTypeName = details.businessTypeName,
                    businessType = details.businessType,
                    isLoadingBusinessTypes = false,
                    isSaving = false,
                    selectedOthersBusinessType = details.businessType == "others"
                )
            }
        },
        onStateChange = { expanded -> viewModel.uiState.update { it.copy(isDropdownExpanded = expanded) } },
        onConfirm = { viewModel.saveBusinessType() }
    )
}

/**
 * The sheet's content: a title, the business type field (tapping it opens the dropdown of
 * [items]; the header beside it shows the loader or the clear icon), the name error when "others"
 * has no name, and the save button (disabled until a type is chosen and while saving).
 */
@Composable
@NonRestartableComposable
fun BusinessTypeScreen(
    uiState: BusinessTypeUiState,
    items: ArrayList<BusinessTypeDetails>,
    onClose: () -> Unit,
    onItemSelected: (BusinessTypeDetails) -> Unit,
    onStateChange: (Boolean) -> Unit,
    onConfirm: () -> Unit
) {
    // The restart group opened here is closed at the end of the body, so the composer can redraw
    // just this content when its inputs change.
    val composer = currentComposer
    composer.startRestartGroup(1821351019)
    Column(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_16dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_16dp))
    ) {
        Text(
            text = stringResource(R.string.zohoinvoice_android_organization_business_type),
            style = MaterialTheme.typography.titleMedium,
            color = colorResource(R.color.zf_textColorPrimary)
        )
        Box {
            // The whole row is the tap target that opens the menu, including the header on its
            // right.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable { onStateChange(true) }
                    .padding(vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field shows empty text until a type is picked.
                Text(
                    text = uiState.businessTypeName ?: "",
                    modifier = Modifier.weight(1f),
                    color = colorResource(R.color.zf_textColorPrimary)
                )
                // The header gets the state and onClose, so it can clear the pick from inside the
                // row.
                BottomSheetHeaderContent(uiState, onClose)
            }
            // The menu sits in the same Box as the row, so it opens anchored to the field.
            DropdownMenu(
                expanded = uiState.isDropdownExpanded,
                onDismissRequest = { onStateChange(false) }
            ) {
                // A pick updates the state first and then closes the menu.
                BusinessTypeMenuContent(items) {
                    onItemSelected(it)
                    onStateChange(false)
                }
            }
        }
        // The error flag comes from the view model's state; this text only displays it.
        if (uiState.hasBusinessTypeNameError) {
            Text(
                text = stringResource(R.string.zb_business_type_name_required),
                color = colorResource(R.color.delete_red)
            )
        }
        // The button is enabled only when a type is picked and no save is running, so a second tap
        // while saving does nothing.
        Button(
            onClick = { onConfirm() },
            enabled = uiState.businessType != null && !uiState.isSaving,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.zohoinvoice_android_common_save))
        }
    }
    composer.endRestartGroup()?.updateScope { composer, _ -> BusinessTypeScreenLambda(uiState, items, onClose, onItemSelected, onStateChange, onConfirm, 0).invoke(composer, 0) }
}
