package androidx.compose.foundation.layout

import androidx.core.widget.NestedScrollView

import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

/**
 * The form's scroll listener: boundTarget must be a BaseTransactionsFragment, or the cast throws.
 * (The Compose vertical-alignment and Gson object-constructor lambdas merged into this class were
 * those libraries' own internals; nothing in the app builds this class with them, so they are dropped.)
 */
class c_2(
    val boundTarget: Any?
) : NestedScrollView.OnScrollChangeListener {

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
