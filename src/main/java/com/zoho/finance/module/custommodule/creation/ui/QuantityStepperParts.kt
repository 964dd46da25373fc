@file:JvmName("QuantityStepperParts")

package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/*
 * The quantity stepper row's pieces whose library names Java can't reach (members taking or giving
 * a Dp or Color get mangled JVM names), for QuantityStepperContent.
 */

/** [modifier] made [widthDp] wide (a dimension resource's value, in dp). */
fun stepperWidth(modifier: Modifier, widthDp: Float): Modifier = modifier.width(widthDp.dp)

/** The stepper's count: [text] in [style], in the theme's on-surface colour. */
@Composable
fun CountText(text: String, style: TextStyle) {
    Text(text = text, color = MaterialTheme.colorScheme.onSurface, style = style)
}
