/*
 * Builds the form for adding, editing or cloning a currency. AddCurrencyScreen reads the view
 * model's UI and add/edit flows, wraps the form in a scaffold with a save button, and guards
 * leaving with an exit dialog. ShowAddCurrencyContent binds each field to currencyData and opens
 * picker sheets through model.showBottomSheet; the sheet type and visibility come back through
 * bottomSheetState. Each pick or keystroke goes back to the model, which updates addEditCurrency,
 * and the fields recompose from it. The composables keep only small local state, such as the exit
 * dialog flag and the chosen conversion index.
 */
@file:JvmName("AddCurrencyScreenKt")

package com.zoho.invoice.modules.currency.kotlin.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.AlertDialogButtonStyle
import com.zoho.invoice.compose.components.BaseAlertDialogBox
import com.zoho.invoice.compose.components.CustomBottomSheet
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.LabeledCheckbox
import com.zoho.invoice.compose.components.SearchTextField
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.customEditTextField
import com.zoho.invoice.compose.components.editTextFieldWithLabel
import com.zoho.invoice.modules.currency.kotlin.viewModel.BottomSheetType
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyValidationState
import uistate.CurrencyUiState
import currency.SupportedCurrency
import stripe.lambdas.ColumnOrLogLambda

/**
 * Screen entry point that ties navigation to the view model. Saving, save errors and the back
 * action all leave the screen through navController or onBackPress. Leaving with unsaved input
 * goes through the exit dialog first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddCurrencyScreen(
    navController: NavHostController,
    model: CurrencyCreationViewModel = hiltViewModel(),
    title: String,
    isEdit: Boolean,
    isClone: Boolean,
    onBackPress: () -> Unit
) {
    val context = LocalContext.current
    // A loading UI state both disables the save button and reaches the form as isSaving.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // isSaved and currencyData from this flow drive navigation after saving and the unsaved-input
    // check.
    val addEditState by model.addEditCurrency.collectAsStateWithLifecycle()

    LaunchedEffect(Unit) {
        // The collection runs for as long as the screen stays composed, so every emitted message
        // shows a short toast and then leaves the screen.
        model.errorMessage.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            onBackPress()
        }
    }

    // Leave the screen once the currency has been saved
    LaunchedEffect(addEditState.isSaved) {
        // isSaved is compared with true, so both null and false count as not saved yet.
        if (addEditState.isSaved == true) {
            // popBackStack returns false when there is no entry to pop, so onBackPress is the
            // fallback that still closes the screen.
            if (!navController.popBackStack()) {
                onBackPress()
            }
        }
    }

    // Recomputed only when currencyData changes, so typing in any field updates it on the next
    // composition.
    val hasUnsavedData = remember(addEditState.currencyData) {
        val data = addEditState.currencyData
        // Input counts as unsaved once any one of code, symbol or name is non-empty. For example,
        // code "USD" with empty symbol and name gives true. Decimal places and format are not
        // checked.
        !data?.currencyCode.isNullOrEmpty() ||
                !data?.currencySymbol.isNullOrEmpty() ||
                !data?.currencyName.isNullOrEmpty()
    }
    // Held only in composition, so the dialog's open state is not restored after the activity is
    // recreated.
    val showExitDialog = remember { mutableStateOf(false) }

    // Keyed on hasUnsavedData and onBackPress, so the lambda is rebuilt and never acts on a stale
    // flag.
    val handleBackPress: () -> Unit = remember(hasUnsavedData, onBackPress) {
        {
            // With any of the three text values present, back opens the confirmation dialog
            // instead of leaving.
            if (hasUnsavedData) {
                showExitDialog.value = true
            } else {
                onBackPress()
            }
        }
    }

    if (showExitDialog.value) {
        // Primary "stay" only closes the dialog. Secondary "leave" closes it and calls
        // onBackPress, dropping the input.
        BaseAlertDialogBox(
            title = context.getString(R.string.zb_leave_this_page),
            titleColor = colorResource(R.color.zb_warning_color),
            message = context.getString(R.string.zb_add_currency_confirmation_message),
            content = {
                IconComponents(id = R.drawable.ic_zb_info_caution_orange)
            },
            onDismiss = { showExitDialog.value = false },
            primaryButtonText = stringResource(R.string.zb_stay),
            secondaryButtonText = stringResource(R.string.zb_leave),
            onPrimaryClick = { showExitDialog.value = false },
            onSecondaryClick = {
                showExitDialog.value = false
                onBackPress()
            },
            buttonStyle = AlertDialogButtonStyle(
                colorResource(R.color.zb_negative_button_color),
                colorResource(R.color.zb_primary_text),
                colorResource(R.color.zb_action_button_bg),
                colorResource(R.color.zb_white)
            )
        )
    }

    // Handle system back press
    BackHandler(
        enabled = hasUnsavedData,
        onBack = { handleBackPress() }
    )

    // Main Scaffold
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = {
                    IconButton(onClick = handleBackPress) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        bottomBar = {
            Button(
                onClick = { model.saveCurrency() },
                enabled = uiState !is CurrencyUiState.CurrencyUiStateLoading && addEditState.isSaved != true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.zf_size_12dp))
            ) {
                Text(text = stringResource(R.string.save))
            }
        },
        content = { padding ->
            Box(modifier = Modifier.padding(padding)) {
                // The loading flag is passed as isSaving so the form can lock the currency code
                // picker during a save.
                ShowAddCurrencyContent(
                    model,
                    isEdit,
                    isClone,
                    uiState is CurrencyUiState.CurrencyUiStateLoading
                )
            }
        }
    )
}

/**
 * Renders the currency form fields and whichever picker sheet the model marks visible. Every value
 * shown is read from the model's flows. Every edit is routed to a model update method rather than
 * kept locally, except the conversion type index.
 */
