package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer

/**
 * A plan card: [modifier] (size, border, click) with a background of the colour resource
 * [backgroundColorRes] in a shape rounded by the dimension resource [cornerRadiusRes].
 */
@Composable
fun CardContainer(
    modifier: Modifier,
    cornerRadiusRes: Int,
    backgroundColorRes: Int,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier.background(
            colorResource(backgroundColorRes),
            RoundedCornerShape(dimensionResource(cornerRadiusRes))
        )
    ) {
        content()
    }
}

/** The page's loading placeholder: a progress indicator, with [placeHolderType]'s text under it when given. */
@Composable
fun Placeholder(placeHolderType: String?) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        androidx.compose.foundation.layout.Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            if (!placeHolderType.isNullOrEmpty()) {
                VerticalSpacer()
                StyledText(text = placeHolderType)
            }
        }
    }
}
