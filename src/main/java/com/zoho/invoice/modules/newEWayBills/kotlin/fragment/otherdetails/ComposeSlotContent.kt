/*
 * Wraps one of two composable lambdas in a single four-argument function object, so that one class
 * can fill either a lazy-list item slot or a navigation destination slot. The integer type picks
 * the lambda. Type 0 draws an e-way bill line item row and any other value draws the template
 * customise screen. The untyped first and second values are cast to whatever the chosen lambda
 * needs, so they must match the type, or composition throws ClassCastException.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.EWayBillLineItem
import com.zoho.invoice.modules.settings.templates.screens.TemplateCustomiseScreen
import templates.navigation.PopBackWithRefresh

internal class ComposeSlotContent(
    private val type: Int,
    private val first: Any,
    private val second: Any,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The lazy list supplies the index. Each row except the last gets a 10dp spacer and a 1dp
     * divider, and the last row gets a 25dp gap instead. For example, with a list of 3 items, rows
     * 0 and 1 get dividers and row 2 gets the 25dp gap.
     */
    private val lineItemContent: @Composable LazyItemScope.(Int) -> Unit = { index ->
        @Suppress("UNCHECKED_CAST")
        val lineItemList = first as List<EWayBillLineItem>
        val fragment = second as ItemDetailsBottomSheetFragment
        fragment.AddLineItem(lineItemList[index])
        if (index != lineItemList.size - 1) {
            VerticalSpacer(
                dimensionResource(R.dimen.zb_dimen_10dp)
            )
            Divider(
                thickness = dimensionResource(
                    R.dimen.zb_size_1dp
                ),
                color = colorResource(R.color.zb_new_divider_color)
            )
        } else {
            VerticalSpacer(
                dimensionResource(R.dimen.zf_size_25dp)
            )
        }
    }

    /**
     * Here first must be the NavController and second the PopBackWithRefresh callback.
     */
    private val templateCustomiseContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TemplateCustomiseScreen(
            navController = first as NavController,
            popBackWithRefresh = second as PopBackWithRefresh
        )
    }

    override fun invoke(
        receiver: Any?,
        argument: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        // Any type other than 0, including negative values, selects the template screen.
        val content: Any = when (type) {
            0 -> lineItemContent
            else -> templateCustomiseContent
        }
        // A composable lambda compiles to a function taking the composer and change flags as trailing arguments
        @Suppress("UNCHECKED_CAST")
        (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(receiver, argument, composer, changed)
        // Unit is returned because both wrapped composables return Unit.
        return Unit
    }

}
