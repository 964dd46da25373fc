/*
 * Builds a full-width save button that shows a loading indicator instead of its label while
 * loading is true. It ignores taps during that time. All state is fixed in the constructor, so
 * showing a change in loading takes a new instance, whose invoke is then called as a composable.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import spinner.animation.LoadingIndicator

class LoaderSaveButtonContent(private val modifier: Modifier,
                              private val shape: Shape,
                              private val loading: Boolean,
                              private val onClick: () -> Unit,
                              private val backgroundColor: Color,
                              private val padding: PaddingValues,
                              private val label: String) {
    /**
     * Modifier order matters here. The outer 10dp padding insets the button. clip comes before
     * clickable so the touch ripple stays inside the shape. The background is drawn in the same
     * shape. The inner padding comes last, so it spaces the content from the button's edge.
     */
    @Composable
    operator fun invoke(it: Modifier) =

        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.zb_dimen_10dp))
                .clip(shape)
                .clickable(enabled = !loading) { onClick() }
                .background(backgroundColor, shape)
                .padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            // Both branches are centred in the same box, so swapping the label for the spinner
            // keeps the button in place. The indicator fills the width inside the inner padding,
            // with 7dp of vertical padding.
            if (loading) {
                LoadingIndicator(
                    modifier = Modifier
                        .padding(vertical = dimensionResource(R.dimen.dimens_7dp))
                        .fillMaxWidth()
                )
            } else {
                // The label is drawn in the theme's secondary colour.
                commonButtonTextView(
                    label,
                    MaterialTheme.colorScheme.secondary
                )
            }

        }
}