@NonRestartableComposable
@Composable
fun ShowAddCurrencyContent(
    model: CurrencyCreationViewModel,
    isEdit: Boolean,
    isClone: Boolean,
    isSaving: Boolean
) {
    // Opens a restart group, keyed by the constant, around this content; endRestartGroup at the
    // end closes it.
    val composer = currentComposer
    composer.startRestartGroup(1186571700)
    // Clear validation errors when the form is first shown
    LaunchedEffect(Unit) {
        // All three error flags are set to false before the form is used.
        model.mutableValidationState.value = CurrencyValidationState(false, false, false)
        // The same value is also written to savedStateHandle under "validation_state", so the
        // stored copy matches the live flow.
        model.savedStateHandle["validation_state"] = model.mutableValidationState.value
    }

    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Read here so the effect below restarts whenever the configuration's orientation value
    // changes.
    val orientation = LocalConfiguration.current.orientation

    // Drop focus and hide the keyboard when the orientation changes
    LaunchedEffect(orientation) {
        // Also runs on first composition, when nothing is usually focused, so it has no visible
        // effect then.
        focusManager.clearFocus()
        keyboard?.hide()
    }

    val bottomSheetState by model.bottomSheetState.collectAsStateWithLifecycle()
    val addEdit by model.addEditCurrency.collectAsStateWithLifecycle()
    // Its codeError, symbolError and nameError flags pick the error texts and colours of the three
    // required fields.
    val validationState by model.validationState.collectAsStateWithLifecycle()

    // Remembered without keys, so the repository is asked once and the answer holds for as long as
    // this content stays composed.
    val isOrgMNC = remember { model.repository.isOrgMNC() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(R.dimen.zf_size_10dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Currency Code Field
        Box(modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_10dp)), contentAlignment = Alignment.TopStart) {
            // The code field is not typed into; tapping it hides the keyboard, clears focus and
            // asks the model for the supported-currency sheet. The pick arrives through
            // onCurrencySelected.
            customEditTextField(
                label = stringResource(R.string.zb_currency_code),
                isRequired = true,
                text = addEdit.currencyData?.currencyCode ?: "",
                shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)),
                hint = stringResource(R.string.zb_currency_code_hint),
                isEnabled = !isSaving,
                onClick = {
                    keyboard?.hide()
                    focusManager.clearFocus()
                    model.showBottomSheet(BottomSheetType.SUPPORTED_CURRENCY)
                },
                errorText = if (validationState.codeError) {
                    // Shown only while codeError is set; the border colour below switches to red
                    // on the same flag.
                    stringResource(R.string.zb_currency_code_error)
                } else null,
                padding = PaddingValues(dimensionResource(R.dimen.dp_3), dimensionResource(R.dimen.zf_size_12dp), dimensionResource(R.dimen.zf_size_12dp), dimensionResource(R.dimen.zf_size_12dp)),
                errorColor = if (validationState.codeError) colorResource(R.color.zb_negative_actions_red) else colorResource(R.color.zb_new_edit_text_box_color),
                trailingIcon = {
                    if (!isSaving) {
                        // The dropdown arrow is hidden while saving, together with the field being
                        // disabled.
                        Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
                    }
                }
            )
        }

        VerticalSpacer(R.dimen.zf_size_12dp, 0)

        // Currency Symbol Field
        editTextFieldWithLabel(
            modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_10dp)),
            label = stringResource(R.string.zb_currency_symbol),
            value = addEdit.currencyData?.currencySymbol ?: "",
            hint = stringResource(R.string.zb_currency_symbol_hint),
            isRequired = true,
            maxLines = 1,
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            isError = validationState.symbolError,
            errorText = if (validationState.symbolError) {
                // Error text and isError both follow symbolError, so the message and the error
                // style appear together.
                stringResource(R.string.zb_currency_symbol_error)
            } else null,
            padding = PaddingValues(dimensionResource(R.dimen.zf_size_12dp), dimensionResource(R.dimen.zb_dimen_10dp), dimensionResource(R.dimen.zb_dimen_10dp), dimensionResource(R.dimen.zb_dimen_10dp)),
            onValueChange = { model.updateCurrencySymbol(it) }
        )

        VerticalSpacer(R.dimen.zf_size_12dp, 0)

        // Currency Name Field
        editTextFieldWithLabel(
            modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_10dp)),
            label = stringResource(R.string.zb_currency_name),
            value = addEdit.currencyData?.currencyName ?: "",
            hint = stringResource(R.string.zb_currency_name_hint),
            isRequired = true,
            maxLines = 1,
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            isError = validationState.nameError,
            errorText = if (validationState.nameError) {
                // The same pattern as the symbol field, driven by nameError.
                stringResource(R.string.zb_currency_name_error)
            } else null,
            padding = PaddingValues(dimensionResource(R.dimen.zf_size_12dp), dimensionResource(R.dimen.zb_dimen_10dp), dimensionResource(R.dimen.zb_dimen_10dp), dimensionResource(R.dimen.zb_dimen_10dp)),
            onValueChange = { model.updateCurrencyName(it) }
        )

        VerticalSpacer(R.dimen.zf_size_12dp, 0)

        // Conversion Type Field (shown only for MNC orgs when not cloning)
        if (isOrgMNC && !isClone) {
            // The order matters: index 0 is automatic conversion and index 1 is manual. The index
            // is what is passed to updateConversionType.
            val conversionTypes = arrayOf(
                stringResource(R.string.zb_currency_automatic_conversion_rate),
                stringResource(R.string.zb_currency_manual_conversion_rate)
            )
            // A new currency starts on manual (1) and an edit starts on automatic (0). Being
            // remembered without keys, a later change to isEdit does not reset the choice.
            val selectedIndex = remember { mutableIntStateOf(if (!isEdit) 1 else 0) }

            // A tap updates the local index for the tick and also informs the model. Until a tap,
            // the model is not told about the default index.
            LabeledCheckbox(
                modifier = null,
                label = stringResource(R.string.zb_currency_conversion_type),
                isRequired = true,
                initialOptions = conversionTypes.toList(),
                selectedIndex = selectedIndex.intValue,
                onOptionSelected = { index ->
                    selectedIndex.intValue = index
                    model.updateConversionType(index)
                }
            )

            // Note about exchange rate
            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.zf_size_8dp),
                        end = dimensionResource(R.dimen.zf_size_8dp),
                        bottom = dimensionResource(R.dimen.zf_size_8dp)
                    )
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                    .background(colorResource(R.color.zb_currency_conversion_type_note_bg)),
                contentAlignment = Alignment.TopStart
            ) {
                // The caution icon is aligned to the top of the row, so it stays beside the first
                // line when the note wraps to two lines.
                Row(
                    modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_12dp)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    IconComponents(
                        id = R.drawable.ic_zb_info_caution_orange,
                        modifier = Modifier
                            .align(Alignment.Top)
                            .padding(top = dimensionResource(R.dimen.dp1))
                    )

                    StyledText(
                        text = stringResource(R.string.zb_currency_exchange_rate_info),
                        modifier = Modifier.padding(start = dimensionResource(R.dimen.zb_dimen_5dp)),
                        textAlign = TextAlign.Start,
                        color = colorResource(R.color.zb_black),
                        maxLines = 2
                    )
                }
            }

            VerticalSpacer(R.dimen.zf_size_12dp, 0)
        }

        // Decimal Places Field
        Box(modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_10dp)), contentAlignment = Alignment.TopStart) {
            // pricePrecision is shown as its number text, or empty when null. Like the code field,
            // it is only changed by the DECIMAL_PLACES sheet.
            customEditTextField(
                label = stringResource(R.string.zb_decimal_places),
                isRequired = false,
                text = addEdit.currencyData?.pricePrecision?.toString() ?: "",
                shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)),
                hint = stringResource(R.string.select),
                onClick = {
                    keyboard?.hide()
                    focusManager.clearFocus()
                    model.showBottomSheet(BottomSheetType.DECIMAL_PLACES)
                },
                errorText = null,
                padding = PaddingValues(dimensionResource(R.dimen.dp_3), dimensionResource(R.dimen.zf_size_12dp), dimensionResource(R.dimen.zf_size_12dp), dimensionResource(R.dimen.zf_size_12dp)),
                trailingIcon = {
                    Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
                }
            )
        }

        VerticalSpacer(R.dimen.zf_size_12dp, 0)

        // Format Field
        Box(modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_10dp)), contentAlignment = Alignment.TopStart) {
            // The format is chosen from samples that depend on the current precision and currency
            // code; see FormatBottomSheet.
            customEditTextField(
                label = stringResource(R.string.zb_format),
                isRequired = false,
                text = addEdit.currencyData?.currencyFormat ?: "",
                shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)),
                hint = stringResource(R.string.zb_currency_format_hint),
                onClick = {
                    keyboard?.hide()
                    focusManager.clearFocus()
                    model.showBottomSheet(BottomSheetType.FORMAT)
                },
                errorText = null,
                padding = PaddingValues(dimensionResource(R.dimen.dp_3), dimensionResource(R.dimen.zf_size_12dp), dimensionResource(R.dimen.zf_size_12dp), dimensionResource(R.dimen.zf_size_12dp)),
                trailingIcon = {
                    Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
                }
            )
        }

        VerticalSpacer(R.dimen.zf_size_12dp, 0)
    }

    // Bottom Sheets
    when (bottomSheetState.type) {
        BottomSheetType.SUPPORTED_CURRENCY -> {
            // Both a matching type and isVisible are needed, so the model can hide a sheet without
            // clearing its type.
            if (bottomSheetState.isVisible) {
                // Zero window insets are given to this sheet; the list inside adds the navigation
                // bar's bottom padding to its own content instead.
                CustomBottomSheet(
                    title = stringResource(R.string.zb_currency_code),
                    onDismiss = { model.hideBottomSheet() },
                    windowInsets = WindowInsets(0, 0, 0, 0),
                    sheetContent = {
                        SupportedCurrencyBottomSheet(
                            model,
                            addEdit.currencyData?.currencyCode ?: ""
                        ) { code, name ->
                            model.onCurrencySelected(code, name)
                        }
                    }
                )
            }
        }
        BottomSheetType.DECIMAL_PLACES -> {
            if (bottomSheetState.isVisible) {
                // The sheet content here is built by ShowAddCurrencyContentLambda from addEdit and
                // the model.
                CustomBottomSheet(
                    title = stringResource(R.string.zb_decimal_places),
                    onDismiss = { model.hideBottomSheet() },
                    sheetContent = ShowAddCurrencyContentLambda(addEdit, model) as @Composable () -> Unit
                )
            }
        }
        BottomSheetType.FORMAT -> {
            if (bottomSheetState.isVisible) {
                // The format sheet receives the saved format for the tick, the precision to choose
                // sample shapes, and the currency code for the extra grouping.
                CustomBottomSheet(
                    title = stringResource(R.string.zb_format),
                    onDismiss = { model.hideBottomSheet() },
                    sheetContent = {
                        FormatBottomSheet(
                            addEdit.currencyData?.currencyFormat ?: "",
                            addEdit.currencyData?.pricePrecision,
                            { model.updateCurrencyFormat(it) },
                            addEdit.currencyData?.currencyCode
                        )
                    }
                )
            }
        }
        // NONE draws no sheet at all.
        BottomSheetType.NONE -> { }
    }
    // endRestartGroup returns null when nothing read in the group can trigger recomposition.
    // Otherwise updateScope sets the block the runtime calls to recompose, here passing model,
    // isEdit, isClone, isSaving and 0 to AddCurrencyScreenLambda.
    composer.endRestartGroup()?.updateScope { c, _ ->
        AddCurrencyScreenLambda(model, isEdit, isClone, isSaving, 0).invoke(c, 0)
    }
}

