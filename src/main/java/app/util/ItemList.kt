package app.util

/** Growable list of items of one type, as the collection helpers hand it back. */
class ItemList<T> : ArrayList<T>()
