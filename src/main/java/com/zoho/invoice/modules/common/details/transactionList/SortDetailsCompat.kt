package com.zoho.invoice.modules.common.details.transactionList

import android.os.Build
import android.os.Bundle
import com.zoho.invoice.modules.common.list.ListSortDetails

/**
 * Reads the sort a list was opened with (the "list_sort_detials" argument) with the typed getter
 * of API 33, and the untyped one before it; a value of another type reads as null.
 */
object SortDetailsCompat {
    @JvmStatic
    fun readSortDetails(bundle: Bundle): ListSortDetails? =
        if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("list_sort_detials", ListSortDetails::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("list_sort_detials") as? ListSortDetails
        }
}
