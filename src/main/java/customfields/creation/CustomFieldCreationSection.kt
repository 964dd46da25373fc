/*
 * Renders one custom field of a creation form, choosing a composable from the field's data type
 * and filling it with the entered FieldValue or, for most types, the field's default. Values every
 * branch shares, such as the event key, hint text and optional help content, are computed once
 * before the branch is picked. Edits become CustomFieldEvents keyed by the field id and go through
 * onEvent. Lookup, dropdown, multi-select clear and time clicks are instead handed to the caller's
 * callbacks. pickedDate turns the date picker's millis into the stored and shown strings, and a
 * type with no branch renders nothing.
 */
package customfields.creation

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.events.CustomFieldEvent
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.core.custommodules.util.CustomFieldUtil
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CheckboxField
import com.zoho.finance.core.ui.components.ChipListState
import com.zoho.finance.core.ui.components.CustomFieldMultiSelect
import customfields.BasicFieldComponent
import customfields.DateTimeFieldParams
import customfields.CustomFieldDateTimeType
import customfields.CustomFieldDropDownState
import customfields.CustomFieldLookupState
import customfields.CustomFieldTextParams
import customfields.Render
import customfields.dateField
import customfields.dropDownField
import customtable.model.CustomField2
import customtable.model.DropdownOption
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * error gates errorMessage in most branches, but the text and date branches pass errorMessage even
 * when error is false. isDisabled is applied only to the two lookup kinds, lookupSelectedItems
 * only to LOOKUP, and isLastField only to text-like fields.
 */
