/*
 * Defines two composable icon lambdas and a two-argument dispatcher. Tag 4 or 5 of the dispatcher
 * picks which icon to render, using the Composer and Int flags it is given.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.invoice.compose.components.DrawableIcon

import androidx.compose.runtime.Composer

/**
 * The icon size comes from a dimension resource, so it follows the app's dimens and not a fixed dp
 * literal.
 */
private val calendarIcon: @Composable () -> Unit = {
    DrawableIcon(
        R.drawable.zb_calendar_icon,
        Modifier.size(dimensionResource(R.dimen.zf_size_24dp)),
    )
}

/**
 * Padding comes before size, so the 40dp box sits inside 13dp of padding above and below, 66dp
 * tall in all. The warning title string is also the accessibility description.
 */
private val voiceCloseWarningIcon: @Composable () -> Unit = {
    CloseIconButton.ResourceIcon(
        R.drawable.ic_warning_with_circle_bg,
        Modifier
            .padding(vertical = dimensionResource(R.dimen.zf_size_13dp))
            .size(dimensionResource(R.dimen.zf_size_40dp)),
        contentDescription = stringResource(R.string.zf_voice_close_warning_title),
    )
}

class m(
    @JvmField val a: Int,
) : (Any?, Any?) -> Any? {
    /**
     * p1 must be a Composer and p2 an Int, or the casts throw ClassCastException; tags other than
     * 4 and 5 throw NoWhenBranchMatchedException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (a) {
        4 -> {
            // A composable lambda runs as a (Composer, Int) function with the caller's composer
            @Suppress("UNCHECKED_CAST")
            val content = calendarIcon as Any as (Composer, Int) -> Unit
            content(p1 as Composer, p2 as Int)
            Unit
        }
        5 -> {
            // A composable lambda runs as a (Composer, Int) function with the caller's composer
            @Suppress("UNCHECKED_CAST")
            val content = voiceCloseWarningIcon as Any as (Composer, Int) -> Unit
            content(p1 as Composer, p2 as Int)
            Unit
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
