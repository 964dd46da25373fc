package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.widget.NestedScrollView

import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

/**
 * One object serves three callback interfaces. boundTarget must be an Alignment.Vertical, a String
 * or a BaseTransactionsFragment, depending on which interface is called, or the cast throws.
 */
class c_2(
    val boundTarget: Any?
) : Arrangement.SpacingAlignmentCalculator, ObjectConstructor<Any?>,
    NestedScrollView.OnScrollChangeListener {

    override fun align(size: Int, layoutDirection: LayoutDirection): Int {
        val alignment = boundTarget as Alignment.Vertical
        return alignment.align(0, size)
    }

    override fun construct(): Any? {
        val clazz = boundTarget as String
        return ConstructorConstructor.n(clazz)
    }

    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The scroll positions are ignored, and every scroll change re-runs
        // updateSeparatorVisibility.
        val fragment = boundTarget as BaseTransactionsFragment
        fragment.updateSeparatorVisibility()
    }
}
