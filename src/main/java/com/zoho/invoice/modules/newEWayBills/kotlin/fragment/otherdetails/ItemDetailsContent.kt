/*
 * Adapts the fragment's ItemDetail composable into a three-argument function of padding, composer
 * and change flags, so it can be passed as a scaffold content slot. invoke forwards all three
 * arguments unchanged to the stored lambda.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

internal class ItemDetailsContent(
    private val fragment: ItemDetailsBottomSheetFragment
) : Function3<PaddingValues, Composer, Int, Unit> {

    private val content: @Composable (PaddingValues) -> Unit = { scaffold ->
        fragment.ItemDetail(scaffold)
    }

    override fun invoke(
        scaffold: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        // A composable lambda compiles to a function taking the composer and change flags as trailing arguments
        @Suppress("UNCHECKED_CAST")
        (content as Function3<PaddingValues, Composer, Int, Unit>).invoke(scaffold, composer, changed)
    }
}
