package app.collect

import app.model.OrderType
import app.util.ItemList

/**
 * Stateless helpers for merging collections and filtering order types.
 */
object CollectionUtils {

    /**
     * Merges the given [collection] into the [currentCollection]
     *
     * This function specifically tries to use the passed collection instance as the return without creating a new instance.
     * Currently it supports merging only when the corresponding collection is a [LinkedHashSet]
     */
    @JvmStatic
    fun <T> mergeCollections(currentCollection: Collection<T>?, collection: Collection<T>): Collection<T>? {
        // An empty incoming collection leaves the current one as is, even when that is null.
        if (collection.isNullOrEmpty()) {
            return currentCollection
        } else if (currentCollection == null) {
            return collection
        } else if (currentCollection is LinkedHashSet) {
            currentCollection.addAll(collection)
            return currentCollection
        }
        // Any other collection is copied and never changed. Duplicates are dropped and first-seen
        // order is kept, e.g. [a, b] merged with [b, c] gives {a, b, c}.
        val merged = LinkedHashSet<T>(currentCollection)
        merged.addAll(collection)
        return merged
    }











    /**
     * Keeps the non-null entries of [list] that are not [OrderType.Default].
     */
    @JvmStatic
    fun filterNotDefault(list: ArrayList<*>): ItemList<OrderType> {
        val newList = ItemList<OrderType>()
        // Null entries are skipped. An entry that is not an OrderType throws ClassCastException.
        list.forEach {
            (it as OrderType?)?.let { orderType ->
                if (orderType != OrderType.Default) {
                    newList.add(orderType)
                }
            }
        }
        return newList
    }
}
