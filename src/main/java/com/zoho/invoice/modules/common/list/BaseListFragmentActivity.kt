package com.zoho.invoice.modules.common.list

import android.content.Intent
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.launcher.GSFragmentActivity

/**
 * Base of the activities that host the list and settings screens ([T] is the screen type they
 * host). The settings screen's demo sign-up button reaches [onSignup] through it.
 */
abstract class BaseListFragmentActivity<T> : BaseActivity() {

    /**
     * Leaves the demo for the sign-in screen in its sign-up flow, as the demo footer of the details
     * screen does, and closes this screen so back does not return to the demo.
     */
    fun onSignup() {
        ZIAppDelegate.instance?.domain = ""
        val intent = Intent(this, GSFragmentActivity::class.java)
        intent.putExtra("is_from_demo_login_flow", true)
        intent.putExtra("demo_login_action", "signup_account")
        startActivity(intent)
        finish()
    }
}
