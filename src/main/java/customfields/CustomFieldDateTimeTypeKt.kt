/*
 * Renders a custom-field input that puts a date half and a time half inside one bordered row, with
 * a label above and an optional error message below. CustomFieldDateTimeType unpacks
 * DateTimeFieldParams, holds only a saveable flag that shows the date picker, and hands each half
 * to DateTimeSection, which draws the calendar icon, the text or a placeholder, a clear button
 * and, for time, a down arrow. A picked date is turned into a yyyy-MM-dd value plus a
 * device-formatted display string, passed to onDateSelected, and then onTimeFieldClick is called
 * so time entry follows. Time selection itself happens through the caller's onTimeFieldClick.
 */
package customfields

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.core.ui.components.DatePickerModal
import com.zoho.finance.core.ui.components.ErrorText
import com.zoho.finance.core.ui.components.FieldLabel
import com.zoho.finance.core.ui.components.HintText
import com.zoho.invoice.compose.components.ResourceIcon
import com.zoho.finance.core.ui.components.fontDimensionResource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Composable
fun CustomFieldDateTimeType(
    params: DateTimeFieldParams,
    dateText: String?,
    onDateSelected: (value: String, displayValue: String) -> Unit,
    onTimeFieldClick: () -> Unit,
    onDateClear: (() -> Unit)?,
    onTimeClear: (() -> Unit)?,
) {
    // Destructuring binds by position, so each name here takes the value of the matching component
    // of DateTimeFieldParams in declaration order, whatever that property is called.
    val (title, dateValue, timeText, isMandatory, hasError, helpText, trailingContent) = params
    val context = LocalContext.current
    val softwareKeyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // The border switches to red whenever hasError is true, whether or not helpText is present.
    val borderColor = if (hasError) colorResource(R.color.zf_core_negative_actions_red) else colorResource(R.color.zf_core_outlined_input_box_border_color)

    val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))
    // rememberSaveable keeps the picker open across configuration changes such as rotation.
    var showDatePicker by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        if (trailingContent != null){
            // With trailingContent the label and that content share one row with a 5dp gap;
            // without it the label stands alone.
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                FieldLabel(
                    text = title,
                    isMandatory = isMandatory
                )
                CommonSpacer(R.dimen.zf_core_5dp)
                trailingContent()
            }
        } else {
            FieldLabel(
                text = title,
                isMandatory = isMandatory
            )
        }
        // Input Box
        CommonSpacer(R.dimen.zf_core_13dp)
        Row(
            modifier = Modifier.fillMaxWidth().clip(shape).border(
                width = dimensionResource(R.dimen.zf_core_1dp),
                color = borderColor,
                shape = shape
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Hiding the keyboard and clearing focus first keeps an earlier text field from
            // holding input behind the modal.
            DateTimeSection(
                modifier = Modifier.weight(1f),
                text = dateValue,
                placeholder = stringResource(R.string.zf_core_select_date),
                showExpandIcon = false,
                onClick = {
                    softwareKeyboard?.hide()
                    focusManager.clearFocus()
                    showDatePicker = true
                },
                onClear = onDateClear
            )
            // A fixed 1dp by 48dp divider in the normal border colour, so it stays grey even when
            // the outer border is red.
            Box(
                Modifier
                    .size(dimensionResource(R.dimen.zf_core_1dp), dimensionResource(R.dimen.zf_core_48dp))
                    .background(colorResource(R.color.zf_core_outlined_input_box_border_color))
            )
            // Unlike the date half, this one holds no picker state here and only forwards the tap
            // to onTimeFieldClick.
            DateTimeSection(
                modifier = Modifier.weight(1f),
                text = timeText,
                placeholder = stringResource(R.string.zf_core_select_time),
                showExpandIcon = true,
                onClick = {
                    softwareKeyboard?.hide()
                    focusManager.clearFocus()
                    onTimeFieldClick()
                },
                onClear = onTimeClear
            )
        }

        // The error text needs both hasError and a non-null helpText; otherwise nothing is shown
        // under the box.
        if (hasError){
            helpText?.let {
                ErrorText(text = it)
            }
        }

    }

    if (showDatePicker){
        // Recomputed on each recomposition while the picker is open. It is parsed from dateText
        // rather than the displayed dateValue; a null or unparsable dateText opens the picker with
        // no preselected day.
        var selectedMillis: Long? = null
        dateText?.let {
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                // Parsing in UTC gives midnight UTC of that day, the same form the picker reports,
                // so the stored day is highlighted.
                selectedMillis = sdf.parse(it)?.time
            } catch (e: Exception) {
                // A parse failure is only recorded as a non-fatal when Apptics is enabled and is
                // otherwise dropped.
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) AppticsNonFatals.recordNonFatalException(e, null)
            }
        }

        DatePickerModal(
            onDateSelected = {
                showDatePicker = false
                it?.let { millis ->
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    // Formatting in UTC keeps the day intact: midnight UTC read in a zone five
                    // hours behind UTC would fall on the previous day.
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    // The display string uses the device's short date pattern from the context,
                    // also read in UTC for the same reason.
                    val displayFormat = DateFormat.getDateFormat(context)
                    displayFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val date = Date(millis)
                    onDateSelected(sdf.format(date), displayFormat.format(date))
                    // Choosing a date moves straight on to time entry; a null selection only
                    // closes the picker and reports nothing.
                    onTimeFieldClick()
                }
            },
            onDismiss = {
                showDatePicker = false
            },
            selectedDate = selectedMillis
        )
    }
}

