/*
 * Draws a fully rounded button whose content swaps between a label and a spinner. The button's
 * size springs smoothly as that content changes. SettingsToggleContent draws both states, and the
 * loading flag alone decides which one shows and whether taps are ignored.
 */
package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.zoho.erp.retail.R

@Composable
fun ProceedPill(
    enabled: Boolean,
    onClick: () -> Unit,
    text: String?,
    loading: Boolean,
) {
    // Loading always wins here. A caller passing enabled = true and loading = true still gets a
    // button that never calls onClick.
    val actualEnabled = enabled && !loading
    // An Int argument is a percentage of the shorter side, so 50 gives fully semicircular ends.
    val shape = RoundedCornerShape(50)
    // The disabled colors match the enabled ones. A disabled or loading pill therefore looks the
    // same as an active one instead of greying out.
    val colors =
        ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.zb_new_widget_button_color),
            contentColor = colorResource(R.color.white),
            disabledContainerColor = colorResource(R.color.zb_new_widget_button_color),
            disabledContentColor = colorResource(R.color.white),
        )
    // When loading flips, the width shrinks to fit the 16dp spinner, or grows back to fit the
    // label, without overshoot.
    Button(
        onClick = onClick,
        modifier = Modifier.animateContentSize(
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = Spring.StiffnessMediumLow
            )
        ),
        enabled = actualEnabled,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.zf_size_20dp),
            vertical = dimensionResource(R.dimen.zf_size_10dp)
        )
    ) {
        // Swaps between the label and a spinner while loading
        AnimatedContent(targetState = loading) { isLoading ->
            with(SettingsToggleContent(text)) { invoke(isLoading) }
        }
    }
}
