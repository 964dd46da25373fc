package com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.launcher.GSFragmentActivity

/**
 * Opened by the demo footer's sign-up button: leaves the demo for the sign-in screen in its demo
 * login flow with "signup_account" as the action (as the demo sign-up sheet does), then closes.
 */
class SignupActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZIAppDelegate.instance?.domain = ""
        val intent = Intent(this, GSFragmentActivity::class.java)
        intent.putExtra("is_from_demo_login_flow", true)
        intent.putExtra("demo_login_action", "signup_account")
        startActivity(intent)
        finish()
    }
}
