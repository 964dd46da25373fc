/*
 * One form serves both PayPal variants. updateDisplay shows either the Payflow Pro fields or the
 * Payments Pro fields, depending on the presenter's gateway name, and when editing it refills the
 * shared checkboxes and bank fields. The bank checkbox listener set in onViewCreated controls the
 * bank section, so checking the box from code in updateDisplay also reveals that section. Like the
 * other gateway screens, it registers as gatewayView, clears the binding and detaches the
 * presenter when the view is destroyed, and hides the form and save button while loading.
 */
package app.authorize.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PaypalSetUpLayoutBinding
import app.di2.ThemedSpinnerAdapter
import app.listeners.ActionClickListener5
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.common.details.email.ActionClickListener
import gatewaybase.PaymentGatewayView

/**
 * Setup screen for the PayPal gateways: Payflow Pro (user, vendor and partner names, password and
 * currency) or Payments Pro (API user name, password and signature), with the accepted payment
 * options and, for bank payments, the ACH API key, org unit id and API identifier. Saving checks
 * the form ([ActionClickListener] action 9).
 */
class PaymentGatewaySetupFragment : PaymentGatewayFragment2(), PaymentGatewayView {

    var binding: PaypalSetUpLayoutBinding? = null

    /**
     * Read fresh on each use; a null presenter, or any name other than payflow_pro, counts as
     * Payments Pro.
     */
    private val isPayflowPro: Boolean
        get() = presenter?.gatewayName == "payflow_pro"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PaypalSetUpLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gatewayView = this
        binding?.saveButton?.setOnClickListener(ActionClickListener(this, 9))
        binding?.deleteButton?.setOnClickListener(ActionClickListener5(this, 15))
        binding?.backButton?.setOnClickListener { onNextClicked() }
        // The bank fields are asked for only while bank payments are chosen.
        binding?.bankCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            binding?.bankLayout?.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        gatewayView = null
        presenter?.detachView()
    }

    override fun updateDisplay() {
        val binding = binding ?: return
        val payflowVisibility = if (isPayflowPro) View.VISIBLE else View.GONE
        val paymentsProVisibility = if (isPayflowPro) View.GONE else View.VISIBLE
        listOf(binding.currencySpinner, binding.userName, binding.vendorName, binding.partnerName, binding.password)
            .forEach { it.visibility = payflowVisibility }
        listOf(binding.apiUserName, binding.apiPassword, binding.signature).forEach { it.visibility = paymentsProVisibility }
        // Position 0 is the "select a currency" prompt, so currency i sits at position i + 1.
        val currencies = presenter?.settings?.currencies.orEmpty()
        val names = arrayOfNulls<String>(currencies.size + 1)
        names[0] = getString(R.string.zohoinvoice_android_select_a_currency)
        currencies.forEachIndexed { index, currency -> names[index + 1] = currency.currency_code }
        // The currency list is built for both variants, though the spinner is visible only for
        // Payflow Pro.
        binding.currencySpinner.adapter = ThemedSpinnerAdapter(mActivity, names, true)
        val config = presenter?.config
        if (presenter?.isEditing == true && config != null) {
            // The config's generic fields mean different things per variant. For Payflow Pro,
            // identifier is the user name and fields 1 and 2 are the vendor and partner; for
            // Payments Pro, identifier is the API user name and field 1 is the signature.
            if (isPayflowPro) {
                binding.userName.setText(config.identifier)
                binding.vendorName.setText(config.additionalField1)
                binding.partnerName.setText(config.additionalField2)
                val currencyIndex = currencies.indexOfFirst { it.currency_id == config.currencyId }
                binding.currencySpinner.setSelection(if (currencyIndex >= 0) currencyIndex + 1 else 0)
            } else {
                binding.apiUserName.setText(config.identifier)
                binding.signature.setText(config.additionalField1)
            }
            val methods = config.paymentMethods
            binding.cardCheckbox.isChecked = methods?.card == true
            binding.expressCheckoutCheckbox.isChecked = methods?.expressCheckout == true
            // Setting isChecked fires the listener from onViewCreated only when the state changes,
            // so a true here shows the bank section.
            binding.bankCheckbox.isChecked = methods?.isBank == true
            if (methods?.isBank == true) {
                // The bank values sit one field later for Payflow Pro: the org unit id is in field
                // 3 and the API identifier in field 4, against fields 2 and 3 for Payments Pro.
                binding.orgUnitId.setText(if (isPayflowPro) config.additionalField3 else config.additionalField2)
                binding.apiIdentifier.setText(if (isPayflowPro) config.additionalField4 else config.additionalField3)
            }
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
