package com.zoho.invoice.modules.newEWayBills.kotlin.screens

class IndexedItemLookup(
    private val items: ArrayList<String>
) : (Number) -> String? {
    // Reads the item at the index; no content type is ever reported.
    override fun invoke(index: Number): String? {
        // An index outside items throws here, and fractional values are truncated by toInt.
        items[index.toInt()]
        return null;
    }
}
