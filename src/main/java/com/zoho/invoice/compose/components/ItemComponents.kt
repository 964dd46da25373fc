/*
 * Two selector layouts composed inside restart groups opened and closed by hand. Each function
 * opens a group with a fixed key and lays out its content. When the group ends, it registers an
 * update scope that recomposes by passing the same arguments to its lambda class,
 * ItemSelectorLambda or TripleSelectorLambda.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R

/** A picker row: [title] with the chosen [value] at its end; a click hands [value] to [onSelect]. */
@NonRestartableComposable
@Composable
fun ItemSelector(title: String, value: String, onSelect: (String) -> Unit) {
    val composer = currentComposer
    // This key must be matched by the endRestartGroup below on the same composer, and no return
    // may come between them.
    composer.startRestartGroup(1646849598)
    // clickable comes before padding, so the padded area also takes the tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(value) }
            .padding(dimensionResource(R.dimen.zb_dimen_15dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StyledText(text = title, textAlign = TextAlign.Start)
        StyledText(text = value, textAlign = TextAlign.End)
    }
    // endRestartGroup gives null when no restart scope is needed, and then nothing is registered.
    composer.endRestartGroup()?.updateScope { c, _ ->
        ItemSelectorLambda(0, title, value, onSelect).invoke(c, 0)
    }
}

/**
 * [title] over the three [options] as chips, the one whose text is [value] selected; a click on
 * a chip hands its option to [onSelect] while [enabled]. [content] follows the chips in their row.
 */
@NonRestartableComposable
@Composable
fun TripleSelector(
    modifier: Modifier,
    options: Triple<*, *, *>,
    onSelect: (Any?) -> Unit,
    title: String,
    value: String,
    enabled: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    val composer = currentComposer
    composer.startRestartGroup(1111705706)
    Column(modifier = modifier) {
        StyledText(text = title, textAlign = TextAlign.Start)
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_10dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A Triple lists as exactly three elements in order. A null element gets an empty
            // label and is never selected, since null never equals the String value. With options
            // ("Day", "Week", null) and value "Week", only the second chip is selected.
            options.toList().forEach { option ->
                FilterChip(
                    selected = option?.toString() == value,
                    onClick = { onSelect(option) },
                    label = { StyledText(text = option?.toString().orEmpty()) },
                    enabled = enabled,
                )
            }
            content()
        }
    }
    // content is cast to Function3 to match the type the lambda class takes it as.
    composer.endRestartGroup()?.updateScope { c, _ ->
        TripleSelectorLambda(modifier, options, onSelect, title, value, enabled, content as Function3<*, *, *, *>, 0).invoke(c, 0)
    }
}
