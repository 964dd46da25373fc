/*
 * Renders the tax registration screen: it collects the view model's UI state and derives form
 * locking, the title and which bottom buttons to show. User actions go back to the view model as
 * calls, and the model's navigation flows are forwarded to the optional callbacks. Local
 * remembered state tracks which option sheet, date picker or exit dialog is open, and clearing it
 * to null closes that overlay. Snackbar and error effects are keyed so each new message or error
 * is handled once. Date strings in year-month-day form are parsed as UTC to seed the date picker.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import com.finance.commentsandhistory.ui.ComposableInvoker
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.DatePickerModal
import com.zoho.invoice.compose.components.AlertDialogButtonStyle
import com.zoho.invoice.compose.components.BaseAlertDialogBox
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.model.organization.metaparams.TaxRegistrationNumberLabelMeta
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.BottomSheetOptions
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationMode
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationConfirmation
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationUiState
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel
import com.zoho.invoice.util.PreferenceUtil
import textsizes.textSizeResource
import app.theme4.AppColors
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Picks at most one button row from the mode, read-only flag and whether a deregistered date is
 * set; branches are tested in order, so Empty mode always wins. For example, an editable form with
 * a non-blank deregistered date but deregistration disabled shows no bar at all.
 */
@Composable
internal fun BottomCtaBar(
    state: TaxRegistrationUiState,
    onRegister: () -> Unit,
    onDeregister: () -> Unit,
    onUndo: () -> Unit,
    onRegisterOnly: () -> Unit
) {
    val registrationFormState = state.formState
    // A hidden state composes nothing, so the Scaffold's bottom bar is left empty.
    if (state.hidden) return

    val isSubmitting = state.form.isLoading
    val hasDeregisteredDate = !registrationFormState.taxDeregisteredDate.isNullOrBlank()
    val deregistrationEnabled = state.config.isDeregistrationEnabled
    
    when {
        // Empty mode -> single Register button
        state.mode == TaxRegistrationMode.Empty -> {
            CtaRow { 
                BottomCtaButton(
                    text = stringResource(R.string.tax_registration_action_register_button), 
                    onClick = onRegister,
                    loading = isSubmitting
                ) 
            }
        }
        
        // Editable and no deregistered date -> Deregister and Register buttons
        !state.isReadOnly && !hasDeregisteredDate -> {
            // The two callbacks are passed by position, so their order must match that row's
            // parameter order.
            CtaRow { DeregisterAndRegisterCtaRow(hasDeregisterAction = deregistrationEnabled, loading = isSubmitting, onDeregister, onRegister) }
        }
        
        // Editable with a deregistered date -> Undo Deregistration when deregistration is enabled
        !state.isReadOnly && hasDeregisteredDate -> {
            if (deregistrationEnabled) {
                CtaRow { UndoDeregistrationCtaRow(isSubmitting, onUndo) }
            }
        }
        
        // Read-only with no deregistered date -> no buttons
        state.isReadOnly && !hasDeregisteredDate -> {
        }
        
        // Read-only with a deregistered date -> Register Only button
        else -> {
            CtaRow { RegisterOnlyCtaRow(isSubmitting, onRegisterOnly) }
        }
    }
}

/**
 * A full-width, 48dp-high action button that shows a spinner in place of its label while loading.
 */
@Composable
fun BottomCtaButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    containerColor: Color = colorResource(R.color.action_text_color),
    contentColor: Color = colorResource(R.color.white),
    disabledColor: Color = Color.Unspecified
) {
    // Loading also disables the button, so repeated taps cannot submit twice while a request is
    // running.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_48)),
        enabled = enabled && !loading,
        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor, disabledContainerColor = disabledColor)
    ) {
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_20dp)),
                color = contentColor
            )
        } else {
            StyledText(text = text)
        }
    }
}

/**
 * The screen's bottom bar: [content]'s actions in a row on a raised white surface. Under the JVM
 * name its Java restart lambda (ComposableInvoker, kind 1) calls, TaxRegistrationContent; its
 * restart goes through that lambda.
 */
@JvmName("TaxRegistrationContent")
@NonRestartableComposable
@Composable
fun CtaRow(content: @Composable RowScope.() -> Unit) {
    val composer = currentComposer
    composer.startRestartGroup(1180251939)
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.white),
        shadowElevation = dimensionResource(R.dimen.dp6)
    ) {
        Row(modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_16dp))) {
            content()
        }
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        ComposableInvoker(content, 0, 1).invoke(c, 0)
    }
}

