/*
 * Lists the first-level line items of a transaction, each with its mapped items nested below in a
 * ChildLineItemAdapter. updateItems recomputes kit quantities, builds a tree under a throwaway
 * root and replaces all rows. Each bind builds a fresh child adapter from the row's flattened
 * descendants. A storage choice at either level records selectedItem, selectedPosition and, for
 * children, pendingPosition, and tells fragment. A later call to notifyChildChanged uses that
 * state to refresh only the affected row or child row.
 */
package app.lineitem

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.StringUtils
import app.databinding.FirstLevelLineItemBinding
import app.einvoice.TrackingHelper
import tree.ExpandableTreeNode
import tree.TreeNode
import util.InvoiceFeatureAccess

class LineItemAdapter(
    private val activity: BaseActivity,
    private val entityType: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives selection-type changes from first-level rows and is also passed to every child
     * adapter as its listener; while null, nothing is reported.
     */
    var fragment: AddLineItemFragment? = null
    var selectedItem: LineItem? = null
    /**
     * Adapter position of the first-level row whose storage section, or one of whose children, was
     * used last.
     */
    var selectedPosition: Int = 0
    /**
     * Index within that row's child list when the choice came from a child, and null when it came
     * from the first-level row itself.
     */
    var pendingPosition: Int? = null
    /**
     * Set to true on every storage choice and cleared by notifyChildChanged.
     */
    var pendingRefresh = false
    private val nodes = arrayListOf<TreeNode<LineItem>>()

    fun notifyChildChanged(rv: RecyclerView?) {
        pendingRefresh = false
        // This branch handles a child choice and refreshes only that child row. If the first-level
        // row is off screen or has no child adapter, it returns without refreshing, and
        // pendingPosition stays set.
        if (pendingPosition != null) {
            val holder = rv?.findViewHolderForAdapterPosition(selectedPosition)
            val fl = holder as? FirstLevelViewHolder
            val adapter = fl?.binding?.childRecycler?.adapter as? ChildLineItemAdapter ?: return
            adapter.notifyItemChanged(pendingPosition ?: 0)
            pendingPosition = null
            return
        }
        // This handles a first-level choice by rebinding the whole selected row.
        notifyItemChanged(selectedPosition)
    }

    fun updateItems(lineItems: ArrayList<LineItem>?, kittingQuantityChange: Double) {
        // Each item gets kittingQuantityChange times its own mapped_quantity, using 1.0 when that
        // is null, at every nesting level and without compounding the parent's value. For example,
        // a change of 2.0 with mapped_quantity 3.0 gives 6.0.
        fun applyKitQuantities(items: ArrayList<LineItem>?) {
            items ?: return
            items.forEach { item ->
                item.totalKitItemQuantity = kittingQuantityChange * (item.mapped_quantity ?: 1.0)
                if (!item.mapped_items.isNullOrEmpty()) {
                    applyKitQuantities(item.mapped_items)
                }
            }
        }
        applyKitQuantities(lineItems)
        // Throwaway root set as the parent of every top-level node, so each top-level node's
        // parent chain has exactly one link; the root itself is never shown.
        val dummyParent = ExpandableTreeNode(LineItem())
        val children = dummyParent.children

        lineItems?.forEach { lineItem ->
            val node = ExpandableTreeNode(lineItem)

            // Mapped items are attached as children and their own mapped items as grandchildren.
            // The innermost callback attaches nothing, so the tree built here goes two levels
            // below each top-level item.
            if (StringUtils.isNotEmpty(lineItem.mapped_items)) {
                lineItem.mapped_items?.forEach {
                    node.attachItem(it) { it, childNode ->
                        val item = it
                        if (!item.mapped_items.isNullOrEmpty()) {
                            item.mapped_items?.forEach { in_item ->
                                childNode.attachItem(in_item) { in_item, _ ->

                                }
                            }
                        }
                    }
                }
            }

            node.parent = dummyParent
            children.add(node)
        }

        // The whole list is replaced and every row is rebound.
        nodes.clear()
        nodes.addAll(children)
        notifyDataSetChanged()
    }

    inner class FirstLevelViewHolder(val binding: FirstLevelLineItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = nodes.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FirstLevelViewHolder

        val node = nodes[position] as ExpandableTreeNode<LineItem>
        val children = node.children
        val lineItem = node.item
        val firstLevel = holder.binding
        // 34 is the data-binding id of the line item variable
        firstLevel.setVariable(34, lineItem)
        val childRecyclerView = firstLevel.childRecycler

        firstLevel.executePendingBindings()

        val associated = firstLevel.associated

        // First-level rows get 20dp start and end padding; top and bottom keep their current
        // values.
        associated.rootLayout.setPaddingRelative(
            DensityUtils.dpToPx(20F),
            associated.rootLayout.paddingTop,
            DensityUtils.dpToPx(20F),
            associated.rootLayout.paddingBottom
        )
        // Uses the same location rule as ChildLineItemAdapter, and shares the same cached fallback
        // flag.
        val locationsHandledByCurrentRow = lineItem.item_type == "inventory"
                && com.zoho.invoice.util.BaseBottomSheetFragment2.isWarehouseModuleEnabled(activity)
                && StringUtils.isNotEmpty(lineItem.locations)
                && entityType != "estimates"
        val locationSupported = if (locationsHandledByCurrentRow) {
            true
        } else {
            // the flag is cached and resolved on first use
            if (LocationIdHelper.cachedLocationEnabled == null) {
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
                associated.infoButton.setOnClickListener(
                    ItemInfoClickListener(this, lineItem, position)
                )
            }
        }

        // storage section
        TrackingHelper.bindStorageSection(
            context = activity,
            lineItem = lineItem,
            sectionBinding = associated.storageSection,
            module = entityType
        ) { selectionType, shouldPreserveUniformBatchMode, _ ->
            pendingRefresh = true
            selectedItem = lineItem
            selectedPosition = position
            // Clearing pendingPosition marks the choice as top-level, so notifyChildChanged
            // rebinds the whole row.
            pendingPosition = null
            fragment?.onSelectionChanged(if (selectionType) "serial_numbers" else if (shouldPreserveUniformBatchMode) "batches" else "storages", shouldPreserveUniformBatchMode)
        }

        if (children.isNotEmpty()) {
            firstLevel.expandIcon.visibility = View.VISIBLE
        } else {
            firstLevel.expandIcon.visibility = View.GONE
        }

        if (children.isNotEmpty()) {
            // The layout manager and fixed size are set only when the list turns visible, so
            // rebinding a row that is already visible keeps its existing layout manager.
            if (childRecyclerView.visibility != View.VISIBLE) {
                childRecyclerView.visibility = View.VISIBLE
                childRecyclerView.layoutManager = LinearLayoutManager(activity)
                childRecyclerView.setHasFixedSize(true)
            }
            // A new child adapter is built on every bind. Its callback stores this row's position
            // and the child's index, so notifyChildChanged can refresh that one child row.
            val adapter = ChildLineItemAdapter(
                activity,
                entityType,
                fragment
            ) { item, childPos ->
                pendingRefresh = true
                this@LineItemAdapter.selectedItem = item
                this@LineItemAdapter.selectedPosition = position
                this@LineItemAdapter.pendingPosition = childPos
            }

            childRecyclerView.adapter = adapter

            val entityNodes = adapter.nodes
            entityNodes.clear()
            // Lists only the descendants in pre-order, not the first-level node itself.
            entityNodes.addAll(ChildLineItemAdapter.flatten(children))

            adapter.notifyDataSetChanged()
        } else {
            childRecyclerView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FirstLevelViewHolder(
            FirstLevelLineItemBinding.inflate(inflater, parent, false)
        )
    }

    /**
     * onSelectionChanged receives serial_numbers, batches or storages, together with the uniform
     * batch flag.
     */
    interface SelectionListener {
        fun onItemChosen(item: LineItem?)
        fun onSelectionChanged(selectionType: String, shouldForceUniformBatchMode: Boolean)
    }

}
