package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.zoho.erp.retail.R
import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.address.fragment.NewAddressBottomSheetFragment
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.autocomplete.EWayBillAutoCompleteBottomSheet
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import transaction.event.TransactionEvent
import com.zoho.invoice.modules.states.java.fragment.StateListBottomSheet
import app.constants.AppConstants
import app.ewaybill.SubTypeHelper
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.LocationBottomSheet

/*
 * Part A of the e-way bill form: its fields and the sheets they open. The sheets hand their picks
 * back to the e-way bill activity through its fragment results ("auto_complete_results",
 * "address_result", "state_result", "common_spinner_bottomsheet").
 */

/** The address section's title ([labelResId]) with its hint ([hintResId]) under it, dimmed while disabled. */
@Composable
fun setAddressTitle(isEnabled: Boolean, modifier: Modifier, labelResId: Int, hintResId: Int) {
    Column(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp).alpha(if (isEnabled) 1f else 0.5f)) {
        Text(text = stringResource(labelResId))
        Text(text = stringResource(hintResId), color = colorResource(R.color.zf_hint_color))
    }
}

/**
 * The transaction type field ([title]); a tap offers [items] in the common spinner sheet, whose
 * pick comes back as "common_spinner_bottomsheet" (entity "transaction_type").
 */
@Composable
fun updateTransactionTypeSpinner(context: Context, title: String, items: ArrayList<*>) {
    FormTextField(
        labelResId = R.string.zb_transaction_type,
        value = title,
        onValueChange = {},
        onClick = {
            val activity = context as? FragmentActivity ?: return@FormTextField
            CommonSpinnerBottomSheet(null).apply {
                arguments = bundleOf(
                    "title" to context.getString(R.string.zb_transaction_type),
                    AppConstants.dataKey to ArrayList(items.map { it.toString() }),
                    "selectedFilter" to title,
                    "entity" to "transaction_type",
                )
            }.show(activity.supportFragmentManager, "common_spinner_bottomsheet")
        },
    )
}

/** A dotted line across the form, between its sections. */
@Composable
@NonRestartableComposable
fun dottedLines() {
    val composer = currentComposer
    composer.startRestartGroup(-747388092)
    val color = colorResource(R.color.zb_new_divider_color)
    Canvas(modifier = Modifier.fillMaxWidth().height(1.dp)) {
        drawLine(
            color = color,
            start = Offset(0f, size.height / 2),
            end = Offset(size.width, size.height / 2),
            strokeWidth = size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 8f), 0f),
        )
    }
    composer.endRestartGroup()?.updateScope { composer, _ -> EWayBillRecomposeAction(0, 0).invoke(composer, 0) }
}

/**
 * Opens the autocomplete sheet for [entity] (customer_name_field, invoice_number_field, ...)
 * searching [searchQuery], for the contact [contactId] ([contactName]) of the location
 * [locationId]; the pick comes back as "auto_complete_results".
 */
fun showAutoCompleteBottomSheet(
    context: Context,
    searchQuery: String?,
    entity: String?,
    contactId: String?,
    locationId: String?,
    contactName: String?,
) {
    val activity = context as? FragmentActivity ?: return
    EWayBillAutoCompleteBottomSheet().apply {
        arguments = bundleOf(
            "search_query" to searchQuery,
            "entity" to entity,
            "contact_id" to contactId,
            "location_id" to locationId,
            "contact_name" to contactName,
        )
    }.show(activity.supportFragmentManager, "auto_complete_bottom_sheet")
}

/**
 * Opens the address sheet of [addressType] with [address] marked as the chosen one; the pick comes
 * back as "address_result".
 */
fun showNewAddressBottomSheet(context: Context, address: AddressCache?, addressType: String) {
    val activity = context as? FragmentActivity ?: return
    NewAddressBottomSheetFragment().apply {
        arguments = bundleOf(
            "address_type" to addressType,
            "selected_address" to address?.addressId,
        )
    }.show(activity.supportFragmentManager, "new_address_bottom_sheet")
}

/** The place of delivery of the bill in [state]; a tap opens the state list ("state_result"). */
@Composable
@NonRestartableComposable
fun updatePlaceOfDelivery(context: Context, state: EWayBillDetailState) {
    val composer = currentComposer
    composer.startRestartGroup(1821351015)
    val placeOfDelivery = state.detail?.ewaybill?.placeOfDelivery
    FormTextField(
        labelResId = R.string.place_of_supply,
        value = placeOfDelivery.orEmpty(),
        onValueChange = {},
        onClick = {
            val activity = context as? FragmentActivity ?: return@FormTextField
            StateListBottomSheet().apply {
                arguments = bundleOf("selectedFilter" to placeOfDelivery)
            }.show(activity.supportFragmentManager, "")
        },
    )
    composer.endRestartGroup()?.updateScope { composer, _ -> EWayBillScreenLambda(context, state, 0, 0).invoke(composer, 0) }
}

/**
 * The bill's four addresses in order (dispatch from, bill from, bill to, ship to) under [label],
 * each shown only when it is set; dimmed while not [enabled].
 */
@Composable
fun updateAddressDetails(
    dispatchFrom: AddressCache?,
    billFrom: AddressCache?,
    billTo: AddressCache?,
    shipTo: AddressCache?,
    enabled: Boolean,
    label: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).alpha(if (enabled) 1f else 0.5f)) {
        label()
        listOf(dispatchFrom, billFrom, billTo, shipTo).forEach { address ->
            if (address != null) {
                Text(text = addressText(address), modifier = Modifier.padding(vertical = 4.dp))
            }
        }
    }
}

