/*
 * The Forte screen follows the same cycle as the other gateway screens. It inflates its binding,
 * sets itself as gatewayView and gives save, back and delete their listener kinds. It then fills
 * the form in updateDisplay once the settings have loaded, and showProgressBar toggles between the
 * form and the progress bar. Its state lives in the nullable binding and in the presenter's
 * settings and config, and all of it is released in onDestroyView.
 */
package app.authorize.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ForteSetUpLayoutBinding
import app.di2.ThemedSpinnerAdapter
import app.listeners.ClickDispatcher2
import checkout.ui.CheckoutClickListener2
import com.zoho.erp.retail.R
import gatewaybase.PaymentGatewayView

/**
 * Setup screen for the Forte gateway: organization, location, API login and access ids, the
 * secure key, the currency and the accepted payment options. Saving checks the form
 * ([CheckoutClickListener2]'s default branch) and sends the configuration through the presenter.
 */
class GatewayConnectFragment : PaymentGatewayFragment2(), PaymentGatewayView {

    var binding: ForteSetUpLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ForteSetUpLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gatewayView = this
        binding?.saveButton?.setOnClickListener(CheckoutClickListener2(this, -1))
        // Two different classes are named ClickDispatcher2: the back button uses the one in
        // checkout.ui, written out in full, while the delete button uses the imported
        // app.listeners one.
        binding?.backButton?.setOnClickListener(checkout.ui.ClickDispatcher2(this, 18))
        binding?.deleteButton?.setOnClickListener(ClickDispatcher2(this, 19))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        gatewayView = null
        presenter?.detachView()
    }

    /** The back arrow: leaves the setup screen. */
    fun onActionClick() {
        onNextClicked()
    }

    override fun updateDisplay() {
        val binding = binding ?: return
        // Position 0 is the "select a currency" prompt, so currency i sits at position i + 1.
        val currencies = presenter?.settings?.forteNetCurrencies.orEmpty()
        val names = arrayOfNulls<String>(currencies.size + 1)
        names[0] = getString(R.string.zohoinvoice_android_select_a_currency)
        currencies.forEachIndexed { index, currency -> names[index + 1] = currency.currency_code }
        binding.currencySpinner.adapter = ThemedSpinnerAdapter(mActivity, names, true)
        val config = presenter?.config
        // An edited configuration maps identifier to the location id, and additional fields 1 to 3
        // to the API login id, access id and org id. A currency id found at index 1 selects
        // position 2, and no match selects the prompt.
        if (presenter?.isEditing == true && config != null) {
            binding.locationIdInput.setText(config.identifier)
            binding.apiLoginIdInput.setText(config.additionalField1)
            binding.accessIdInput.setText(config.additionalField2)
            binding.orgIdInput.setText(config.additionalField3)
            val currencyIndex = currencies.indexOfFirst { it.currency_id == config.currencyId }
            binding.currencySpinner.setSelection(if (currencyIndex >= 0) currencyIndex + 1 else 0)
            // A null paymentMethods, or a null flag, leaves the box unchecked, since only true
            // compares equal.
            binding.cardCheckbox.isChecked = config.paymentMethods?.card == true
            binding.bankCheckbox.isChecked = config.paymentMethods?.isBank == true
            binding.deleteButton.visibility = View.VISIBLE
        } else {
            binding.deleteButton.visibility = View.GONE
        }
    }

    override fun showProgressBar(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.formLayout?.visibility = if (show) View.GONE else View.VISIBLE
        binding?.saveButton?.visibility = if (show) View.GONE else View.VISIBLE
    }
}
