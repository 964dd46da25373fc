/*
 * Fills a scaffold's content slot with the screen's white background container, offset by the
 * padding the scaffold passes in.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ScreenBackgroundContainer

/**
 * Holds no state, so each call rebuilds the composable lambda and passes its arguments through
 * unchanged.
 */
class ListPaddingContentLambda : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * The unchecked cast lets the composable lambda be called directly with the Composer and
     * changed flags that the caller supplied.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        // The list screen's white background inside the scaffold's padding; the composable lambda
        // skips by itself when paddingValues is unchanged.
        val content: @Composable (PaddingValues) -> Unit = { padding ->
            ScreenBackgroundContainer(
                modifier = Modifier.padding(padding),
                containerColor = colorResource(R.color.zf_core_white)
            )
        }
        (content as (PaddingValues, Composer, Int) -> Unit)(paddingValues, composer, changed)
    }
}
