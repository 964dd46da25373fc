/*
 * Shows CreditNotePreferencesFragment inside the common preference layout, under a toolbar titled
 * with the credit-notes entity name. Tapping the back arrow finishes the activity.
 */
package com.zoho.invoice.ui.preferences

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import app.invoice.prefs.CreditNotePreferencesFragment

class CreditNotePreferencesActivity : BaseActivity(), View.OnClickListener {
    /**
     * Only the toolbar navigation icon uses this listener, so any click ends the activity.
     */
    override fun onClick(view: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and content are set before super.onCreate, so the layout is inflated with the
        // grey preference theme.
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)
        setContentView(R.layout.activity_preference_layout)
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.preference_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_zb_back)
        (toolbar.findViewById<View>(R.id.label) as TextView).text = getString(R.string.zb_creditnotes_entity_name)
        toolbar.setNavigationOnClickListener(this)
        // replace keeps exactly one fragment in the container, even after recreation.
        supportFragmentManager.beginTransaction().replace(R.id.preference_fragment_container, CreditNotePreferencesFragment()).commit()
    }
}