/**
 * A selectable option line, wrapped in a rounded shape, with a tick image when selected.
 */
@Composable
private fun OptionRow(text: String, selected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dp_30))
    // Modifier order matters: the outer padding spaces rows apart, clip keeps the border and
    // ripple inside the rounded shape, and the inner padding sits inside the clickable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp), vertical = dimensionResource(R.dimen.zb_dimen_4dp))
            .clip(shape)
            .then(if (selected) Modifier.border(dimensionResource(R.dimen.zb_dimen_1_5dp), with(AppColors) { MaterialTheme.colorScheme.getActionButtonColor() }, shape) else Modifier)
            .clickable(onClick = onClick)
            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp), vertical = dimensionResource(R.dimen.zb_dimen_14dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        StyledText(
            text = text,
            modifier = Modifier.weight(1f),
            fontSize = textSizeResource(R.dimen.zb_dimen_16sp),
            color = colorResource(R.color.zb_primary_text),
            style = MaterialTheme.typography.labelLarge
        )
        if (selected) Image(
            painter = painterResource(R.drawable.ic_zb_tick_blue_enclosed), 
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_20dp))
        )
    }
}

/**
 * Builds the title, the options and the currently selected key for the requested field, then shows
 * them in a bottom sheet whose rows call onSelect with the option key.
 */
@Composable
private fun OptionSelectionSheet(
    target: SelectionTarget,
    state: TaxRegistrationUiState,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit
) {
    val (title, options, selectedKey) = when (target) {
        // Metas with a blank or missing type are dropped. The label falls back to the raw id, so a
        // type "X" with a blank formatted name is listed as "X".
        SelectionTarget.TaxRegType -> Triple(state.config.taxRegTypeLabel ?: "", state.supportedMeta.mapNotNull {
                val id = it.taxRegType?.takeIf(String::isNotBlank) ?: return@mapNotNull null
                OptionItem(id, it.taxRegTypeFormatted?.takeIf(String::isNotBlank) ?: id)
            }, state.formState.type)

        SelectionTarget.TaxRegLabel -> {
            val defaultLabel = stringResource(R.string.tax_registration_tax_reg_label)
            val configLabel = state.config.taxRegLabel?.takeIf(String::isNotBlank)
            if (state.config.hasTaxRegLabelMeta) {
                // Uses the meta matching the form's current type, or the first meta if none
                // matches, so the label list follows the chosen registration type.
                val meta = state.supportedMeta.find { it.taxRegType == state.formState.type } ?: state.supportedMeta.firstOrNull()
                val labelMeta = meta?.taxRegistrationNumberLabel?.takeIf(TaxRegistrationNumberLabelMeta::isSupported)

                // Title priority is the meta's field name, then the configured label, then the
                // default string, with blanks skipped at each step.
                val selectedLabel = labelMeta?.fieldName
                    ?.takeIf(String::isNotBlank)
                    ?: configLabel
                    ?: defaultLabel
                Triple(
                    selectedLabel,
                    labelMeta?.taxRegNumLabelList.orEmpty().mapNotNull {
                        val id = it.id?.takeIf(String::isNotBlank) ?: return@mapNotNull null
                        OptionItem(id, id)
                    },
                    state.formState.taxRegLabel
                )
            } else {
                Triple(
                    configLabel ?: defaultLabel,
                    state.config.taxRegLabels.map { OptionItem(it, it) },
                    state.formState.taxRegLabel
                )
            }
        }
    }

    BottomSheetOptions(
        title = title,
        options = options,
        itemLabel = { option: OptionItem -> option.label },
        emptyMessage = stringResource(R.string.tax_registration_no_options),
        onDismiss = onDismiss,
        selectedKey = selectedKey,
        contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
    ) { option: OptionItem ->
        OptionRow(text = option.label, selected = option.key == selectedKey, onClick = { onSelect(option.key) })
    }
}

/**
 * Back presses, navigation callbacks and overlays are all wired to the view model here. The
 * navigation callbacks are optional, and when one is null its event is collected and ignored.
 */
