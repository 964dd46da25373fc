package com.zoho.invoice.ui

import android.view.View
import com.google.android.material.tabs.TabLayout

/**
 * Switches the itemization panel of an expense between its tabs: the line items (tab 0) and the
 * reverse-charge summary (tab 1).
 */
class ItemizationTabListener(
    private val fragment: ExpenseDetailsFragment,
    private val view: View?,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.showItemization(tab.position, view)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