/**
 * Adapts the integer picker to a string callback. For example, tapping the "2" option gives
 * onSelect("2").
 */
@Composable
fun DecimalPlacesBottomSheet(
    selected: Int?,
    onSelect: (String) -> Unit
) {
    // The choice is passed on as a string.
    currencySelector(selected) { onSelect(it.toString()) }
}

/** The decimal places offered (0, 2 and 3) with [selected] ticked; a tap hands the choice to [onSelect]. */
@Composable
fun currencySelector(selected: Int?, onSelect: (Int) -> Unit) {
    // Only 0, 2 and 3 decimal places are offered. Each option is parsed back to an Int for the
    // tick, so a null selection marks none.
    val options = listOf("0", "2", "3")

    Column(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_size_20dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The tick compares selected with each parsed option. A selected of 1 or null therefore
        // ticks no row, and every row keeps the same layout.
        options.forEach { option ->
            SelectableListItem(
                text = option,
                isSelected = selected == Integer.parseInt(option),
                onClick = { onSelect(Integer.parseInt(option)) }
            )
        }
    }
}

/**
 * One full-width, rounded, tappable row with a tick shown at its end when it is selected.
 */
@Composable
fun SelectableListItem(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // clip comes before clickable so the press ripple stays inside the rounded corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_15dp)))
            .clickable(onClick = onClick)
            .background(colorResource(R.color.zb_white))
            .border(
                width = dimensionResource(R.dimen.dp1),
                color = if (isSelected) colorResource(R.color.zb_ic_org_creation_info) else colorResource(R.color.zb_white),
                shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_15dp))
            )
            .padding(dimensionResource(R.dimen.zb_dimen_15dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) lets the text take the remaining width, keeping the tick pushed to the end.
        StyledText(
            text = text,
            color = colorResource(R.color.zb_primary_text),
            textAlign = TextAlign.Start,
            modifier = Modifier.weight(1f)
        )

        if (isSelected) {
            IconComponents(
                id = R.drawable.ic_tick_with_circle_btn_bg
            )
        }
    }
}

