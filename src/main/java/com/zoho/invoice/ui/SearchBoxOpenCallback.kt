package com.zoho.invoice.ui

/**
 * Runs when the search box's reveal animation ends: the box goes into search mode (field shown,
 * focused, keyboard up), the counterpart of [SearchBoxCloseCallback].
 */
class SearchBoxOpenCallback(private val searchBox: SearchBox) : Runnable {

    override fun run() {
        SearchBox.activateSearch(searchBox)
    }
}
