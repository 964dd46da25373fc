/*
 * Runs one of two composable bodies, chosen by [a], with a composer and changed flags supplied by
 * the caller. Branch 2 draws a warning drawable inside a padded, sized, translucent red circle.
 * Any other value draws a close-style icon button described as a warning. Each body is declared as
 * a composable lambda and then called as a plain (Composer, Int) function with p0 and p1, so p0
 * must be a Composer and p1 an Int.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.colorResource
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.invoice.compose.components.IconComponents

/**
 * Two-argument lambda whose body is chosen by [a].
 */
class h(val a: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (a) {
            // The background comes after the size and before the inner padding. The tinted circle
            // therefore fills the sized box around the icon, while the outer vertical padding
            // stays uncoloured.
            2 -> {
                // The warning badge; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    IconComponents.DrawableIcon(R.drawable.ic_round_warning_text_field, Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_13dp)).size(dimensionResource(R.dimen.dp48)).background(colorResource(R.color.delete_red).copy(alpha = 0.1f), CircleShape).padding(dimensionResource(R.dimen.dimens_7dp)))
                }
                (body as (Composer, Int) -> Unit)(p0 as Composer, p1 as Int)
                Unit
            }
            else -> {
                // Any [a] other than 2 lands here.
                val body: @Composable () -> Unit = {
                    CloseIconButton(R.drawable.ic_zb_cm_warning, contentDescription = stringResource(R.string.zf_core_warning))
                }
                (body as (Composer, Int) -> Unit)(p0 as Composer, p1 as Int)
                Unit
            }
        }
    }
}
