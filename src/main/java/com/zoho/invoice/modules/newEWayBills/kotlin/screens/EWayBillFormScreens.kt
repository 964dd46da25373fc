package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.selection.DeferredTaskInvoker
import app.listeners.ActionFunction
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.settings.subscription2.navigation.NavigationAction
import java.util.Calendar
import transaction.event.TransporterEvent

/** Transport modes of Part B: the value sent to the server and the label shown. */
private val TRANSPORT_MODES = listOf(
    "road" to R.string.zb_mode_road,
    "rail" to R.string.zb_mode_rail,
    "air" to R.string.zb_mode_air,
    "ship" to R.string.zb_mode_ship,
)

/**
 * The "part_b_screen" destination: marks the form as on its second step, then draws Part B.
 * [navigateBack] leaves the page (the graph builds it to pop the back stack).
 */
@Composable
fun updatePartBDisplay(viewModel: EWayBillViewModel, navigateBack: NavigationAction) {
    LaunchedEffect(Unit) { viewModel.performAction(2) }
    EWayBillFormScreen(viewModel, navigateBack)
}

/** Part B with its state; back is the form's exit handler (set by the activity) or the graph's pop. */
@Composable
@NonRestartableComposable
fun EWayBillFormScreen(viewModel: EWayBillViewModel, navigateBack: NavigationAction) {
    val composer = currentComposer
    composer.startRestartGroup(1821351016)
    val state by viewModel.uiState.collectAsState()
    EWayBillFormContent(viewModel, state)
    composer.endRestartGroup()?.updateScope { composer, _ -> EWayBillScreenLambda(viewModel, navigateBack, 0, 1).invoke(composer, 0) }
}

/** The scrolling Part B page: the transport fields, then the transporter and its document. */
@Composable
fun EWayBillFormContent(viewModel: EWayBillViewModel, state: EWayBillDetailState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        EWayBillFormFields(viewModel, state)
        EWayBillForm(LocalContext.current, viewModel, state)
    }
}

/**
 * Mode of transport, vehicle number and type, and the distance (typed, or calculated by the server
 * when the auto-calculate box is ticked).
 */
@Composable
fun EWayBillFormFields(viewModel: EWayBillViewModel, state: EWayBillDetailState) {
    val bill = state.detail?.ewaybill
    Text(
        text = stringResource(R.string.zb_transportation_mode),
        modifier = Modifier.padding(top = 8.dp)
    )
    TRANSPORT_MODES.forEach { (mode, label) ->
        SelectableOptionRow(
            text = stringResource(label),
            selected = bill?.transportationMode == mode,
            onClick = { viewModel.onEvent(TransporterEvent.TransporterMode(mode)) },
        )
    }
    Text(text = stringResource(R.string.vehicle_type), modifier = Modifier.padding(top = 8.dp))
    SelectableOptionRow(
        text = stringResource(R.string.zb_vehicle_regular),
        selected = bill?.vehicleType == "regular",
        onClick = { viewModel.onEvent(TransporterEvent.VehicleType("regular")) },
    )
    SelectableOptionRow(
        text = stringResource(R.string.zb_vehicle_over_dimensional_cargo),
        selected = bill?.vehicleType == "over_dimensional_cargo",
        onClick = { DeferredTaskInvoker({ _: String -> }, viewModel).invoke() },
    )
    FormTextField(
        labelResId = R.string.zb_vehicle_number,
        value = bill?.vehicleNumber.orEmpty(),
        onValueChange = { viewModel.onEvent(TransporterEvent.VehicleNumber(it)) },
    )
    FormTextField(
        labelResId = R.string.zb_trip_distance,
        value = bill?.distance.orEmpty(),
        onValueChange = { viewModel.onEvent(TransporterEvent.TransporterDistance(it)) },
        enabled = !(bill?.isDistanceAutoCalc ?: false),
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = bill?.isDistanceAutoCalc ?: false,
            onCheckedChange = { viewModel.onEvent(TransporterEvent.TransporterDistanceIsEnabled(it)) },
        )
        Text(text = stringResource(R.string.zb_auto_calculate_distance))
    }
}

/**
 * The transporter (picked from the transporter sheet, which [context] must host) and its
 * document number and date (picked in a date dialog).
 */
@Composable
fun EWayBillForm(context: Context, viewModel: EWayBillViewModel, state: EWayBillDetailState) {
    val bill = state.detail?.ewaybill
    val currentState = rememberUpdatedState(state)
    FormTextField(
        labelResId = R.string.zb_transporter_name,
        value = bill?.transporterName.orEmpty(),
        onValueChange = {},
        onClick = { ActionFunction(3, context, currentState).invoke() },
    )
    FormTextField(
        labelResId = R.string.zb_transporter_doc_number,
        value = bill?.transporterDocumentNumber.orEmpty(),
        onValueChange = { viewModel.onEvent(TransporterEvent.TransporterDocumentNumber(it)) },
    )
    FormTextField(
        labelResId = R.string.zb_transporter_doc_date,
        value = bill?.transporterDocumentDateFormatted.orEmpty(),
        onValueChange = {},
        onClick = {
            val today = Calendar.getInstance()
            DatePickerDialog(
                context,
                DatePickedListener(context, viewModel),
                today.get(Calendar.YEAR),
                today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH),
            ).show()
        },
    )
}

/**
 * One labelled text field of the form. With [onClick] the field is read-only and a tap runs it
 * (a picker fills the value); otherwise typing goes to [onValueChange]. [maxLines] caps its height.
 */
@Composable
fun FormTextField(
    labelResId: Int,
    value: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    maxLines: Int = 1,
    onClick: (() -> Unit)? = null,
) {
    val clickModifier = if (onClick != null && enabled) Modifier.clickable(onClick = onClick) else Modifier
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(stringResource(labelResId)) },
        enabled = enabled && onClick == null,
        readOnly = onClick != null,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .then(clickModifier),
    )
}

/** A radio option: the whole row selects it. */
@Composable
fun SelectableOptionRow(text: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = onClick, role = Role.RadioButton)
            .padding(vertical = 4.dp)
    ) {
        RadioButton(selected = selected, onClick = null)
        Text(text = text, modifier = Modifier.padding(start = 8.dp))
    }
}
