package app.authorize.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BraintreeSetupBinding
import app.di2.ThemedSpinnerAdapter
import app.listeners.ClickDispatcher12
import com.zoho.erp.retail.R
import gatewaybase.PaymentGatewayView

/**
 * Setup screen for the Braintree gateway: merchant id, public and private keys, the gateway's
 * currency and the client-side encryption key. Save (ClickDispatcher12 kind 13) checks the fields
 * in order, fills the configuration and saves it through the keys' password fields.
 */
class BraintreeSetupFragment : PaymentGatewayFragment2(), PaymentGatewayView {

    /** Null outside the view's lifetime; every use goes through a safe call. */
    var binding: BraintreeSetupBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val setupBinding = BraintreeSetupBinding.inflate(inflater, container, false)
        binding = setupBinding
        return setupBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter calls back through gatewayView, so it is set before any listener can fire.
        gatewayView = this
        binding?.saveBtn?.setOnClickListener(ClickDispatcher12(this, 13))
    }

    override fun onDestroyView() {
        binding = null
        gatewayView = null
        presenter?.detachView()
        super.onDestroyView()
    }

    /**
     * The currencies Braintree takes, after a "select a currency" prompt at position 0; the saved
     * configuration's currency is selected.
     */
    fun populateCurrencies() {
        val currencies = presenter?.settings?.brainTreeCurrencies ?: return
        val names = arrayOfNulls<String>(currencies.size + 1)
        names[0] = getString(R.string.zohoinvoice_android_select_a_currency)
        currencies.forEachIndexed { index, currency -> names[index + 1] = currency.currency_code }
        binding?.currencySpinner?.adapter = ThemedSpinnerAdapter(mActivity, names, true)
        val selected = currencies.indexOfFirst { it.currency_id == presenter?.config?.currencyId }
        binding?.currencySpinner?.setSelection(if (selected >= 0) selected + 1 else 0)
    }

    override fun updateDisplay() {
        populateCurrencies()
        binding?.merchantIdEdittext?.setText(presenter?.config?.identifier)
        binding?.encryptionKeyEdittext?.setText(presenter?.config?.additionalField3)
    }

    override fun showProgressBar(show: Boolean) {
        // The form and its save button are hidden while the settings load or save.
        binding?.fieldsContainer?.visibility = if (show) View.GONE else View.VISIBLE
        binding?.saveBtn?.visibility = if (show) View.GONE else View.VISIBLE
    }
}
