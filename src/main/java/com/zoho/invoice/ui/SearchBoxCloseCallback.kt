package com.zoho.invoice.ui

/**
 * Run when the closing animation of the list's search box ends: the search field, its results and
 * the overlay are put away.
 */
class SearchBoxCloseCallback : Runnable {

    var searchBox: SearchBox? = null

    override fun run() {
        searchBox?.deactivateSearch(true)
    }
}
