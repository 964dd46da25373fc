package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.zoho.erp.retail.R

/**
 * The extended floating action button's icon: the add sign (extendedFab's icon slot).
 * Run with the composer and changed flags (TextLambdas.buttonLambda's body).
 */
class ExtendedFabIcon : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            IconButton(icon = R.drawable.ic_zb_add)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
