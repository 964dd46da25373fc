/*
 * Hosts InvoiceSettingsFragment in the shared preference layout. The toolbar title is
 * zb_entity_settings_title formatted with AppUtils.getEntityName(this), and the back arrow closes
 * the screen.
 */
package com.zoho.invoice.ui.preferences

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.AppUtils
import app.invoice.prefs.InvoiceSettingsFragment

class EstimatePreferencesActivity : BaseActivity(), View.OnClickListener {
    /**
     * Any click reaching this listener, which only the toolbar navigation icon sets, finishes the
     * activity.
     */
    override fun onClick(view: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before the content view is inflated for the views to pick it up.
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)
        setContentView(R.layout.activity_preference_layout)
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.preference_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_zb_back)
        (toolbar.findViewById<View>(R.id.label) as TextView).text = getString(R.string.zb_entity_settings_title, AppUtils.getEntityName(this))
        toolbar.setNavigationOnClickListener(this)
        // replace discards any fragment restored into the container and installs a fresh
        // InvoiceSettingsFragment.
        supportFragmentManager.beginTransaction().replace(R.id.preference_fragment_container, InvoiceSettingsFragment()).commit()
    }
}
