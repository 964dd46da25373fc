package com.zoho.finance.core.ui.components

/**
 * Click of the search bar's clear icon: sends an empty query to the search function. kind tells
 * apart the places that build it; every one of them clears the same way.
 */
class ClearSearchAction(private val onSearch: (String) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onSearch("")
    }
}
