package com.zoho.finance.module.custommodule.list.viewmodel

/** The list's sort: the column key and the order ("A" ascending, "D" descending). */
data class SortOption(val sortColumn: String, val sortOrder: String)
