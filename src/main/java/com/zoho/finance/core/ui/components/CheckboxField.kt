@file:JvmName("CheckboxField")

package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

/**
 * The field without the calculated-value, error and info parts (their defaults); it restarts
 * through [CheckboxLambda], which draws the full form with those four at their defaults.
 */
@JvmName("CheckboxField")
@Composable
@NonRestartableComposable
fun CheckboxField(
    modifier: Modifier = Modifier,
    checked: Boolean,
    label: String,
    color: Color = Color.Unspecified,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    val c = currentComposer
    c.startRestartGroup(0x2f0c4a17)
    CheckboxField(modifier, checked, label, color, enabled, onCheckedChange, isCalcDisabled = false)
    c.endRestartGroup()?.updateScope { composer, _ ->
        CheckboxLambda(modifier, checked, label, color.value.toLong(), enabled, onCheckedChange, 0).invoke(composer, 0)
    }
}

/**
 * A checkbox with its [label] beside it. The box is drawn in [color] when checked (the theme's
 * when unspecified); a tap on the box reports the new state to [onCheckedChange]. A field whose
 * value is calculated ([isCalcDisabled]) can't be changed. [onInfoClick] is trailing info content
 * after the label (the field's help text); [errorMessage] shows below in red when [isError].
 */
@JvmName("CheckboxField") // callable from Java despite the Color parameter
@Composable
fun CheckboxField(
    modifier: Modifier = Modifier,
    checked: Boolean,
    label: String,
    color: Color = Color.Unspecified,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
    isCalcDisabled: Boolean = false,
    isError: Boolean = false,
    errorMessage: String? = null,
    onInfoClick: (@Composable () -> Unit)? = null,
) {
    Column(modifier = modifier) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_8dp)),
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled && !isCalcDisabled,
            colors = if (color == Color.Unspecified) CheckboxDefaults.colors() else CheckboxDefaults.colors(checkedColor = color),
        )
        Text(
            text = label,
            color = colorResource(R.color.zb_grey_80),
            fontSize = fontDimensionResource(R.dimen.zf_core_text_14sp),
        )
        onInfoClick?.invoke()
    }
    if (isError && !errorMessage.isNullOrEmpty()) {
        Text(text = errorMessage, color = colorResource(R.color.red))
    }
    }
}
