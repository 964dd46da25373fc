package com.zoho.invoice.modules.paymentgateways.ui.list

import android.os.Bundle
import android.widget.FrameLayout
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity

/**
 * Hosts the online payment gateway list; the launch extras are handed to the list screen as its
 * arguments.
 */
class OnlinePaymentGatewayListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        if (savedInstanceState == null) {
            val fragment = PaymentGatewayListFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }
}
