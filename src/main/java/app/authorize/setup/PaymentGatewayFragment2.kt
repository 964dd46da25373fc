package app.authorize.setup

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.gateway.AuthorizeSetupPresenter
import com.zoho.apptics.appupdates.AppticsDialogClickListener
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayEditActivity
import com.zoho.invoice.util.DialogUtils
import gatewaybase.PaymentGatewayView
import location.model.GatewayConfig

/**
 * Base of the online payment-gateway setup screens hosted by [PaymentGatewayEditActivity]. The
 * gateway is named by the "paymentGatewayName" argument; the screen sets [gatewayView] to itself
 * in onViewCreated, after which its settings are loaded through [presenter].
 */
abstract class PaymentGatewayFragment2 : BaseFragment() {

    var presenter: AuthorizeSetupPresenter? = null

    /** The screen the presenter redraws; null outside the view's lifetime. */
    var gatewayView: PaymentGatewayView? = null

    val paymentGatewayActivity: PaymentGatewayEditActivity?
        get() = activity as? PaymentGatewayEditActivity

    /** The configuration being set up, once the settings have loaded. */
    val gatewayConfig: GatewayConfig?
        get() = presenter?.config

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = AuthorizeSetupPresenter(
            ZIApiController(mActivity),
            mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
            arguments?.getString("paymentGatewayName"),
        )
        // The screen sets gatewayView after this returns, so the load starts on the next frame.
        view.post { setupView() }
    }

    /** (Re)loads the gateway's settings into the screen. */
    fun setupView() {
        val presenter = presenter ?: return
        gatewayView?.let { presenter.attachView(it) }
        presenter.loadSettings()
    }

    /** The form's web view: plain page loads stay inside it. */
    fun setupWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
    }

    /** The back button: closes the setup screen. */
    fun onNextClicked() {
        paymentGatewayActivity?.onBackPressed()
    }

    /**
     * The form passed its checks: its secret goes into the configuration's password field of that
     * key ("password_field1" to "password_field3") and the configuration is saved.
     */
    fun setPasswordField(value: String, field: String) {
        val config = presenter?.config ?: return
        when (field) {
            "password_field1" -> config.passwordField1 = value
            "password_field2" -> config.passwordField2 = value
            "password_field3" -> config.passwordField3 = value
        }
        presenter?.saveVoucherClicked()
    }

    /**
     * The gateway was saved or deleted: the server's message is shown, and its OK closes the screen
     * with the gateway's name for the list to refresh.
     */
    fun onGatewayChanged(message: String?) {
        if (!isAdded) return
        DialogUtils.showMessageDialog(
            mActivity, "", message.orEmpty(), R.string.zohoinvoice_android_common_ok,
            AppticsDialogClickListener(this, 6), false,
        )
    }

    companion object {
        /** Asks before the gateway is deleted; confirming sends the delete through the screen's presenter. */
        @JvmStatic
        fun showDeleteConfirmation(fragment: PaymentGatewayFragment2, message: String) {
            DialogUtils.showConfirmationDialog(
                fragment.mActivity, message,
                DialogInterface.OnClickListener { _, _ -> fragment.presenter?.deleteGateway() },
                R.string.zohoinvoice_android_common_delete,
            )
        }
    }
}