/**
 * Lists format samples for the current precision and ticks the one equal to the stored format
 * string. A stored format that matches no sample ticks nothing.
 */
@Composable
fun FormatBottomSheet(
    selected: String,
    decimal: Int?,
    onSelect: (String) -> Unit,
    currency: String?
) {
    // decimal.toString() turns a null precision into the string "null". That string falls through
    // to the else branch, so the samples without decimals are offered.
    val options = getNumberFormatSamples(decimal.toString(), currency)

    Column(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_size_20dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        options.forEach { option ->
            SelectableListItem(
                text = option,
                isSelected = option == selected,
                onClick = { onSelect(option) }
            )
        }
    }
}

/**
 * Maps a decimal count given as text to sample numbers showing separator styles. The format
 * parameter is compared as a currency code prefix.
 */
fun getNumberFormatSamples(decimal: String?, format: String?): List<String> {
    // "0" and any unknown value such as "null" give the same four samples. "2" and "3" give
    // decimal samples in the same four grouping styles.
    return when (decimal) {
        "0" -> listOf("1,234,567", "1 234 567", "1.234.567", "1'234'567")
        "2" -> buildList {
            addAll(listOf("1,234,567.89", "1 234 567,89", "1.234.567,89", "1'234'567.89"))
            // Indian grouping is only offered for INR
            if (format != null && format.startsWith("INR")) {
                // For example, decimal "2" with format "INR" yields five samples, while "USD"
                // yields four.
                add("12,34,567.89")
            }
        }
        "3" -> listOf("1,234,567.899", "1 234 567,899", "1.234.567,899", "1'234'567.899")
        else -> listOf("1,234,567", "1 234 567", "1.234.567", "1'234'567")
    }
}

