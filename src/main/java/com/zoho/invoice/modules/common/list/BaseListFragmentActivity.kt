package com.zoho.invoice.modules.common.list

import android.content.Intent
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.launcher.GSFragmentActivity

/**
 * Base of the activities that host the list and settings screens ([T] is the screen type they
 * host; the home, MainNavigationActivity, is one). The settings screen's switch-organization row
 * reaches [onSignup] through it.
 */
abstract class BaseListFragmentActivity<T> : BaseActivity() {

    /**
     * Leaves this organization for the organization list (fetched again), where the user picks
     * another one or signs one up, as the create-organization and error screens go back to it; the
     * screens below are closed so back does not return to the organization left.
     */
    fun onSignup() {
        val intent = Intent(this, GSFragmentActivity::class.java)
        intent.putExtra("get_org_list", true)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finishAffinity()
    }
}
