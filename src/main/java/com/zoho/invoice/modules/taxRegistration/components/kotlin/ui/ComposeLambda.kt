/*
 * Turns a captured value and a numeric selector into one three-argument function that renders
 * composable content. Each call picks a composable body by selector, then invokes it with the
 * first argument, composer and change flags it was given. Selector 0 draws an info icon whose tap
 * sets the captured Boolean state to false. Every other selector runs
 * cart.moreAction.ComposeLambda with selector 3 inside the core theme.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import cashflow.CashFlowSummary
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents
import app.theme4.CoreTheme.CoreComposeTheme

class ComposeLambda(private val captured: Any?, private val selector: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // For any selector but 0, captured must be a CashFlowSummary, and p2 and p3 must be a
        // Composer and an Int, or the casts throw.
        val content: @Composable (Any?) -> Unit = when (selector) {
            // FieldTrailingInfoIcon: clickable info icon next to a field
            0 -> {
                { modifier ->
                    @Suppress("UNCHECKED_CAST")
                    val isError = captured as MutableState<Boolean>
                    // The first argument becomes the modifier; padding and size come from
                    // dimension resources.
                    IconComponents.DrawableIcon(
                        R.drawable.ic_info,
                        (modifier as Modifier)
                            .padding(start = dimensionResource(R.dimen.zb_dimen_4dp))
                            .size(dimensionResource(R.dimen.zb_dimen_16dp))
                            .clickable { isError.value = false }
                    )
                }
            }

            // CloseRegisterScreen: sheet content wrapped in the core theme
            else -> {
                { _ ->
                    val dest = captured as CashFlowSummary
                    CoreComposeTheme(false) {
                        cart.moreAction.ComposeLambda(dest, 3).invoke(currentComposer, 0)
                    }
                }
            }
        }
        // a composable lambda takes the composer and change flags as extra arguments
        @Suppress("UNCHECKED_CAST")
        (content as Function3<Any?, Composer, Int, Unit>).invoke(p1, p2 as Composer, p3 as Int)
        return Unit
    }
}
