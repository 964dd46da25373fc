package tree

/** A tree node whose children are shown under it in the list (the line's mapped items under it). */
class ExpandableTreeNode<T>(item: T) : TreeNode<T>(item) {

    /**
     * Adds [childItem] as a new last child of this node and hands it, with its node, to [onAttached]
     * (where the child's own children are attached). Returns the new node.
     */
    fun attachItem(childItem: T, onAttached: (T, ExpandableTreeNode<T>) -> Unit): ExpandableTreeNode<T> {
        val child = ExpandableTreeNode(childItem)
        child.parent = this
        children.add(child)
        onAttached(childItem, child)
        return child
    }
}
