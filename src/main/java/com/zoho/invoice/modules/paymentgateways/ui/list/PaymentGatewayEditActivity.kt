package com.zoho.invoice.modules.paymentgateways.ui.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.authorize.setup.AuthorizeSetupFragment
import app.authorize.setup.PaytabsSetupFragment
import app.authorize.setup.PaytmSetupFragment
import app.authorize.setup.TwoCheckoutSetupFragment
import com.zoho.apptics.appupdates.AppticsDialogClickListener
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.DialogUtils
import stripe.setup.StripeSetupFragment

/**
 * Hosts the setup screen of one online payment gateway, named by the "paymentGatewayName" extra;
 * the extras are handed to that screen as its arguments. The screens close it with a result
 * ("paymentGatewayName", "updateDisplay") for the gateway list.
 */
class PaymentGatewayEditActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        if (savedInstanceState == null) {
            val fragment = createSetupFragment(intent.getStringExtra("paymentGatewayName"))
            // A gateway without a setup screen here has nothing to show.
            if (fragment == null) {
                finish()
                return
            }
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }

    private fun createSetupFragment(gatewayName: String?): Fragment? = when (gatewayName) {
        "stripe" -> StripeSetupFragment()
        "paytm" -> PaytmSetupFragment()
        "paytabs" -> PaytabsSetupFragment()
        "2checkout" -> TwoCheckoutSetupFragment()
        "authorize_net" -> AuthorizeSetupFragment()
        "braintree" -> app.authorize.setup.BraintreeSetupFragment()
        else -> null
    }

    /** Asks before Stripe is disabled; confirming sends the disable request through the setup screen. */
    fun showDeleteWarning() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as? StripeSetupFragment ?: return
        DialogUtils.showAlertDialogWithResIds(
            this,
            getString(R.string.zb_disable_stripe_heading),
            getString(R.string.online_paymentgateway_delete_paymentgateway),
            R.string.button_ok,
            R.string.zohoinvoice_android_common_cancel,
            AppticsDialogClickListener(fragment, 7),
            null,
            false,
        )
    }

    /** Stripe's transaction fees page, in the browser. */
    fun showTransactionFees() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.zb_stripe_transaction_fee_url))))
    }
}
