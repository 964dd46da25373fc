/*
 * Picks a background Modifier for one table cell from two inputs: whether the table scrolls
 * horizontally and whether the column value is 1. That gives four fixed backgrounds, two written
 * as ARGB constants and two taken from colour resources. The first argument, the row index, is
 * never read.
 */
package com.zoho.invoice.ui.table

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R

/**
 * Factory class to create cell modifier
 */

class CellModifierFactory : @Composable (Int, Int, Boolean) -> Modifier {
    @Composable
    override operator fun invoke(
        index: Int,
        colCount: Int,
        isHorizontalScrollable: Boolean
    ): Modifier {
        // The column value is compared to 1 only, so every other value, including 0, gets the
        // colour resource for its branch.
        return if (isHorizontalScrollable) {
            if (colCount == 1) {
                Modifier.background(Color(0xFFFFE0C5))
            } else {
                Modifier.background(
                    colorResource(id = R.color.zb_features_header_pale_blue)
                )
            }
        } else {
            if (colCount == 1) {
                Modifier.background(Color(0xFFFFFBF5))
            } else {
                Modifier.background(colorResource(id = R.color.white))
            }
        }
    }

}
