package app.gateway

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.payment.details.PaymentChangesResultCallback

/**
 * A payment-gateway screen inside an activity that shows gateway details (ProgressDetailsView):
 * opens a gateway's setup, and reports loads and deletes of its gateway (named by
 * "paymentGatewayName") back to the activity. Setup results come back through detailsLauncher.
 */
class GatewayHost : BaseFragment(), GatewayDetailsView {

    @JvmField
    var presenter: GatewayHostPresenter? = null

    /** The hosting activity, which shows a gateway's details and the progress bar. */
    lateinit var mBasePaymentGatewayListInterface: ProgressDetailsView

    @JvmField
    val detailsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            PaymentChangesResultCallback(this, 1).onActivityResult(it)
        }

    private val gatewayName: String
        get() = arguments?.getString("paymentGatewayName").orEmpty()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mBasePaymentGatewayListInterface = context as ProgressDetailsView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = GatewayHostPresenter().apply {
            mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
            mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        }
        presenter?.attachView(this)
    }

    /** Opens the setup screen of the named gateway; its result returns through detailsLauncher. */
    fun launchGateway(name: String) {
        GatewayOpenClickListener(this, name).onClick(null)
    }

    /** 1: a request started; 0: the gateway's details loaded; 2: the gateway was deleted. */
    override fun onResult(requestType: Int?, data: Any?) {
        when (requestType) {
            1 -> mBasePaymentGatewayListInterface.showProgressBar(true)
            0 -> {
                mBasePaymentGatewayListInterface.showProgressBar(false)
                mBasePaymentGatewayListInterface.showDetails(Bundle().apply { putString("paymentGatewayName", gatewayName) })
            }
            2 -> {
                mBasePaymentGatewayListInterface.showProgressBar(false)
                (data as? String)?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(mActivity, it, Toast.LENGTH_SHORT).show() }
                mActivity.setResult(Activity.RESULT_OK, Intent().putExtra("is_changes_made", true))
                mActivity.finish()
            }
        }
    }

    override fun onError(type: String, message: String) {
        mBasePaymentGatewayListInterface.showProgressBar(false)
        mActivity.handleNetworkError(type.toIntOrNull() ?: 0, message)
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }
}