/**
 * Searchable list of supported currencies. The query and filtered results come from the model. A
 * picked row returns code and name through onSelect.
 */
@NonRestartableComposable
@Composable
fun SupportedCurrencyBottomSheet(
    model: CurrencyCreationViewModel,
    selected: String,
    onSelect: (String, String) -> Unit
) {
    val composer = currentComposer
    composer.startRestartGroup(1423854219)
    // collectAsState keeps collecting while this sheet is composed, so each keystroke sent to
    // onSearchQueryChange updates the query and the filtered list.
    val query by model.searchQuery.collectAsState()
    val supported by model.filteredCurrencies.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The field shows the model's query rather than local text, so the search survives the
        // sheet recomposing.
        SearchTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.zb_dimen_20dp)),
            hint = stringResource(R.string.zb_search_hint),
            text = query,
            onValueChange = { model.onSearchQueryChange(it) }
        )

        // weight(1f) gives the list all height left below the search field inside the sheet's
        // column.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // An empty filtered list, for a query or for no data, shows the no-results message
            // instead of the list.
            if (supported.isEmpty()) {
                NoResultsFoundLayout()
            } else {
                // Its bottom content padding equals the navigation bar inset, so the last row can
                // scroll above the bar; the sheet itself was given zero insets.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(dimensionResource(R.dimen.zf_size_15dp)),
                    contentPadding = PaddingValues(
                        bottom = WindowInsets.navigationBars
                            .asPaddingValues()
                            .calculateBottomPadding()
                    ),
                    // One row a supported currency (ColumnOrLogLambda): "code - name", the selected one marked;
                    // a tap picks its code and name.
                    content = ColumnOrLogLambda(rememberUpdatedState(supported), selected) { code: String, currency: SupportedCurrency ->
                        onSelect(code, currency.name ?: "")
                    } as LazyListScope.() -> Unit
                )
            }
        }
    }
    // The same restart scope setup as the form: when recomposition is needed, the runtime calls
    // SwitchableComposeLambda with 0, 0, model, selected and onSelect.
    composer.endRestartGroup()?.updateScope { c, _ ->
        SwitchableComposeLambda(0, 0, model, selected, onSelect).invoke(c, 0)
    }
}

/**
 * Centred upper-case message shown when the currency search finds nothing.
 */
@Composable
fun NoResultsFoundLayout() {
    Column(
        modifier = Modifier.fillMaxSize().padding(dimensionResource(R.dimen.zf_size_18dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Letter spacing is 1dp converted to sp with the current density. Since sp are later
        // scaled back by the font scale, the spacing renders as 1dp at any font size setting.
        StyledText(
            text = stringResource(R.string.zb_no_results_found_caps),
            color = colorResource(R.color.zb_grey_60),
            textAlign = TextAlign.Center,
            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
            letterSpacing = with(LocalDensity.current) { dimensionResource(R.dimen.dp1).toSp() }
        )
    }
}
