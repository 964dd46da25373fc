/*
 * Renders a custom date field as a read-only AppText that opens a date picker when its value is
 * tapped. The text shown comes from params.value, while the picker's preset date is parsed from
 * the separate value string. The chosen millis go back through onDateSelected together with the
 * current Context. The dialog's open flag is the only state held here.
 */
package customfields

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.DatePickerModal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The trailing arrow only runs onClick and does not open the picker; only the value click sets
 * showDialog.
 */
@Composable
fun dateField(
    params: CustomFieldTextParams,
    value: String?,
    onDateSelected: (Long?, Context) -> Unit,
    onClick: (() -> Unit?)?
) {
    // rememberSaveable keeps the open flag across activity recreation, so an open picker is shown
    // again after a rotation; only onDismiss resets it here.
    val showDialog = rememberSaveable { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    // Tapping the value hides the keyboard and clears focus before raising the flag, so no other
    // field keeps input focus under the dialog.
    AppText(
        label = params.label ?: "",
        value = params.value,
        placeholder = params.placeHolderText ?: "",
        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)),
        contentPadding = PaddingValues(
            top = dimensionResource(R.dimen.zf_core_12dp),
            start = dimensionResource(R.dimen.zf_core_3dp),
            end = dimensionResource(R.dimen.zf_core_12dp),
            bottom = dimensionResource(R.dimen.zf_core_12dp)
        ),
        isMandatory = params.isMandatoryTextField,
        error = if (params.hasError) params.errorMessage else null,
        onValueClick = {
            keyboardController?.hide()
            focusManager.clearFocus()
            showDialog.value = true
        },
        trailingIcon = {
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = params.label,
                modifier = Modifier.clickable { onClick?.invoke() }
            )
        },
        singleLine = false,
        trailingLabelContent = params.trailingLabelContent
    )
    // The preset is parsed again on every recomposition while the dialog is open.
    if (showDialog.value) {
        // The stored value is a yyyy-MM-dd date; the picker expects UTC millis.
        val selectedDate = try {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Parsing in UTC maps the date to midnight UTC of that day, so the millis do not shift
            // with the device's zone; the day after the epoch, for example, gives 86,400,000.
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.parse(value)?.time
        }
        catch (e: Exception) {
            // A parse failure is reported as a non-fatal only when the app delegate exists and
            // Apptics is enabled; the result of let is discarded.
            BaseAppDelegate.instance?.let { appticsAddOnManager ->
                if (appticsAddOnManager.isAppticsEnabled)
                    AppticsNonFatals.recordNonFatalException(e, null)
                else null
            }
            // A failed parse opens the picker with no preset date instead of stopping the dialog.
            null
        }
        // The picker's millis, which may be null, are passed straight through with the Context
        // captured at composition.
        DatePickerModal(
            onDateSelected = { millis ->
                onDateSelected(millis, context)
            },
            onDismiss = { showDialog.value = false },
            selectedDate = selectedDate,
        )
    }
}
