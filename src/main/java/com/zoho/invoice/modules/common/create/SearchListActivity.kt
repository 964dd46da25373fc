/*
 * Hosts a module's list fragment in the activity's content area, chosen by the intent's "entity"
 * extra. It mirrors the title published by ListTitleViewModel into the activity title.
 */
package com.zoho.invoice.modules.common.create

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import analytics.ModuleNavigator
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.common.list.ListTitleViewModel

class SearchListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity, so a fragment that obtains it from the same
        // owner can change the title.
        ViewModelProvider(this)[ListTitleViewModel::class.java].apply {
            title.observe(this@SearchListActivity) { setTitle(it) }
        }
        if (savedInstanceState != null) return

        val module = intent?.extras?.getString("entity") ?: ""
        val fragment = ModuleNavigator.createModuleFragment(this, module, intent.extras)

        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
            return
        }

        // Uses the same event name as the creation screen, so missing fragments from both screens
        // are reported under one event.
        TrackingUtils.trackEventWithProperties(
            "creation_fragment_not_available",
            "warning",
            HashMap<String, Any>(1).apply { put("module", module) }
        )

        finish()
    }
}
