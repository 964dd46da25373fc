/*
 * Builds a settings screen that lists the numeric options from
 * NumericCodeConstants.pageSizeOptions as tappable rows with radio buttons, with a save button
 * below them. The caller holds all state: RefreshIntervalScreen takes the selected value and two
 * callbacks and passes them to RefreshIntervalSection, which draws one RefreshIntervalRow per
 * option. Tapping a row only reports its value through onIntervalSelected, and the radio mark
 * moves once the caller recomposes with the new selectedInterval. Saving happens only through the
 * separate onSave callback.
 */
package settings

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.constants.NumericCodeConstants
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import compose.components.actionButton
import compose.components.RIRadioButton
import textsizes.textSizeResource

/**
 * The whole row is the click target, and no click handler is passed to RIRadioButton here, so taps
 * on the button area are handled through the row's onClick.
 */
@Composable
fun RefreshIntervalRow(selected: Boolean, onClick: () -> Unit, interval: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(dimensionResource(R.dimen.zf_size_16dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The interval fills the placeholder of the minutes string, so an option of 15 is shown
        // through that string formatted with 15.
        StyledText.text(
            text = stringResource(R.string.zb_sync_interval_in_minutes, interval),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            color = colorResource(R.color.zb_primary_text),
            fontSize = textSizeResource(R.dimen.zf_size_16sp)
        )
        RIRadioButton(
            selected = selected,
            modifier = Modifier.size(
                dimensionResource(
                    id = R.dimen.zf_size_20dp
                )
            )
        )
    }
}

@Composable
fun RefreshIntervalSection(
    onIntervalSelected: (Int) -> Unit,
    selectedInterval: Int
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(R.dimen.zf_size_14dp),
                bottom = dimensionResource(R.dimen.zf_size_18dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StyledText.text(
            text = stringResource(R.string.zb_sync_every),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.zf_size_12dp)),
            color = colorResource(R.color.zb_secondary_text),
            fontSize = textSizeResource(R.dimen.zf_size_14sp)
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_16dp)))
                .background(colorResource(R.color.white)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows follow list order and are checked by value equality. If selectedInterval
                // matches no option, no row is checked, and a value that appears twice would check
                // both of its rows.
                NumericCodeConstants.pageSizeOptions.forEachIndexed { index, interval ->
                    if (index > 0) {
                        HorizontalDivider(
                            modifier = Modifier.padding(
                                horizontal = dimensionResource(
                                    id = R.dimen.zf_size_8dp
                                ), vertical = 0.dp
                            ),
                            color = colorResource(R.color.zb_divider_line)
                        )
                    }
                    RefreshIntervalRow(
                        selected = interval == selectedInterval,
                        onClick = { onIntervalSelected(interval) },
                        interval = interval
                    )
                }
            }
        }
    }
}

@Composable
fun RefreshIntervalScreen(
    onSave: () -> Unit,
    onIntervalSelected: (Int) -> Unit,
    selectedInterval: Int,
) {
    // The orientation is read from the current configuration on each composition, so the layout
    // choice below follows a rotation.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Outside landscape no weight is set, so this column is measured by its own content before
        // the save button gets any height.
        Column(
            modifier = Modifier
                .verticalScroll(
                    rememberScrollState()
                )
                // The scrolling list only takes the remaining height in landscape
                .then(if (isLandscape) Modifier.weight(1f) else Modifier),
        ) {
            RefreshIntervalSection(
                onIntervalSelected = onIntervalSelected,
                selectedInterval = selectedInterval
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.zf_size_16dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            // Enabled is fixed to true, so save can be pressed even when the selection has not
            // changed.
            actionButton(
                text = stringResource(R.string.save),
                enabled = true,
                onClick = onSave
            )
        }
    }
}
