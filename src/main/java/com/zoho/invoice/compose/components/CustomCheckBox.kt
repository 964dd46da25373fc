/*
 * Draws a tick-icon checkbox that flips on tap, plus a row variant that puts the checkbox beside a
 * text label and makes the whole row tappable. Neither holds state: each reports `!checked`
 * through `onCheckChanged`, and the caller must pass the new value back in as `checked`. Each body
 * sits between `startRestartGroup` and `endRestartGroup`, and the block given to `updateScope` is
 * what the runtime calls to recompose that scope with the same arguments. The row variant packs
 * `letterSpacing` into a `Long` with `packedTextUnit` before handing it to its restart lambda.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

import com.zoho.erp.retail.R

@NonRestartableComposable
@Composable
@JvmName("CustomCheckBox")
fun CustomCheckBox(
    modifier: Modifier,
    checked: Boolean,
    color: Color? = null,
    onCheckChanged: (Boolean) -> Unit
) {
    val composer = currentComposer
    // Must stay paired with the `endRestartGroup` at the end of this function, with no early
    // return between them.
    composer.startRestartGroup(1669219533)

    // The tint only applies to the unchecked icon
    val colorFilter = if (checked) null else if (color != null) ColorFilter.tint(color) else null
    // For example, unchecked with `color` red gives a red tint, while unchecked with `color` null
    // leaves the icon untinted.
    val icon: Int
    val bgColor: Color
    if (checked) {
        icon = R.drawable.ic_tick_checked
        bgColor = Color.White
    } else {
        icon = R.drawable.ic_tick_unchecked
        bgColor = Color.Transparent
    }

    // Passes the negation of the current `checked`, so the result depends on the caller updating
    // `checked` after each change.
    IconButton(
        onClick = { onCheckChanged(!checked) },
        modifier = modifier,
        enabled = true,
        content = CustomCheckBoxLambda(icon, bgColor.value.toLong(), colorFilter) as @Composable () -> Unit
    )
    // `endRestartGroup` returns null when nothing read inside the group can invalidate it, and
    // then no restart block is registered.
    composer.endRestartGroup()?.updateScope { c, _ ->
        CustomSwitchLambda(modifier, checked, color, onCheckChanged, 0, 0).invoke(c, 0)
    }
}

@NonRestartableComposable
@Composable
@JvmName("CustomCheckBoxWithText")
fun CustomCheckBoxWithText(modifier: Modifier, checked: Boolean, text: String, fontSize: TextUnit? = null, letterSpacing: TextUnit = TextUnit.Unspecified, color: Color? = null, onCheckChanged: (Boolean) -> Unit) {
    val composer = currentComposer
    composer.startRestartGroup(276918309)

    // Tapping anywhere on the row toggles, and the inner checkbox handles its own taps with the
    // same `!checked` call.
    Row(
        modifier = modifier.clickable { onCheckChanged(!checked) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Gets a plain `Modifier`, so the caller's modifier and click handler apply only to the
        // row.
        CustomCheckBox(
            modifier = Modifier,
            checked = checked,
            color = color,
            onCheckChanged = onCheckChanged
        )
        StyledText(
            text = text,
            modifier = Modifier,
            textAlign = TextAlign.Start,
            letterSpacing = letterSpacing,
            fontSize = fontSize ?: TextUnit.Unspecified
        )
    }
    // `letterSpacing` goes to the restart lambda packed as a `Long`, not as a `TextUnit`.
    composer.endRestartGroup()?.updateScope { c, _ ->
        LabeledTextFieldLambda(modifier, checked, text, fontSize, packedTextUnit(letterSpacing), color, onCheckChanged, 0, 0).invoke(c, 0)
    }
}

/**
 * [unit] in the packed form its restart lambda holds: the unit type in the high word (Sp 1, Em 2,
 * unspecified 0), the value's float bits in the low word.
 */
private fun packedTextUnit(unit: TextUnit): Long {
    val type = when (unit.type) {
        TextUnitType.Sp -> 1L shl 32
        TextUnitType.Em -> 2L shl 32
        else -> 0L
    }
    // The mask stops a negative value's sign-extended bits from overwriting the type word. For
    // example, 1.5.sp gives 0x1_0000_0000 or 0x3FC00000 = 0x1_3FC0_0000.
    return type or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
}
