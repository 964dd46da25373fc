/*
 * Supplies Compose content through a plain two-argument function that receives the composer and
 * change flags directly. The kind value picks the body. Kind 0 reads an AddEditCurrency and draws
 * a thin coloured bar followed by a vertical spacer. Any other kind treats the payload as a click
 * callback and draws a round back button. Each body builds a composable lambda and calls it with
 * the same composer and flags it was given, so the payload must match the kind or its cast fails
 * at runtime.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.IconButton
import com.zoho.invoice.modules.currency.kotlin.viewModel.AddEditCurrency

/**
 * Composable content selected by [kind]: 0 draws the divider after the currency
 * format when one is set, any other value draws the top bar back button.
 *
 * @property kind Selects the content to draw.
 * @property payload The currency state or the back click callback.
 */
internal class ComposeSectionLambda(private val kind: Int, private val payload: Any) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * p1 is the composer and p2 the change flags; both go unchanged to whichever content runs.
     */
    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        when (kind) {
            0 -> {
                // A payload that is not an AddEditCurrency throws ClassCastException here, before
                // anything is drawn.
                val editCurrency = payload as AddEditCurrency
                val content: @Composable () -> Unit = {
                    if (editCurrency.currencyData
                            ?.currencyFormat
                            .isNullOrEmpty()
                            .not()
                    ) {
                        // Reached only when the format is neither null nor empty; a null
                        // currencyData makes the whole chain null, which isNullOrEmpty counts as
                        // empty, so nothing is drawn.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The box has no content, so its size from the dp1 and dimen_20dp
                            // resources and its background colour make up the bar.
                            Box(
                                modifier =
                                    Modifier
                                        .size(
                                            dimensionResource(R.dimen.dp1),
                                            dimensionResource(R.dimen.dimen_20dp),
                                        ).background(colorResource(R.color.zb_edit_text_box_color)),
                            )
                            VerticalSpacer()
                        }
                    }
                }
                // Composable lambdas take the composer and change flags as extra arguments
                @Suppress("UNCHECKED_CAST")
                val composableContent = content as (Composer, Int) -> Unit
                composableContent(p1, p2)
            }

            else -> {
                // Only the Function0 interface is checked at runtime; its Unit return type is
                // erased, so a function of another arity throws here but a differing return type
                // does not.
                @Suppress("UNCHECKED_CAST")
                val onBackClick = payload as Function0<Unit>
                // Background comes before padding, so the circle fills the full 40dp size while
                // the 7dp padding only insets the icon.
                val content: @Composable () -> Unit = {
                    IconButton(
                        icon = R.drawable.ic_zb_back_btn,
                        colorFilter = ColorFilter.tint(colorResource(R.color.white)),
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.zf_size_40dp))
                            .background(colorResource(R.color.zr_header_color), CircleShape)
                            .padding(PaddingValues(dimensionResource(R.dimen.zf_size_7dp))),
                        onClick = onBackClick,
                    )
                }
                @Suppress("UNCHECKED_CAST")
                val composableContent = content as (Composer, Int) -> Unit
                composableContent(p1, p2)
            }
        }
    }
}
