package com.zoho.invoice.address.activity

import android.os.Bundle
import com.zoho.erp.retail.R
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 Hosts [AddOrEditAddressFragment]; the caller's extras ("entity_type", "entity_id", "address", ...)
 become the fragment's arguments, and the fragment sets this activity's result when an address is
 saved or deleted.
 */
@AndroidEntryPoint
class AddOrEditAddressActivity : Hilt_AddOrEditAddressActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val appTheme = getSharedPreferences("UserPrefs", MODE_PRIVATE).getString("app_theme", "grey_theme")
        // The theme must be set before super.onCreate so the window is built with it.
        setTheme(if (appTheme == "bankbiz_theme") R.style.Bankbiz_Theme_Without_Action_Bar else R.style.Grey_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)

        // Only on first creation; after recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            val fragment = AddOrEditAddressFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }
}
