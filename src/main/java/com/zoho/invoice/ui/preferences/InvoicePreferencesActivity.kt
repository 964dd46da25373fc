/*
 * Shows InvoiceSettingsFragment2 inside a preference layout under a toolbar titled with the
 * invoice settings string; the toolbar's back arrow calls onClick, which finishes the activity.
 */
package com.zoho.invoice.ui.preferences

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import app.invoice.prefs.InvoiceSettingsFragment2

class InvoicePreferencesActivity: BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)

        setContentView(R.layout.activity_preference_layout)
        super.onCreate(savedInstanceState)


        val preferencesToolbar: Toolbar = findViewById(R.id.preference_toolbar)
        preferencesToolbar.setNavigationIcon(R.drawable.ic_zb_back)
        (preferencesToolbar.findViewById<TextView>(R.id.label)).text = getString(R.string.invoice_settings)
        preferencesToolbar.setNavigationOnClickListener(this)

        // replace swaps out whatever the container already holds, so when the activity is
        // recreated the restored fragment is replaced by a new one instead of being stacked on
        // top.
        supportFragmentManager.beginTransaction().replace(R.id.preference_fragment_container, InvoiceSettingsFragment2()).commit()
    }

    override fun onClick(view: View?) {
        finish()
    }
}
