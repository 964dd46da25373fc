/*
 * Draws the details screen snackbar with fixed padding, rounded corners and black and white
 * colors. Its inner content comes from SwitchableComposable with id 1, built around the same
 * snackbar data. Invoking the class forwards the data, composer and change flags to the wrapped
 * composable.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.creation.ui.SwitchableComposable

/** The snackbar of the custom module details screen for the given [SnackbarData]. */
class SnackbarContent : (SnackbarData, Composer, Int) -> Unit {

    /**
     * Horizontal and bottom padding use the same dimension, so the bar sits inset from both sides
     * and the bottom edge. With actionOnNewLine false, the action stays on the text's line.
     */
    private val content: @Composable (SnackbarData) -> Unit = { data ->
        Snackbar(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zf_core_15dp)).padding(bottom = dimensionResource(R.dimen.zf_core_15dp)),
            actionOnNewLine = false,
            shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_12dp)),
            containerColor = colorResource(R.color.zf_core_black),
            contentColor = colorResource(R.color.zf_core_white),
            content = SwitchableComposable(data, 1) as @Composable () -> Unit
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: SnackbarData, composer: Composer, changed: Int) {
        // A composable lambda takes the composer and change flags as extra arguments on the JVM
        (content as (SnackbarData, Composer, Int) -> Unit)(data, composer, changed)
    }
}
