/*
 * Reports whether a header list holds at least one item.
 */
package com.zoho.finance.module.custommodule.creation.viewmodel

import ui.grid.state.HeaderItem

fun searchHeaderList(value: List<HeaderItem>): Boolean {
    return value.isNotEmpty()
}
