@file:JvmName("VerticalSpacer")

package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R

/*
 * Spacing pieces the Java content lambdas draw (sizes in dp, colours as colorResource's packed
 * value).
 */

/** Vertical space of the dimension resource [id]. */
@NonRestartableComposable
@Composable
fun spacer(id: Int) {
    val composer = currentComposer
    composer.startRestartGroup(818273839)
    VerticalSpacer(id)
    composer.endRestartGroup()?.updateScope { c, _ ->
        ComposeUpdateLambda(id, 0, 0).invoke(c, 0)
    }
}

/** A full-width band [size] dp high in [color]: vertical space that shows as a divider. */
@Composable
fun spacingBox(size: Float, color: Long, modifier: Modifier) {
    Spacer(modifier.fillMaxWidth().height(size.dp).background(Color(color.toULong())))
}

/** A band [size] dp wide in [color]: horizontal space between items of a row. */
@Composable
fun dimensionBox(size: Float, color: Long, modifier: Modifier) {
    Spacer(modifier.width(size.dp).background(Color(color.toULong())))
}

/**
 * A colour option: a round swatch in [fillColor] outlined [borderWidth] dp in [borderColor], with
 * its [label] beside it.
 */
@NonRestartableComposable
@Composable
@JvmName("ColorRow")
fun ColorRow(modifier: Modifier, label: String, fillColor: Color?, borderWidth: Float, borderColor: Color?) {
    val composer = currentComposer
    composer.startRestartGroup(822019953)
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier
                .size(dimensionResource(R.dimen.zb_dimen_20dp))
                .background(fillColor ?: Color.Unspecified, CircleShape)
                .border(borderWidth.dp, borderColor ?: Color.Transparent, CircleShape)
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.zb_dimen_10dp)))
        StyledText(text = label, textAlign = TextAlign.Start)
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        ColorRowLambda(modifier, label, fillColor, borderWidth, borderColor, 0).invoke(c, 0)
    }
}

/** [primaryText] as the label over an outlined field holding [secondaryText]; edits go to [onChange]. */
@Composable
fun labeledField(modifier: Modifier, primaryText: String, secondaryText: String, onChange: (String) -> Unit) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_5dp))) {
        StyledText(text = primaryText, textAlign = TextAlign.Start)
        OutlinedTextField(value = secondaryText, onValueChange = onChange, modifier = Modifier.fillMaxWidth())
    }
}
