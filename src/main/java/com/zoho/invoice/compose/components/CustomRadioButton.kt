/*
 * Radio-button pieces whose colours arrive as packed Long values and are turned into Color before
 * drawing. Each function opens its own restart group and, when the group needs recomposing, reruns
 * itself through a matching lambda with the same arguments. CustomRadioButtonWithText puts a
 * CustomRadioButton beside text, while CustomRadioGroup draws a titled list of Material radio rows
 * selected by index.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/*
 * Radio buttons for the Java content lambdas; colours come in as colorResource's packed value.
 */

/** A radio button, [selected] in [selectedColor], otherwise in [unselectedColor]. */
@NonRestartableComposable
@Composable
fun CustomRadioButton(modifier: Modifier, selected: Boolean, onClick: () -> Unit, selectedColor: Long, unselectedColor: Long) {
    val composer = currentComposer
    // Paired with endRestartGroup below; removing either call leaves the composer's group stack
    // unbalanced.
    composer.startRestartGroup(1977445833)
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        colors = RadioButtonDefaults.colors(
            selectedColor = Color(selectedColor.toULong()),
            unselectedColor = Color(unselectedColor.toULong()),
        ),
    )
    // A scope comes back only if the group read state, and it reruns the button through
    // ClickableSurfaceLambda with the same arguments.
    composer.endRestartGroup()?.updateScope { c, _ ->
        ClickableSurfaceLambda(modifier, selected, onClick, selectedColor, unselectedColor, 0, 0).invoke(c, 0)
    }
}

/**
 * [title] over one radio row per option (its text); the row at [selectedIndex] is selected and a
 * click on a row hands its index to [onSelect] while [enabled].
 */
@NonRestartableComposable
@Composable
fun CustomRadioGroup(modifier: Modifier, title: String, enabled: Boolean, options: List<*>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    val composer = currentComposer
    composer.startRestartGroup(580086116)
    Column(modifier = modifier) {
        StyledText(text = title, textAlign = TextAlign.Start)
        // Selection is by position, so duplicate options are fine and a selectedIndex outside the
        // list, such as -1, leaves every row unselected. The row and its radio report the same
        // index, and both get enabled, so a disabled group ignores either tap.
        options.forEachIndexed { index, option ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { onSelect(index) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = index == selectedIndex, onClick = { onSelect(index) }, enabled = enabled)
                // A null option shows as an empty label; any other option shows its toString.
                StyledText(text = option?.toString().orEmpty(), textAlign = TextAlign.Start)
            }
        }
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        SelectableListLambda(modifier, title, enabled, options, selectedIndex, onSelect, 0).invoke(c, 0)
    }
}

/** A clickable row: a [CustomRadioButton] and [text] ([fontSize], [textColor]) beside it. */
@NonRestartableComposable
@Composable
@JvmName("CustomRadioButtonWithText")
fun CustomRadioButtonWithText(
    modifier: Modifier,
    selected: Boolean,
    text: String,
    fontSize: TextUnit?,
    textColor: Long,
    selectedColor: Long,
    unselectedColor: Long,
    onClick: () -> Unit,
) {
    val composer = currentComposer
    composer.startRestartGroup(995234970)
    Row(modifier = modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        // The button gets the same onClick as the row, so a tap on either one reports a single
        // click.
        CustomRadioButton(Modifier, selected, onClick, selectedColor, unselectedColor)
        // A null fontSize becomes Unspecified, which leaves the size to the text style.
        StyledText(
            text = text,
            color = Color(textColor.toULong()),
            fontSize = fontSize ?: TextUnit.Unspecified,
            textAlign = TextAlign.Start,
        )
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        StyledTextFieldLambda(modifier, selected, text, fontSize, textColor, selectedColor, unselectedColor, onClick, 0, 0).invoke(c, 0)
    }
}
