package tree

/**
 * One node of a tree of items (a line item and the items mapped under it): its [item], the node
 * above it (null at the top) and the nodes directly under it, in order.
 */
open class TreeNode<T>(val item: T) {

    var parent: TreeNode<T>? = null

    val children: ArrayList<TreeNode<T>> = ArrayList()
}
