/*
 * Wraps a stepper body from another module in a white, rounded surface with a thin border, and
 * provides a clickable text glyph for stepper buttons. The JvmName annotation fixes the name of
 * the class that holds these top-level functions. QuantityStepper keeps no state: the barcode type
 * and both callbacks go straight to the inner content, so any counting happens in the caller's
 * callbacks.
 */
@file:JvmName("QuantityStepperKt")

package com.zoho.invoice.ui.voiceInput.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.creation.ui.QuantityStepperContent
import androidx.compose.runtime.currentComposer
import textsizes.DimensionResources.spResource

@Composable
fun QuantityStepper(
    barcodeType : Int,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
) {
    // The border and the Surface build equal 6dp rounded shapes, so the outline follows the same
    // corners the surface clips to.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_6dp))
    Surface(
        modifier = Modifier
            .border(
                width = dimensionResource(R.dimen.zb_dimen_1dp),
                color = colorResource(R.color.zf_core_filter_border),
                shape = shape
            ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_6dp)),
        color = colorResource(R.color.white),
    ) {
        // QuantityStepperContent returns a composable function value, which is invoked directly
        // with the current composer and a zero flags argument so it composes inside the surface.
        QuantityStepperContent(barcodeType, onDecrement, onIncrement).invoke(currentComposer, 0)
    }
}

/** Clickable text glyph with padding for a larger hit area. */
@Composable
fun StepperIcon(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Clipping before clickable keeps the click ripple inside the rounded corners, and padding
    // after clickable makes the padded area part of the hit target.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_4dp)))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = dimensionResource(R.dimen.zf_size_10dp), vertical = dimensionResource(R.dimen.zf_size_2dp)),
        contentAlignment = Alignment.Center,
    ) {
        // When disabled, the glyph uses the theme's outline color and clicks are ignored through
        // the clickable's enabled flag.
        Text(
            text = text,
            color = if (enabled) colorResource(R.color.Black) else MaterialTheme.colorScheme.outline,
            fontSize = spResource(R.dimen.zb_dimen_16sp),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
