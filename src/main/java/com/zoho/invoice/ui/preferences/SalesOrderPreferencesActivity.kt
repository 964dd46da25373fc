/*
 * Hosts SalesOrderPreferenceFragment in the grey preference layout, under a toolbar showing the
 * sales-order title and a back icon.
 */
package com.zoho.invoice.ui.preferences

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.invoice.prefs.SalesOrderPreferenceFragment

import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity

class SalesOrderPreferencesActivity : BaseActivity(), View.OnClickListener {

    /**
     * Receives only the toolbar navigation click, registered in onCreate, and closes the screen.
     */
    override fun onClick(v: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before the layout is inflated so the toolbar and container take its
        // styles.
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)
        setContentView(R.layout.activity_preference_layout)
        super.onCreate(savedInstanceState)
        val toolbar: Toolbar = findViewById(R.id.preference_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_zb_back)
        val toolbarTitle: TextView = toolbar.findViewById(R.id.label)
        toolbarTitle.text = getString(R.string.zb_so_title)
        toolbar.setNavigationOnClickListener(this@SalesOrderPreferencesActivity)
        supportFragmentManager.beginTransaction()
                .replace(R.id.preference_fragment_container, SalesOrderPreferenceFragment()).commit()
    }
}
