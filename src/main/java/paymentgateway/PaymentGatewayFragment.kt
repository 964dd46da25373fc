package paymentgateway

import android.content.Context
import android.os.Bundle
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController

/**
 * Base of a payment gateway's set-up screen, named by the "paymentGatewayName" argument. Its
 * [gatewayConfig] sends the gateway's requests (the delete confirmation's request 243 among them)
 * and reports them back through [updateView].
 */
abstract class PaymentGatewayFragment : BaseFragment() {

    /** The gateway's requests and the screen they redraw; set once the screen is created. */
    var gatewayConfig: PaymentGatewayConfigPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gatewayConfig = PaymentGatewayConfigPresenter(arguments?.getString("paymentGatewayName")).apply {
            mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
            mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            attachView(this@PaymentGatewayFragment)
        }
    }

    override fun onDestroy() {
        gatewayConfig?.detachView()
        super.onDestroy()
    }

    /**
     * A request's progress: 2 when the gateway's delete was sent, 3 when the gateway was deleted
     * (data: the server's message), 4 when a request failed (data: its message).
     */
    abstract fun updateView(requestType: Int, data: Any?)
}
