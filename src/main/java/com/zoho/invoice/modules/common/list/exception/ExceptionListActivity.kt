/*
 * Shows an ExceptionListFragment across the activity's whole content area and passes the launch
 * intent's extras to it as arguments.
 */
package com.zoho.invoice.modules.common.list.exception

import android.os.Bundle
import com.zoho.invoice.base.BaseActivity
import app.callback.ExceptionListFragment

class ExceptionListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content,
                    ExceptionListFragment().apply {
                        // An empty bundle stands in when there are no extras, so the arguments are
                        // never null.
                        arguments = intent?.extras ?: Bundle()
                    }
                )
                .commit()
        }
    }
}