@Composable
fun TaxRegistrationScreen(
    model: TaxRegistrationViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    onNavigateToEdit: (() -> Unit)? = null,
    onNavigateToDeregister: (() -> Unit)? = null,
    onNavigateToUndo: (() -> Unit)? = null,
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val showExitConfirmation = remember { mutableStateOf(false) }
    // Ask for confirmation only when there is something to lose
    val triggerBackPress = {
        if (model.hasUnsavedChanges()) showExitConfirmation.value = true else onNavigateBack()
    }

    // Disabled while the exit dialog is open, so a second back press is not routed to
    // triggerBackPress again.
    BackHandler(enabled = !showExitConfirmation.value) { triggerBackPress() }

    // Keyed on Unit, so the load runs once when the screen enters composition, using the state
    // collected at that moment.
    LaunchedEffect(Unit) { model.loadTaxRegistration(uiState) }
    LaunchedEffect(Unit) { model.navigateToEdit.collect { onNavigateToEdit?.invoke() } }
    LaunchedEffect(Unit) { model.navigateToDeregister.collect { onNavigateToDeregister?.invoke() } }
    LaunchedEffect(Unit) { model.navigateToUndo.collect { onNavigateToUndo?.invoke() } }

    val toastResId = uiState.form.toastMessageRes
    // The resource id is resolved during composition because stringResource cannot be called
    // inside the effect's coroutine.
    val message = toastResId?.let { stringResource(it) }
    val toastMessage = uiState.form.toastMessage
    // Restarts whenever either message changes; a direct message takes precedence over a resource
    // one. showSnackbar suspends until the snackbar is dismissed, and only then is the message
    // cleared, so raising the same text again changes the key back from null and shows it anew.
    LaunchedEffect(toastMessage, message) {
        val text = uiState.form.toastMessage ?: message ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(text)
        model.clearToastMessage()
    }

    val errorTimestamp = uiState.form.errorState?.timestamp
    // Keyed on the timestamp, so an identical error raised again with a new timestamp is handled
    // again, and clearing the error does nothing.
    LaunchedEffect(errorTimestamp) {
        uiState.form.errorState?.let { model.handleError(context, it) }
    }

    // Null means no date picker or option sheet is open; setting a target opens it.
    val datePickerTarget = remember { mutableStateOf<DatePickerTarget?>(null) }
    val selectedTarget = remember { mutableStateOf<SelectionTarget?>(null) }

    val hasNoDeregisteredDate = uiState.formState.taxDeregisteredDate.isNullOrBlank()
    val isExistingRegistration = uiState.mode != TaxRegistrationMode.Empty
    val isSubmitting = !uiState.hidden && uiState.form.isLoading
    // && binds tighter than ||, so this reads (existing and (read-only or deregistered)) or
    // submitting. For example, Empty mode with isReadOnly true and no request running stays
    // unlocked.
    val isFormLocked = isExistingRegistration && (uiState.isReadOnly || !hasNoDeregisteredDate) || isSubmitting
    val isDeregistered = isExistingRegistration && !hasNoDeregisteredDate

    val taxLabel = PreferenceUtil.getTaxRegistrationLabel(context)
    // Branches are tested in order: a hidden state gives a blank title, and a disabled prefix
    // preference shows the bare label in every mode.
    val screenTitle = when {
        uiState.hidden -> ""
        !PreferenceUtil.isTaxRegistrationPrefixEnabled(context) -> taxLabel
        uiState.mode == TaxRegistrationMode.Empty -> stringResource(R.string.tax_registration_new_prefix, taxLabel)
        uiState.isReadOnly -> stringResource(R.string.tax_registration_view_prefix, taxLabel)
        else -> stringResource(R.string.tax_registration_edit_prefix, taxLabel)
    }
    Scaffold(
        topBar = { TaxRegistrationToolbarContent(screenTitle, triggerBackPress)(currentComposer, 0) },
        bottomBar = {
            BottomCtaBar(
                state = uiState,
                onRegister = { model.onRegister() },
                onDeregister = { model.onDeregister() },
                onUndo = { model.onUndoDeregister() },
                onRegisterOnly = { model.onRegisterOnly() }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colorResource(R.color.white)
    ) { paddingValues ->
        TaxRegistrationBodyContent(
            model = model,
            state = uiState,
            paddingValues = paddingValues,
            isFormLocked = isFormLocked,
            isDeregistered = isDeregistered,
            isSubmitting = isSubmitting,
            onSelectOption = { selectedTarget.value = it },
            onPickDate = { field: TaxRegistrationField -> datePickerTarget.value = DatePickerTarget.FormField(field) }
        )
    }

    // The deregistration sheet shows while the state carries its dialog data. Its date stays
    // editable unless a visible request is running, which is the same test as isSubmitting.
    uiState.deregisterDialog?.let { dialogState ->
        DeregisterBottomSheet(
            state = dialogState,
            dateEditable = !(!uiState.hidden && uiState.form.isLoading),
            onConfirm = model::onDeregisterConfirmed,
            onPickDate = { datePickerTarget.value = DatePickerTarget.DeregistrationDate },
            onDismiss = model::onDeregisterDialogDismissed
        )
    }

    uiState.confirmation?.let { confirmation ->
        when (confirmation) {
            // Dismiss, confirm and cancel each call a separate model method, so closing the dialog
            // by dismissing it can be told apart from pressing Cancel.
            TaxRegistrationConfirmation.UndoDeregistration -> {
                BaseAlertDialogBox(
                    title = stringResource(R.string.tax_registration_action_undo_deregistration),
                    titleColor = colorResource(R.color.zb_undo_dialog_header_color),
                    message = stringResource(R.string.tax_registration_dialog_undo_deregister_message),
                    primaryButtonText = stringResource(R.string.tax_registration_dialog_action_undo),
                    secondaryButtonText = stringResource(R.string.tax_registration_action_cancel),
                    onDismiss = model::onUndoDeregistrationDismissed,
                    onPrimaryClick = model::onUndoDeregistrationConfirmed,
                    onSecondaryClick = model::onUndoDeregistrationCancelled,
                    buttonStyle = AlertDialogButtonStyle(
                        colorResource(R.color.zb_undo_dialog_positive_btn_bg),
                        colorResource(R.color.zb_undo_dialog_positive_btn_text),
                        colorResource(R.color.zb_negative_button_color),
                        colorResource(R.color.zb_primary_text)
                    )
                )
            }
        }
    }

    if (showExitConfirmation.value) {
        // The primary button keeps the user on the page, and only the secondary button closes the
        // dialog and navigates back.
        BaseAlertDialogBox(
            title = stringResource(R.string.zb_leave_this_page),
            titleColor = colorResource(R.color.zb_undo_dialog_header_color),
            message = stringResource(R.string.zb_exit_confirmation_message),
            primaryButtonText = stringResource(R.string.zb_stay_here),
            secondaryButtonText = stringResource(R.string.zb_leave),
            buttonStyle = AlertDialogButtonStyle(
                colorResource(R.color.zb_undo_dialog_positive_btn_bg),
                colorResource(R.color.zb_undo_dialog_positive_btn_text),
                colorResource(R.color.zb_negative_button_color),
                colorResource(R.color.zb_primary_text)
            ),
            onDismiss = { showExitConfirmation.value = false },
            onPrimaryClick = { showExitConfirmation.value = false },
            onSecondaryClick = {
                showExitConfirmation.value = false
                onNavigateBack()
            }
        )
    }

    // After a pick, the sheet reports the target along with the key so the model knows which field
    // changed, then closes itself.
    selectedTarget.value?.let { target ->
        OptionSelectionSheet(
            target = target,
            state = uiState,
            onDismiss = { selectedTarget.value = null },
            onSelect = { value ->
                model.onOptionSelected(target = target, value = value)
                selectedTarget.value = null
            }
        )
    }

    // The picker's starting date depends on the target: the deregistered-date field reads the
    // form's deregistered date, any other form field reads the registered date, and the
    // deregistration dialog target reads the dialog's date, which is null if that dialog is gone.
    datePickerTarget.value?.let { target ->
        val initialDateText = when (target) {
            is DatePickerTarget.FormField -> if (target.field == TaxRegistrationField.DeregisteredDate) {
                uiState.formState.taxDeregisteredDate
            } else {
                uiState.formState.taxRegisteredDate
            }
            DatePickerTarget.DeregistrationDate -> uiState.deregisterDialog?.deregistrationDate
        }
        // Blank or unparsable text gives null, so the picker opens with nothing selected. A
        // year-month-day string parses to midnight UTC in epoch milliseconds, and runCatching
        // keeps a parse failure from throwing during composition.
        val initialDate = initialDateText?.takeIf(String::isNotBlank)?.let {
            runCatching {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.parse(it)?.time
            }.getOrNull()
        }
        DatePickerModal(
            onDateSelected = { date -> model.onDateSelected(target, date) },
            onDismiss = { datePickerTarget.value = null },
            selectedDate = initialDate
        )
    }
}
