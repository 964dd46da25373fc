/*
 * The M-Pesa screen inflates its binding, registers itself as gatewayView and gives its four
 * buttons numbered listener kinds. Once the base class has loaded the settings, updateDisplay
 * fills the deposit-account spinner, and when an existing configuration is being edited it also
 * fills the short code and the chosen account. showProgressBar swaps the form for a progress bar
 * during loads and saves. Views are reached only through the nullable binding, which onDestroyView
 * clears along with gatewayView before it detaches the presenter.
 */
package app.authorize.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.MpesaSetUpLayoutBinding
import app.di2.ThemedSpinnerAdapter
import app.listeners.ActionClickListener2
import app.listeners.ClickActionListener
import app.listeners.ClickHandler
import checkout.ui.CheckoutClickListener3
import com.zoho.erp.retail.R
import gatewaybase.PaymentGatewayView

/**
 * Setup screen for the M-Pesa gateway: business short code, consumer key and secret, pass key and
 * the bank account payments are deposited to. Saving checks the form ([ActionClickListener2]
 * action 15); the help link opens [ChooserDialog].
 */
class ChooserFragment : PaymentGatewayFragment2(), PaymentGatewayView {

    var binding: MpesaSetUpLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MpesaSetUpLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gatewayView = this
        binding?.saveButton?.setOnClickListener(ActionClickListener2(this, 15))
        binding?.backButton?.setOnClickListener(CheckoutClickListener3(this, 16))
        binding?.helpButton?.setOnClickListener(ClickHandler(this, 17))
        binding?.deleteButton?.setOnClickListener(ClickActionListener(this, 19))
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
        // Returns at once when the view is gone, so a callback that arrives after onDestroyView
        // touches nothing.
        val binding = binding ?: return
        // Position 0 is the "select bank" prompt, so account i sits at position i + 1.
        val accounts = presenter?.settings?.depositToAccounts.orEmpty()
        val names = arrayOfNulls<String>(accounts.size + 1)
        names[0] = getString(R.string.zb_mpesa_select_bank)
        accounts.forEachIndexed { index, account -> names[index + 1] = account.account_name }
        binding.depositAccountSpinner.adapter = ThemedSpinnerAdapter(mActivity, names, true)
        val config = presenter?.config
        // Only an existing configuration is written back. For example, with three accounts and a
        // saved deposit id that matches the second, position 2 is selected, and an id that matches
        // none falls back to the prompt at 0. A new setup keeps the prompt and hides delete.
        if (presenter?.isEditing == true && config != null) {
            binding.businessShortCode.setText(config.identifier)
            val accountIndex = accounts.indexOfFirst { it.account_id == config.depositToAccountId }
            binding.depositAccountSpinner.setSelection(if (accountIndex >= 0) accountIndex + 1 else 0)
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