@Composable
fun CustomFieldCreationSection(
    field: CustomField2,
    value: FieldValue?,
    error: Boolean,
    errorMessage: String?,
    onEvent: (CustomFieldEvent) -> Unit,
    isLastField: Boolean,
    onLookupFieldClick: (CustomField2) -> Unit,
    onDropDownFieldClick: (String) -> Unit,
    onMultiSelectFieldClick: (String) -> Unit,
    onTimeFieldClick: (String) -> Unit,
    isDisabled: Boolean,
    lookupSelectedItems: List<String>?
) {
    // Used only to build keyboard actions for the text-like branch, where it depends on whether
    // this is the last field.
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // Every branch below is chosen from this value, and a type with no branch falls through to the
    // final else.
    val type = CustomFieldDataType.fromValue(field.dataType)
    // Every event and most caller callbacks identify the field by this id, not by its displayed
    // name; when fieldId is null the key is an empty string.
    val label = field.fieldId.orEmpty()

    // For lookups, a null or empty module name falls back to displayLabel. For example,
    // lookupModuleName "" yields displayLabel, while a non-empty name is used as given.
    val textType: String? = when (type) {
        CustomFieldDataType.LOOKUP -> field.lookupModuleName.takeIf { !it.isNullOrEmpty() } ?: field.displayLabel
        CustomFieldDataType.EXTERNAL_LOOKUP -> field.externalModuleName.takeIf { !it.isNullOrEmpty() } ?: field.displayLabel
        else -> field.displayLabel
    }
    // This hint becomes the placeholder for lookups, text, date and dropdown fields, and the
    // bottom text for multi-select.
    val label2 = CustomFieldUtil.getHintText(type, textType, context)

    // Trailing info content, only present when the field carries help text
    val onInfoClick: (@Composable () -> Unit)? = if (!field.helpText.isNullOrEmpty()) {
        { Text(text = field.helpText.orEmpty()) }
    } else {
        // Null means no trailing info content is passed to any component.
        null
    }

    when (type) {
        CustomFieldDataType.LOOKUP -> {
            // This shadows the value parameter. Any other FieldValue subclass, or null, shows the
            // default, or an empty string when that is missing.
            val value = if (value is FieldValue.LookupValue) value.displayValue.orEmpty() else field.defaultValue.orEmpty()
            val searchEntity = field.displayLabel.orEmpty()
            // Keyed on label, type and label2 as well, so the lambda is rebuilt whenever any of
            // them changes, although it uses only the field and the callback.
            val onClick = remember(onLookupFieldClick, field, label, type, label2) { { onLookupFieldClick(field) } }
            val onClear = remember(onEvent, label) { { onEvent(CustomFieldEvent.ClearValue(label)) } }
            val errorMsg = if (error) errorMessage else null
            // A null isCalcDisabled counts as false, so only an explicit true locks the field.
            val isCalcDisabled = field.isCalcDisabled == true

            val lookupData = CustomFieldLookupState(
                label = searchEntity,
                selectedValue = value,
                onLookupClick = onClick,
                onClearClick = onClear,
                hasError = error,
                errorMessage = errorMsg,
                isMandatory = false,
                placeholder = label2,
                trailingLabelContent = onInfoClick,
                // A server-computed field can't be picked either.
                isDisabled = isDisabled || isCalcDisabled
            )

            // Stacks the lookup control and, below it, the optional dependency hint.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BasicFieldComponent(lookupData)

                // The hint appears only when the caller passes a non-empty list; null or empty
                // hides it completely.
                if (!lookupSelectedItems.isNullOrEmpty()) {
                    val selectedItemsText = lookupSelectedItems.joinToString(", ")
                    // When the dependency marks an empty lookup search, the template takes the
                    // joined text, the item count and the module name. Otherwise it takes only the
                    // joined text. For example, ["A", "B"] gives "A, B" and a count of 2.
                    val dependentHintText = if (field.dependencyDetails?.isEmptyLookupSearch == true) {
                        stringResource(
                            R.string.zf_core_lookup_empty_search_hint,
                            selectedItemsText,
                            lookupSelectedItems.size,
                            field.lookupModuleName.orEmpty()
                        )
                    } else {
                        stringResource(
                            R.string.zf_core_lookup_dependent_hint,
                            selectedItemsText
                        )
                    }
                    // The hint is drawn as small grey text, indented 4dp from the start and 4dp
                    // below the field.
                    AppText(
                        text = dependentHintText,
                        modifier = Modifier.padding(
                            start = dimensionResource(id = R.dimen.zf_core_4dp),
                            top = dimensionResource(id = R.dimen.zf_core_4dp)
                        ),
                        fontSize = MaterialTheme.typography.bodySmall.fontSize,
                        color = colorResource(id = R.color.zf_grey_60),
                        textAlign = TextAlign.Start
                    )
                }
            }
        }

        // Behaves like LOOKUP but reads ExternalLookupValue and never shows the dependency hint.
        CustomFieldDataType.EXTERNAL_LOOKUP -> {
            val value = if (value is FieldValue.ExternalLookupValue) value.displayValue.orEmpty() else field.defaultValue.orEmpty()
            val searchEntity = field.displayLabel.orEmpty()
            val onClick = remember(onLookupFieldClick, field, label, type, label2) { { onLookupFieldClick(field) } }
            val onClear = remember(onEvent, label) { { onEvent(CustomFieldEvent.ClearValue(label)) } }
            val errorMsg = if (error) errorMessage else null
            val isCalcDisabled = field.isCalcDisabled == true

            CustomFieldLookupState(
                label = searchEntity,
                selectedValue = value,
                onLookupClick = onClick,
                onClearClick = onClear,
                hasError = error,
                errorMessage = errorMsg,
                isMandatory = false,
                placeholder = label2,
                trailingLabelContent = onInfoClick,
                isDisabled = isDisabled || isCalcDisabled
            ).let { BasicFieldComponent(it) }
        }

        // Text-like types share one text field, and CustomFieldUtil derives the keyboard, line
        // mode, IME action, prefix and suffix from the type.
        CustomFieldDataType.TEXT_BOX_SINGLE_LINE,
        CustomFieldDataType.TEXT_BOX_MULTI_LINE,
        CustomFieldDataType.EMAIL,
        CustomFieldDataType.PHONE,
        CustomFieldDataType.URL,
        CustomFieldDataType.AUTO_GENERATED_NUMBER,
        CustomFieldDataType.DECIMAL,
        CustomFieldDataType.NUMBER,
        CustomFieldDataType.AMOUNT,
        CustomFieldDataType.PERCENT -> {

            val rawValue = field.defaultValue

            // An entered value wins even when it holds no text; otherwise a non-blank default is shown
            val value = if (value != null) {
                // A FieldValue of some other subclass yields null here and shows an empty field;
                // it does not fall back to the default.
                when (value) {
                    is FieldValue.TextValue -> value.text
                    is FieldValue.NumberValue -> value.number
                    is FieldValue.DecimalValue -> value.decimal
                    else -> null
                }
            } else {
                // A blank default such as "   " is treated as absent, just like null.
                rawValue.takeIf { !it.isNullOrBlank() }
            }

            val textLabel = field.displayLabel
            // Null from either path is shown as an empty string.
            val value2 = value.orEmpty()

            // View-only types are rendered disabled; the isDisabled parameter has no effect on
            // this branch.
            val isViewOnly = CustomFieldUtil.isViewOnly(type)
            val singleLine = CustomFieldUtil.isSingleLine(type)
            // Single-line types get exactly one line, and the others grow without limit.
            val maxLine = if (CustomFieldUtil.isSingleLine(type)) 1 else Int.MAX_VALUE
            val imeAction = CustomFieldUtil.getImeAction(isLastField, type)
            val keyboardType = CustomFieldUtil.getKeyboardType(type)
            val keyboardActions = CustomFieldUtil.getKeyboardActions(isLastField, focusManager)
            val isCalcDisabled = field.isCalcDisabled == true
            val prefix = CustomFieldUtil.getPrefix(type)
            val suffix = CustomFieldUtil.getSuffix(type)
            // Each edit emits TextChanged carrying the whole current string, not a delta.
            val onValueChange: ((String) -> Unit)? =
                remember(onEvent, label, type) {
                    { s: String -> onEvent(CustomFieldEvent.TextChanged(label, type, s)) }
                }

            Render(
                CustomFieldTextParams(
                    label = textLabel,
                    value = value2,
                    placeHolderText = label2,
                    onValueChange = onValueChange ?: {},
                    hasError = error,
                    errorMessage = errorMessage,
                    isEnabled = !isViewOnly,
                    isMandatoryTextField = false,
                    isCalcDisabled = isCalcDisabled,
                    isSingleLine = singleLine,
                    maxLines = maxLine,
                    keyboardType = keyboardType,
                    imeAction = imeAction,
                    keyBoardAction = keyboardActions,
                    prefix = prefix,
                    suffix = suffix,
                    trailingLabelContent = onInfoClick
                )
            )
        }

        CustomFieldDataType.DATE -> {
            // A DateValue shows its displayDate, while anything else shows the raw default string
            // unformatted.
            val displayValue = if (value is FieldValue.DateValue) value.displayDate.orEmpty() else field.defaultValue.orEmpty()
            val dateLabel = field.displayLabel.orEmpty()
            val isCalcDisabled = field.isCalcDisabled == true

            // Typing doesn't change a date; only the picker does.
            val dateParams = CustomFieldTextParams(
                label = dateLabel,
                value = displayValue,
                placeHolderText = label2,
                hasError = error,
                errorMessage = errorMessage,
                isEnabled = true,
                isMandatoryTextField = false,
                isCalcDisabled = isCalcDisabled,
                isSingleLine = false,
                trailingLabelContent = onInfoClick
            )
            // The stored date goes to the picker separately from the shown text; it is null when
            // no DateValue is present.
            val timeFieldValue = (value as? FieldValue.DateValue)?.date
            val onDropDownClick = remember(onEvent, label) {
                { date: String, displayDate: String -> onEvent(CustomFieldEvent.DateSelected(label, date, displayDate)) }
            }
            // The icon action clears the whole value through ClearValue.
            val onTimeIconClick = remember(onEvent, label) { { onEvent(CustomFieldEvent.ClearValue(label)) } }

            // The picker hands back the picked day's millis; the event takes the stored and shown forms.
            dateField(dateParams, timeFieldValue, { millis, pickerContext ->
                millis?.let {
                    // When the picker reports null millis, nothing is emitted and the value stays
                    // unchanged.
                    val (date, displayDate) = pickedDate(it, pickerContext)
                    onDropDownClick(date, displayDate)
                }
            }, onTimeIconClick)
        }

        // Unlike DATE, this branch never falls back to the field's default; without a
        // DateTimeValue both parts are empty.
        CustomFieldDataType.DATETIME -> {
            val valueDate: String
            val valueTime: String
            (value as? FieldValue.DateTimeValue).let {
                // The safe call on a null DateTimeValue gives empty strings for both date and
                // time.
                valueDate = it?.displayDate.orEmpty()
                valueTime = it?.displayTime.orEmpty()
            }
            val dateTimeLabel = field.displayLabel.orEmpty()
            val dateTimeData = DateTimeFieldParams(
                label = dateTimeLabel,
                dateText = valueDate,
                timeText = valueTime,
                isCalcDisabled = field.isCalcDisabled == true,
                isError = error,
                errorMessage = if (error) errorMessage else null,
                info = onInfoClick
            )

            // dateText is everything before the first space of dateTime, and a dateTime with no
            // space passes through whole. Time clicks go to the caller with the field id, while
            // date and time are cleared by separate events.
            CustomFieldDateTimeType(
                dateTimeData,
                dateText = (value as? FieldValue.DateTimeValue)?.dateTime?.split(" ")?.firstOrNull(),
                onDateSelected = remember(onEvent, label) {
                    { date: String, time: String -> onEvent(CustomFieldEvent.DateTimeSelected(label, date, time)) }
                },
                onTimeFieldClick = remember(onTimeFieldClick, field, label, type, label2) { { onTimeFieldClick(label) } },
                onDateClear = remember(onEvent, label) { { onEvent(CustomFieldEvent.ClearDate(label)) } },
                onTimeClear = remember(onEvent, label) { { onEvent(CustomFieldEvent.ClearTime(label)) } }
            )
        }

        // Without a BooleanValue, the box is checked only when the default is exactly the
        // lowercase string "true"; "True" or null leaves it unchecked.
        CustomFieldDataType.CHECKBOX -> {
            CheckboxField(
                modifier = Modifier.fillMaxWidth(),
                checked = (value as? FieldValue.BooleanValue)?.checked ?: (field.defaultValue == "true"),
                label = field.displayLabel.orEmpty(),
                isCalcDisabled = field.isCalcDisabled == true,
                isError = error,
                errorMessage = if (error) errorMessage else null,
                onInfoClick = onInfoClick,
                onCheckedChange = remember(onEvent, label) {
                    { checked: Boolean -> onEvent(CustomFieldEvent.CheckedChanged(label, checked)) }
                },
            )
        }

        // The default is not consulted here, so the selection exists only for a DropdownValue.
        CustomFieldDataType.DROPDOWN -> {
            val selectedId = (value as? FieldValue.DropdownValue)?.selectedId
            // Matching is by valueId, and when no option matches, or the id is null, nothing is
            // selected.
            val selectedOption: DropdownOption? =
                field.options
                    ?.firstOrNull { it.valueId == selectedId }

            // Enabling depends only on isCalcDisabled; option picks emit OptionSelected, while
            // opening the dropdown calls the caller with the field id.
            val drop = CustomFieldDropDownState(
                label = field.displayLabel.orEmpty(),
                options = field.options.orEmpty(),
                selectedOption = selectedOption,
                onOptionSelected = remember(onEvent, label) {
                    { option: DropdownOption -> onEvent(CustomFieldEvent.OptionSelected(label, option)) }
                },
                onDropdownClick = remember(onDropDownFieldClick, field, label, type, label2) {
                    { onDropDownFieldClick(label) }
                },
                hasError = error,
                errorMessage = if (error) errorMessage else null,
                isMandatory = false,
                placeholder = label2,
                isEnabled = field.isCalcDisabled != true,
                trailingLabelContent = onInfoClick,
                optionStyle = null,
                isColorCodeSupported = null,
                sortOrder = field.sortOrder,
                isSortAscending = field.isSortAscending
            )

            dropDownField(drop)
        }

        CustomFieldDataType.MULTISELECT -> {
            // A missing or other-typed value selects nothing.
            val selectedIds = (value as? FieldValue.MultiSelectValue)?.selectedIds ?: emptyList()

            // Filtering the options keeps their order, so ids absent from the options are dropped
            // and each option appears at most once, even when an id repeats.
            val selectedItems: List<DropdownOption> =
                field.options
                    ?.filter { option ->
                        selectedIds.contains(option.valueId)
                    }
                    .orEmpty()

            val selectLabel = field.displayLabel.orEmpty()
            val options: List<DropdownOption> = field.options.orEmpty()
            // The clear action is routed to the caller's onMultiSelectFieldClick, whereas a
            // confirmed selection emits OptionsSelected with the full list.
            val chipList = ChipListState(
                label = selectLabel,
                options = options,
                selectedOptions = selectedItems,
                onSelectClicked = remember(onEvent, label) {
                    { selected: List<DropdownOption> -> onEvent(CustomFieldEvent.OptionsSelected(label, selected)) }
                },
                onClearClicked = remember(onMultiSelectFieldClick, field, label, type, label2) { { onMultiSelectFieldClick(label) } },
                isError = error,
                errorMessage = if (error) errorMessage else null,
                isCalcDisabled = field.isCalcDisabled == true,
                bottomText = label2,
                onInfoClick = onInfoClick
            )
            CustomFieldMultiSelect(chipList)
        }

        else -> Unit
    }
}

/**
 * A day picked in the date picker (UTC-midnight millis) as the stored "yyyy-MM-dd" date and the
 * device's display form. Both read the millis in UTC so the day isn't moved by the device's zone.
 */
private fun pickedDate(millis: Long, context: Context): Pair<String, String> {
    // Both formatters use UTC. Otherwise, a UTC-midnight value read on a device west of UTC would
    // format as the previous day.
    val utc = TimeZone.getTimeZone("UTC")
    val date = Date(millis)
    // Locale.US keeps the stored digits and separators independent of the device language.
    val stored = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = utc }.format(date)
    // The shown form follows the device's short date format settings, read through the picker's
    // context.
    val shown = DateFormat.getDateFormat(context).apply { timeZone = utc }.format(date)
    return stored to shown
}
