/*
 * Shows the template settings screen: it sets a theme from the stored app_theme preference, adds a
 * toolbar with a back arrow and a fixed title, and puts a TemplatesPreferenceFragment into
 * fragment_container to show the settings.
 */
package com.zoho.invoice.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ExpensePreferencesBinding
import com.zoho.erp.retail.R
import com.zoho.invoice.util.InvoiceUtil

class TemplatesActivity : AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        val userPrefs: SharedPreferences = this.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        // Any stored value other than bankbiz_theme, or no value at all, falls back to the grey
        // style. The theme is set before super.onCreate so that views created afterwards use it.
        var theme = when(userPrefs.getString("app_theme", "grey_theme")) {
            "bankbiz_theme" -> R.style.Bankbiz_Theme_Without_Action_Bar
            "grey_theme" -> R.style.Grey_Theme_Without_Action_Bar
            else -> R.style.Grey_Theme_Without_Action_Bar
        }
        setTheme(theme)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val binding = ExpensePreferencesBinding.inflate(layoutInflater)
        val toolbar = binding.toolbar.toolbar
        setContentView(binding.root)

        // The locale is re-applied only when the activity is recreated from saved state, not on
        // first launch.
        if(savedInstanceState != null) {
            InvoiceUtil.applyAppLocale(this)
        }

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_zb_back)
        toolbar.setNavigationOnClickListener(this)
        binding.toolbar.title.text = getString(R.string.zb_sett_templates)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, TemplatesPreferenceFragment())
            .commit()
    }

    /**
     * This is the toolbar's navigation listener, so tapping the back arrow closes the screen.
     */
    override fun onClick(v: View?) {
        finish()
    }
}
