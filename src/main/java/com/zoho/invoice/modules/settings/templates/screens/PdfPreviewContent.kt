/*
 * Renders a full-width white card with a rounded border in borderColor. An embedded Android View
 * sits centred inside it, and when showOverlay is set a translucent grey layer covers the card.
 * The view's factory is remembered with no key. Its update callback is remembered per pdfUrl, so a
 * new URL produces a new update function. invoke passes scope, composer and changed straight into
 * the body.
 */
package com.zoho.invoice.modules.settings.templates.screens

import android.content.Context
import android.view.View
import androidx.compose.animation.core.o0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.q
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zoho.erp.retail.R

class PdfPreviewContent(
    val borderColor: Color,
    val showOverlay: Boolean,
    val pdfUrl: String,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The preview body; the composer and changed flags passed in run it.
        val body: @Composable (ColumnScope) -> Unit = {
        val modifier =
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.zb_white))
                .border(
                    width = 1.5.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
                )

        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // AndroidView calls the factory once to create the view and runs update after it and
            // again on later recompositions. Because update is keyed on pdfUrl, a changed URL
            // reaches the existing view without creating it again.
            AndroidView(
                factory = remember { o0_2(11) } as (Context) -> View,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
                update = remember(pdfUrl) { q(pdfUrl, 5) } as (View) -> Unit
            )

            // Greyed layer laid over the preview
            if (showOverlay) {
                // This layer is declared after the AndroidView in the same Box, so it draws on
                // top. Its border is transparent and its fill is Color.Gray at 15% alpha, so only
                // the tint shows.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .border(
                            width = 1.5.dp,
                            color = Color.Transparent,
                            shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_20dp))
                        )
                        .background(color = Color.Gray.copy(alpha = 0.15f))
                )
            }
        }
        }
        (body as (ColumnScope, Composer, Int) -> Unit)(scope, composer, changed)
    }
}
