package androidx.compose.foundation.text

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.unit.Constraints
import com.zoho.finance.core.ui.components.AppTextKt

/** Three-argument callback bound to [b]; [a] selects which call it performs. */
class p(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each argument's cast depends on [a]. A mismatched argument throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (a) {
        0 -> BasicTextFieldKt.e(
            b as TextLayoutState,
            p1 as MeasureScope,
            p2 as Measurable,
            p3 as Constraints,
        )
        1 -> CoreTextFieldSemanticsModifierNode.c(
            b as CoreTextFieldSemanticsModifierNode,
            p1 as Int,
            p2 as Int,
            p3 as Boolean,
        )
        else -> {
            val moduleName = b as String
            val animatedVisibilityScope = p1 as AnimatedVisibilityScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (isTraceInProgress()) {
                // The start and end calls sit behind the same check, so a trace event is only
                // closed when one was opened.
                traceEventStart(
                    -354934027,
                    changed,
                    -1,
                    "com.zoho.finance.core.ui.components.AnimatedFAB.<anonymous>.<anonymous> (CustomFab.kt:120)",
                )
            }
            // Only the module name and the resolved colour are set. The other parameters are
            // passed as null or 0, with the flag integers as given.
            AppTextKt.AppText(
                moduleName,
                null,
                null,
                ColorResources_androidKt.colorResource(com.zoho.erp.retail.R.color.zf_core_white, composer, 0),
                null,
                null,
                0L,
                0L,
                null,
                null,
                0,
                composer,
                0,
                0,
                2038,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }
    }
}
