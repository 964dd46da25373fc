/*
 * Mutable list of arbitrary items plus an enabled flag, compared by value and reporting one shared
 * TypeInfo through TypeAware.
 */
package app.types

import typeinfo.TypeAware
import typeinfo.TypeInfo

class TypedItemList(
    @JvmField var enabled: Boolean = false,
    @JvmField val items: ArrayList<Any> = ArrayList()
) : TypeAware {

    override val type: TypeInfo
        get() = TYPE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals a TypedItemList.
        if (javaClass != other?.javaClass) return false
        other as TypedItemList
        return enabled == other.enabled && items == other.items
    }

    /**
     * Uses the same two fields as equals; both are mutable, so changing them alters the hash.
     */
    override fun hashCode(): Int = enabled.hashCode() * 31 + items.hashCode()

    companion object {
        @JvmField
        val TYPE = TypeInfo(TypedItemList::class)
    }
}
