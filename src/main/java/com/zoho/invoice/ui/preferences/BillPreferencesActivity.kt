/*
 * Hosts BillPreferencesFragment in the shared preference container layout, under a toolbar titled
 * with the bills string. The toolbar's back arrow finishes the activity.
 */
package com.zoho.invoice.ui.preferences

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import app.invoice.prefs.BillPreferencesFragment

class BillPreferencesActivity : BaseActivity(), View.OnClickListener {
    /**
     * Registered only as the toolbar navigation listener, so any click closes the screen.
     */
    override fun onClick(view: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before setContentView so the inflated views use it.
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)
        setContentView(R.layout.activity_preference_layout)
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.preference_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_zb_back)
        (toolbar.findViewById<View>(R.id.label) as TextView).text = getString(R.string.bills_title)
        toolbar.setNavigationOnClickListener(this)
        // replace swaps out whatever is in the container, including a fragment restored after
        // recreation, so only the new instance is shown.
        supportFragmentManager.beginTransaction().replace(R.id.preference_fragment_container, BillPreferencesFragment()).commit()
    }
}
