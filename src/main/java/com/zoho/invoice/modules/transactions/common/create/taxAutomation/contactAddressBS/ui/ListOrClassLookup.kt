package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

/**
 * [kind] 0 reads the list entry at the given index and yields null. (The other kind, a
 * kotlin-reflect TypeDeserializer class-id lookup run only by that library's internals, is not
 * kept.)
 */
class ListOrClassLookup(
    val source: Any?,
    val kind: Int,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        when (kind) {
            // The entry is read only so that an out-of-range index throws; its value is discarded
            // and null is returned.
            else -> {
                (source as List<*>)[index]
                return null
            }
        }
    }
}
