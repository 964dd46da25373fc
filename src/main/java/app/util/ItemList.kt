package app.util

/** A growable list of items, in the order they were added. */
class ItemList<T> : ArrayList<T>()
