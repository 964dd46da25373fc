package androidx.compose.foundation.text

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import com.zoho.finance.core.ui.components.AppText

/** Three-argument callback bound to [b]; [a] selects which call it performs. */
class p(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each argument's cast depends on [a]. A mismatched argument throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (a) {
        else -> {
            val moduleName = b as String
            // The FAB label; the composer and changed flags passed in run it. Only the module
            // name and the resolved colour are set.
            val body: @Composable AnimatedVisibilityScope.() -> Unit = {
                AppText(text = moduleName, color = colorResource(com.zoho.erp.retail.R.color.zf_core_white))
            }
            (body as (AnimatedVisibilityScope, Composer, Int) -> Unit)(p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            Unit
        }
    }
}
