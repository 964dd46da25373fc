package app.retail.batch

import android.view.View

/** Focus change of a batch row's quantity field: the quantity box's border follows the focus. */
class BatchQuantityFocusListener(
    private val adapter: BatchAdapter,
    private val holder: BatchAdapter.LineViewHolder
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        adapter.updateStrokeColor(holder)
    }
}