/**
 * One address of the form: its title ([labelResId], starred when [isRequired]) over [address]
 * (the [hintResId] hint while none is set); a tap, while [isEnabled], opens the address sheet of
 * the type [addressType].
 */
@Composable
fun addAddress(
    isEnabled: Boolean,
    labelResId: Int,
    hintResId: Int,
    address: AddressCache?,
    isRequired: Boolean,
    addressType: String,
) {
    val context = LocalContext.current
    val title = stringResource(labelResId)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .alpha(if (isEnabled) 1f else 0.5f)
            .then(if (isEnabled) Modifier.clickable { AddressSelectAction(context, address, addressType).invoke() } else Modifier)
    ) {
        Text(text = if (isRequired) "$title*" else title)
        if (address != null) {
            Text(text = addressText(address))
        } else {
            Text(text = stringResource(hintResId), color = colorResource(R.color.zf_hint_color))
        }
    }
}

/** An address as lines: attention, company, streets, city and zip, state, country (blank parts left out). */
private fun addressText(address: AddressCache): String =
    listOf(
        address.attention,
        address.companyName,
        address.address,
        address.street2,
        listOf(address.city, address.zip).filter { it.isNotBlank() }.joinToString(" "),
        address.state,
        address.country,
    ).filter { it.isNotBlank() }.joinToString("\n")

/**
 * Part A of the bill in [state]: its document type, transaction type, the customer and the transaction
 * (each picked in the autocomplete sheet), the place of delivery, then a dotted line.
 */
@Composable
fun partAContent(context: Context, state: EWayBillDetailState) {
    val bill = state.detail?.ewaybill
    updateDocumentTypeSpinner(context, state)
    updateTransactionTypeSpinner(context, bill?.transactionType.orEmpty(), arrayListOf<String>())
    FormTextField(
        labelResId = R.string.zb_customer_name,
        value = bill?.customerName.orEmpty(),
        onValueChange = {},
        onClick = { showAutoCompleteBottomSheet(context, "", "customer_name_field", bill?.contactID, bill?.locationId, null) },
    )
    FormTextField(
        labelResId = R.string.zohoinvoice_android_invoice_number,
        value = bill?.entityNumber.orEmpty(),
        onValueChange = {},
        onClick = { EWayBillSaveAction(context, state, "invoice_number_field", bill?.contactID, bill?.customerName).invoke() },
    )
    updatePlaceOfDelivery(context, state)
    dottedLines()
}

/**
 * The "part_a_screen" destination: marks the form as back on its first step, then draws Part A of
 * the view model's state as a scrolling page; [navigateBack] is the graph's way up (back is the
 * form's exit handler, set by the activity).
 */
@Composable
fun updatePartADisplay(viewModel: EWayBillViewModel, navigateBack: () -> Unit) {
    LaunchedEffect(Unit) {
        viewModel.performAction(1)
        viewModel.onPartAStepShown()
    }
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        updateLocationDetails(viewModel, context)
        partAContent(context, state)
        updateDescription(context, state, viewModel)
    }
}

/** The dispatch location of the bill in the state of [viewModel]: its branch. */
@Composable
fun updateLocationDetails(viewModel: EWayBillViewModel, context: Context) {
    val state by viewModel.uiState.collectAsState()
    updateBranchName(context, state)
}

/**
 * The branch (location) the bill in [state] is dispatched from; a tap opens the branch list, whose
 * pick comes back as "location_details" (the edit page is then read again for that location).
 */
@Composable
fun updateBranchName(context: Context, state: EWayBillDetailState) {
    val bill = state.detail?.ewaybill
    FormTextField(
        labelResId = R.string.zohoinvoice_location,
        value = bill?.locationName.orEmpty(),
        onValueChange = {},
        onClick = {
            val activity = context as? FragmentActivity ?: return@FormTextField
            LocationBottomSheet().apply {
                arguments = bundleOf("location_id" to bill?.locationId)
            }.show(activity.supportFragmentManager, "location_bottom_sheet")
        },
    )
}

/**
 * The document type of the bill in [state] (invoice, credit note or delivery challan), named as
 * the document type list names it; it comes with the transaction, so it is shown, not edited.
 */
@Composable
fun updateDocumentTypeSpinner(context: Context, state: EWayBillDetailState) {
    val entityType = state.detail?.ewaybill?.entityType
    val documentType = SubTypeHelper.buildSpinnerItems(context, "doc_type").firstOrNull { it.id == entityType }
    FormTextField(
        labelResId = R.string.zb_ewaybill_document_type,
        value = documentType?.name ?: entityType.orEmpty(),
        onValueChange = {},
        enabled = false,
    )
}

/** The bill's description in [state]; typing goes to [viewModel] as a description event. */
@Composable
fun updateDescription(context: Context, state: EWayBillDetailState, viewModel: EWayBillViewModel) {
    FormTextField(
        labelResId = R.string.zb_description,
        value = state.detail?.ewaybill?.description.orEmpty(),
        onValueChange = { viewModel.onEvent(TransactionEvent.Description(it)) },
        maxLines = 3,
    )
}

/**
 * The description field's restart form (its scope's recompose callback calls this): redraws
 * [updateDescription] for [context], [state] and [viewModel] in [composer] with the [changed]
 * flags the scope recorded.
 */
fun updateDescription(
    changed: Int,
    context: Context,
    composer: Composer,
    state: EWayBillDetailState,
    viewModel: EWayBillViewModel,
) {
    val content: @Composable () -> Unit = { updateDescription(context, state, viewModel) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
