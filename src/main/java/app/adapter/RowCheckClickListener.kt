package app.adapter

import android.view.View

/**
 * Click on a row of the unbilled expenses or bills list: toggles the row's check box and keeps
 * the adapter's checked ids in step with it. [kind] tells the list the row came from (1 the
 * expenses); the toggle is the same for every list.
 */
class RowCheckClickListener(
    private val holder: LineItemViewHolder,
    private val adapter: LineItemAdapter,
    private val kind: Int,
    private val entityId: String?
) : View.OnClickListener {

    constructor(holder: LineItemViewHolder, adapter: LineItemAdapter, entityId: String?) : this(holder, adapter, 0, entityId)

    override fun onClick(view: View?) {
        val id = entityId ?: return
        val checked = adapter.checkedItems ?: ArrayList<String>().also { adapter.checkedItems = it }
        val isChecked = !checked.contains(id)
        if (isChecked) checked.add(id) else checked.remove(id)
        holder.checkBox?.isChecked = isChecked
    }
}
