/*
 * Shows a modal Material 3 date picker and passes the chosen date, in epoch milliseconds, to the
 * caller when OK is pressed. The first selection is the caller's date, or the current time when
 * that is null. App color resources and an accent color resolved from a theme attribute style both
 * the dialog and the DatePicker inside it. The body runs inside a restart group on the current
 * composer, so Compose can run it again with the same arguments.
 */
package com.zoho.finance.core.ui.components

import android.util.TypedValue
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.foundation.layout.DatePickerButtonLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.zoho.erp.retail.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@NonRestartableComposable
fun DatePickerModal(
    onDateSelected: (Long?) -> Unit,
    onDismiss: () -> Unit,
    selectedDate: Long?
) {
    val c = currentComposer
    // This group must be closed by the endRestartGroup call at the end, so no early return may be
    // added between the two.
    c.startRestartGroup(1733040002)
    // The state is remembered, so a later change to selectedDate does not reset a selection that
    // has already been made.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = selectedDate ?: System.currentTimeMillis()
    )

    val context = LocalContext.current

    val textColor = colorResource(R.color.zf_core_white)
    // Resolve the theme's action button color attribute to its color resource.
    val accentValue = TypedValue()
    // Passing true resolves an attribute that points at another attribute down to a final resource
    // id, which colorResource then reads.
    context.theme.resolveAttribute(R.attr.actionButtonColor, accentValue, true)
    val accentColor = colorResource(accentValue.resourceId)

    // OK reports the picker's selectedDateMillis, which can be null if nothing is selected. It
    // calls onDateSelected before onDismiss.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onDateSelected(datePickerState.selectedDateMillis)
                    onDismiss()
                },
                colors = ButtonDefaults.textButtonColors(contentColor = accentColor)
            ) {
                Text(stringResource(R.string.res_0x7f140bd1_chatai_core_ok), fontWeight = FontWeight.SemiBold)
            }
        },
        // The cancel button (DatePickerButtonLambda): its label in the theme's action button colour.
        dismissButton = DatePickerButtonLambda(3, onDismiss, context) as @Composable () -> Unit,
        colors = DatePickerDefaults.colors(
            containerColor = textColor,
            selectedDayContentColor = accentColor,
            titleContentColor = accentColor,
            selectedDayContainerColor = accentColor
        )
    ) {
        // Setting title to null hides the picker's own title. The mode toggle lets the user switch
        // to typing the date.
        DatePicker(
            state = datePickerState,
            showModeToggle = true,
            title = null,

            colors = DatePickerDefaults.colors(
                containerColor = textColor,
                titleContentColor = colorResource(R.color.zfcolor_neutral_900),
                headlineContentColor = colorResource(R.color.zfcolor_neutral_900),

                selectedDayContainerColor = accentColor,
                selectedDayContentColor = Color.White,
                todayDateBorderColor = accentColor,
                todayContentColor = accentColor,

                weekdayContentColor = Color(context.getColor( R.color.zfcolor_neutral_600)),
                navigationContentColor = Color.Black,

                yearContentColor = colorResource(R.color.zfcolor_neutral_600),
                currentYearContentColor = accentColor,
                selectedYearContainerColor = accentColor,
                selectedYearContentColor = Color.White
            )
        )
    }
    // endRestartGroup returns null when no recomposition scope was recorded. Otherwise the scope
    // builds DatePickerLambda with the same three arguments and invokes it.
    c.endRestartGroup()?.updateScope { composer, _ -> DatePickerLambda(onDateSelected, onDismiss, selectedDate, 0).invoke(composer, 0) }
}
