/*
 * Shows the nested mapped line items under one first-level row as a flat list. Each row is
 * indented by vertical dividers according to how deep its node sits in the tree. The parent
 * adapter fills nodes with the output of flatten and then calls notifyDataSetChanged. Each bind
 * sets the item, draws dividers from the node's depth, shows the info button when locations apply,
 * and wires the storage section. A storage choice first reports the item and row index through
 * onItemSelected, then forwards the selection type to listener.
 */
package app.lineitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.StringUtils
import app.databinding.BaseLineItemBinding
import app.databinding.VerticalDividerBinding
import app.einvoice.TrackingHelper
import tree.ExpandableTreeNode
import tree.TreeNode
import util.InvoiceFeatureAccess

class ChildLineItemAdapter(
    private val context: BaseActivity,
    private val entityType: String?,
    internal val listener: LineItemAdapter.SelectionListener?,
    internal val onItemSelected: (LineItem, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Flattened pre-order list of nodes; every entry must be an ExpandableTreeNode, because
     * onBindViewHolder casts to that type.
     */
    val nodes = ArrayList<TreeNode<LineItem>>()

    override fun getItemCount() = nodes.size

    inner class ChildViewHolder(val binding: BaseLineItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ctx = context
        holder as ChildViewHolder
        val node = nodes[position] as ExpandableTreeNode<LineItem>
        val lineItem = node.item
        val binding = holder.binding
        val dividerLayout = binding.dividerLayout
    val associatedLayout = binding.container

        holder.binding.apply {
            // 34 is the data-binding id of the line item variable
            setVariable(34, lineItem)
            executePendingBindings()
        }

        // depth — computed on demand from the node's parent chain
        val depth = buildList {
            // The loop adds one entry per ancestor, so the list size equals the number of parent
            // links above the node.
            var cur: TreeNode<LineItem>? = node.parent
            while (cur != null) {
                add(Unit)
                cur = cur.parent
            }
        }.size

        /**
         * Only nodes deeper than 2 get dividers, one per level beyond 2. For example, depth 4
         * gives two dividers: the first has a fixed start padding of 5 px and the second uses the
         * zf_size_18dp dimension. removeAllViews first clears dividers left over from a recycled
         * row.
         */
        if (depth > 2) {
            associatedLayout.removeAllViews()

            for (level in 0 until (depth - 2)) {
                val verticalDividerView =
                    VerticalDividerBinding.inflate(LayoutInflater.from(ctx)).rootLayout

                verticalDividerView.setPaddingRelative(
                    if (level == 0) 5 else ctx.resources.getDimension(R.dimen.zf_size_18dp).toInt(),
                    verticalDividerView.paddingTop,
                    verticalDividerView.paddingEnd,
                    verticalDividerView.paddingBottom
                )

                associatedLayout.addView(verticalDividerView)
            }
            dividerLayout.visibility = View.VISIBLE
        } else {
            // Hiding the area keeps a recycled row from showing dividers that belonged to a deeper
            // item.
            dividerLayout.visibility = View.GONE
        }

        val associated = binding.associatedItemDetails
        /**
         * Top padding is 25dp for the first row and 35dp for the others, converted to pixels;
         * start, end and bottom keep their current values.
         */
        associated.rootLayout.setPaddingRelative(
            associated.rootLayout.paddingStart,
            DensityUtils.dpToPx(if (position == 0) 25F else 35F),
            associated.rootLayout.paddingEnd,
            associated.rootLayout.paddingBottom
        )
        /**
         * Locations count as handled by this row only for inventory items, with the warehouse
         * module enabled, non-empty locations and an entity type other than estimates. Otherwise
         * the shared cached flag decides.
         */
        val locationsHandledByCurrentRow = lineItem.item_type == "inventory"
                && com.zoho.invoice.util.BaseBottomSheetFragment2.isWarehouseModuleEnabled(ctx)
                && StringUtils.isNotEmpty(lineItem.locations)
                && entityType != "estimates"
        val locationSupported = if (locationsHandledByCurrentRow) {
            true
        } else {
            // the flag is cached and resolved on first use
            if (LocationIdHelper.cachedLocationEnabled == null) {
                // The result is stored in LocationIdHelper.cachedLocationEnabled, which
                // LineItemAdapter also reads, so later binds in either adapter skip this call.
                LocationIdHelper.cachedLocationEnabled = androidx.camera.core.impl.utils.a_2.c(InvoiceUtil)
            }
            LocationIdHelper.cachedLocationEnabled == true
        }
        when {
            !locationSupported -> {
                associated.infoButton.visibility = View.GONE
            }
            else -> {
                associated.infoButton.visibility = View.VISIBLE
                // The listener is set on every bind so a recycled row reports its current item and
                // position.
                associated.infoButton.setOnClickListener(
                    ChildInfoClickListener(this, lineItem, position)
                )
            }
        }
        // storage section
        TrackingHelper.bindStorageSection(
            context = ctx,
            lineItem = lineItem,
            sectionBinding = associated.storageSection,
            module = entityType
        ) { selectionType, shouldPreserveUniformBatchMode, _ ->
            onItemSelected(lineItem, position)
            // Maps the two flags to one type: serial_numbers when selectionType is true, else
            // batches when shouldPreserveUniformBatchMode is true, else storages. onItemSelected
            // runs first so the parent records this child before the listener acts.
            listener?.onSelectionChanged(if (selectionType) "serial_numbers" else if (shouldPreserveUniformBatchMode) "batches" else "storages", shouldPreserveUniformBatchMode)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return ChildViewHolder(
            BaseLineItemBinding.inflate(inflater, parent, false)
        )
    }


    companion object {

        /**
         * Pre-order walk that adds each node before its descendants, so A with child B, B with
         * child C, followed by D becomes [A, B, C, D]. An empty input gives an empty list.
         */
        fun flatten(
            nodes: List<TreeNode<LineItem>>
        ): ArrayList<TreeNode<LineItem>> {

            val result = ArrayList<TreeNode<LineItem>>()

            nodes.forEach { node ->
                result.add(node)
                if (node.children.isNotEmpty()) {
                    result.addAll(flatten(node.children))
                }
            }

            return result
        }
    }
}
