/*
 * Runs three-argument composable content. Case 0 forwards an item scope, a composer and changed
 * flags to a captured lazy-item lambda. Any other case renders an OK label in a row, with a text
 * color taken from the captured context's theme.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class t(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseIndex) {
        0 -> (captured as (LazyItemScope, Composer, Int) -> Unit)(p1 as LazyItemScope, p2 as Composer, p3 as Int)
        else -> {
            // The theme resolves the actionButtonColor attribute, and its resource id becomes the
            // text color.
            val context = captured as android.content.Context
            // The row content; the composer and changed flags passed in run it.
            val body: @Composable (RowScope) -> Unit = { val string = androidx.compose.ui.res.stringResource(com.zoho.erp.retail.R.string.zf_core_ok); val typedValue = android.util.TypedValue(); context.getTheme().resolveAttribute(com.zoho.erp.retail.R.attr.actionButtonColor, typedValue, true); com.zoho.finance.core.ui.components.AppText(text = string, color = androidx.compose.ui.res.colorResource(typedValue.resourceId)) }
            @Suppress("UNCHECKED_CAST")
            (body as (RowScope, Composer, Int) -> Unit)(p1 as RowScope, p2 as Composer, p3 as Int)
        }
    }
}