/**
 * Draws one half of the input: the whole padded row is the tap target, and text and placeholder
 * take the free width so the trailing icons sit at the end.
 */
@Composable
fun DateTimeSection(
    modifier: Modifier,
    text: String,
    placeholder: String,
    showExpandIcon: Boolean,
    onClick: () -> Unit,
    onClear: (() -> Unit)?
) {
    Row(
        modifier = modifier
            .clickable {
                // clickable comes before padding, so the touch area and ripple include the
                // padding.
                onClick.invoke()
            }
            .padding(
                start = dimensionResource(R.dimen.zf_core_12dp),
                end = dimensionResource(R.dimen.zf_core_8dp),
                top = dimensionResource(R.dimen.zf_core_12dp),
                bottom = dimensionResource(R.dimen.zf_core_12dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ResourceIcon(
            id = R.drawable.ic_zf_core_calender,
            modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
            contentDescription = stringResource(R.string.zf_core_calendar)
        )
        CommonSpacer(R.dimen.zf_size_5dp)
        // An empty string counts as no value and shows the placeholder instead.
        if (text.isNotEmpty()){
            AppText(
                text = text,
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                color = MaterialTheme.colorScheme.onSecondary,
                fontSize = fontDimensionResource(R.dimen.zf_size_16sp),
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        } else {
            HintText(
                text = placeholder,
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                color = colorResource(R.color.zf_core_placeholder_text_color),
                fontSize = fontDimensionResource(R.dimen.zf_size_16sp),
                align = TextAlign.Start
            )
        }
        // The clear button appears whenever there is text, even if onClear is null, in which case
        // tapping it does nothing.
        if (text.isNotEmpty()) {
            CloseIconButton(
                modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
                iconRes = R.drawable.ic_zf_red_close_icon,
                iconPadding = PaddingValues(dimensionResource(R.dimen.zf_core_2dp)),
                onClick = { onClear?.invoke() }
            )
        }
        // Only the time half passes true here, giving it the down arrow.
        if (showExpandIcon){
            ResourceIcon(
                id = R.drawable.ic_zf_pointer_down_arrow,
                modifier = Modifier.align(Alignment.CenterVertically).padding(start = dimensionResource(R.dimen.zf_core_2dp)),
                contentDescription = stringResource(R.string.zf_core_expand)
            )
        }

    }
}
