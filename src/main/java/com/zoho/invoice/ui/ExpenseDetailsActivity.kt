/*
 * Opens the expense details layout with a theme that has no action bar. When the layout contains a
 * demo footer, the footer is shown only in demo mode, and its sign-up button and the footer itself
 * get click listeners.
 */
package com.zoho.invoice.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import cart.ui.CartActionClickListener
import com.zoho.erp.retail.R
import com.zoho.invoice.util.InvoiceUtil
import app.listeners.ClickActionHandler

open class ExpenseDetailsActivity : ExpenseDetailsComponentActivity() {

    override fun onCreate(bundle: Bundle?) {
        setTheme(InvoiceUtil.getThemeNoActionBar(this))
        super.onCreate(bundle)
        setContentView(R.layout.expense_details_activity)

        val demoFooterView = findViewById<View>(R.id.demo_footer_layout)
        demoFooterView?.let {

            // DemoModeState.enabled caches the flag across screens. When it is unset, the flag is
            // read once from DemoPrefs (default false) and stored.
            var isDemoMode = com.zoho.util.DemoModeState.enabled
            if (isDemoMode == null) {
                isDemoMode = getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
                com.zoho.util.DemoModeState.enabled = isDemoMode
            }

            // This is non-null at this point because the block above fills it when it is missing.
            val demoMode = com.zoho.util.DemoModeState.enabled!!
            it.visibility = if (demoMode) View.VISIBLE else View.GONE

            it.findViewById<View>(R.id.signupBtn).setOnClickListener(ClickActionHandler(this, 9))
            it.setOnClickListener(CartActionClickListener(this, 12))
        }
    }
}
