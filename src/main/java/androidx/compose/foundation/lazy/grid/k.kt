/*
 * Runs one of several single-argument actions over the captured `b`, chosen by the fixed tag `a`.
 * It can build a RichTextEffect, run a stored callback, recompute an expense fragment's
 * reverse-charge tax, copy a scale into a graphics layer, or look up an option value by index.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment

class k(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (a) {
        5 -> com.finance.commentsandhistory.richtext.RichTextEffect(b as com.finance.commentsandhistory.richtext.viewmodel.RichTextViewModel)
        8 -> {
            val callback = b as () -> Unit
            callback()
            Unit
        }
        9 -> {
            val fragment = b as ExpenseFragment
            ExpenseFragment.updateReverseChargeTax(fragment)
            Unit
        }
        10 -> {
            val scale = b as State<Float>
            // p1 is the GraphicsLayerScope
            (p1 as GraphicsLayerScope).scaleX = scale.value
            // Both axes read the same State value, so the scaling is uniform.
            p1.scaleY = scale.value
            Unit
        }
        11 -> {
            val list = b as List<FieldOption>
            val index = p1 as Int
            // The index is not range-checked here; an out-of-range p1 throws
            // IndexOutOfBoundsException.
            list[index].value
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
