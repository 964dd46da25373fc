/*
 * Draws one lookup custom field purely from the given CustomFieldLookupState and keeps no state of
 * its own (nothing is remembered), so every recomposition rebuilds it from the state's current
 * values. Taps go back through the state: the box's tap goes to LookupFieldClickAction and the
 * clear icon to state.onClearClick. hasError drives both the red border and the error text, and
 * isDisabled turns off both the box's tap and the clear button.
 */
package customfields

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.finance.core.ui.components.ErrorText
import com.zoho.finance.core.ui.components.FieldLabel

/**
 * A lookup custom field: its label, then a box showing the chosen record (or the placeholder) that
 * opens the lookup when tapped, with a clear button once something is chosen. A disabled field
 * neither opens nor clears. The error text shows under the box while the field is in error.
 */
@Composable
fun BasicFieldComponent(state: CustomFieldLookupState) {
    // One shape both clips the box and draws its border; because clip comes before clickable, the
    // tap ripple stays inside the rounded corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))
    val borderColor = if (state.hasError) colorResource(R.color.zf_core_negative_actions_red)
    else colorResource(R.color.zf_core_outlined_input_box_border_color)
    // A null selectedValue counts as empty, which shows the placeholder in its grey colour and
    // hides the clear button.
    val selected = state.selectedValue.orEmpty()
    // A tap hides the keyboard and clears focus before the lookup opens.
    val onClick = LookupFieldClickAction(state, LocalSoftwareKeyboardController.current, LocalFocusManager.current)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            FieldLabel(text = state.label, isMandatory = state.isMandatory)
            // Nothing is drawn after the label when trailingLabelContent is null.
            state.trailingLabelContent?.invoke()
        }
        // Modifier order matters here: the top padding sits outside the border, while the 12dp
        // padding is inside the clickable area, so the whole padded box takes the tap.
        Row(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.zf_core_5dp))
                .fillMaxWidth()
                .clip(shape)
                .border(dimensionResource(R.dimen.zf_core_1dp), borderColor, shape)
                .clickable(enabled = !state.isDisabled, onClick = onClick)
                .padding(dimensionResource(R.dimen.zf_core_12dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text the width left beside the clear button, and maxLines = 1
            // keeps a long value on one line.
            Text(
                text = selected.ifEmpty { state.placeholder.orEmpty() },
                modifier = Modifier.weight(1f),
                color = if (selected.isEmpty()) colorResource(R.color.zf_core_placeholder_text_color)
                else MaterialTheme.colorScheme.onSecondary,
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1
            )
            if (selected.isNotEmpty() && !state.isDisabled) {
                CloseIconButton(
                    modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
                    iconRes = R.drawable.ic_zf_red_close_icon,
                    onClick = { state.onClearClick() }
                )
            }
        }
        // If hasError is true but errorMessage is null, only the red border marks the error.
        if (state.hasError) {
            state.errorMessage?.let { ErrorText(text = it) }
        }
    }
}
