package com.zoho.invoice.modules.home.presentation

import android.view.MenuItem
import com.google.android.material.navigation.NavigationView
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment

/** The host activity's navigation drawer, as the home screen's back press uses it. */
class DrawerMenuHelper(private val fragment: BaseFragment) {

    /**
     * Runs [onActivate] with the drawer's checked item, the one opened last; nothing happens when
     * there is no drawer or no item is checked.
     */
    fun activateLastItem(onActivate: (MenuItem) -> Unit) {
        val navigationView = fragment.activity?.findViewById<NavigationView>(R.id.nav_view) ?: return
        navigationView.checkedItem?.let(onActivate)
    }
}
