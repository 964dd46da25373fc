package itemtree

import com.zoho.invoice.model.items.LineItem

/**
 * Builds the tree of a line item's mapped items: each [child] call adds one node at this scope's
 * [depth], and its block, run with the child's own scope, adds that node's children.
 */
class ChildItemScope(val depth: Int = 0) {

    /** The nodes added at this level, in call order. */
    val nodes = ArrayList<ItemNode>()

    fun child(item: LineItem, content: (ChildItemScope) -> Any?) {
        val scope = ChildItemScope(depth + 1)
        content(scope)
        nodes.add(ItemNode(item, depth, scope.nodes))
    }
}

/** One mapped line item of the tree, its nesting [depth] and the items mapped under it. */
data class ItemNode(val item: LineItem, val depth: Int, val children: List<ItemNode>)
