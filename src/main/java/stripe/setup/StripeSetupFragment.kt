/*
 * Shows a payment gateway setup screen hosted by PaymentGatewayEditActivity, which it assumes as
 * host for every click and closing result. onCreateView binds the child views by hand, then
 * onViewCreated builds a StripeSetUpUiState presenter, attaches this fragment to it and starts the
 * first load. Results come back through notifyView as numeric codes that drive the spinner, the
 * details panel, error handling and the closing result. Two fragment-result listeners either
 * reload the data or pass a newly added location to the presenter.
 */
package stripe.setup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings

import app.databinding.LoadingSpinnerBinding
import app.databinding.StripeSetupBinding

import com.zoho.erp.retail.R
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoBoldTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayEditActivity
import com.zoho.invoice.util.AppUtils

import gateway.PaymentDetails

class StripeSetupFragment : BaseFragment(), BaseView {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so calls
     * made after the view is gone do nothing.
     */
    var binding: StripeSetupBinding? = null
    /**
     * Created in onViewCreated; refreshData and saveSettings silently do nothing while it is null.
     */
    var presenter: StripeSetUpUiState? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = layoutInflater.inflate(R.layout.stripe_set_up_layout, null, false)
        // Bind each child view; the id of the first missing one is reported
        var missingId = R.id.account_text_view
        val accountTextView = ViewBindings.findChildViewById<RobotoBoldTextView>(view, R.id.account_text_view)
        if (accountTextView != null) {
            missingId = R.id.backBtn
            val backBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.backBtn)
            if (backBtn != null) {
                missingId = R.id.deleteBtn
                val deleteBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.deleteBtn)
                if (deleteBtn != null) {
                    missingId = R.id.edit_payment_modes
                    val editPaymentModes = ViewBindings.findChildViewById<LinearLayout>(view, R.id.edit_payment_modes)
                    if (editPaymentModes != null) {
                        missingId = R.id.fields_container
                        val fieldsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.fields_container)
                        if (fieldsContainer != null) {
                            missingId = R.id.loadingSpinner
                            val loadingSpinnerView = ViewBindings.findChildViewById<View>(view, R.id.loadingSpinner)
                            if (loadingSpinnerView != null) {
                                // The included spinner layout gets its own binding, so its root
                                // must be a LinearLayout or this cast throws.
                                val loadingSpinner = LoadingSpinnerBinding(loadingSpinnerView as LinearLayout)
                                missingId = R.id.secretword_edittext
                                val secretwordEdittext =
                                    ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.secretword_edittext)
                                if (secretwordEdittext != null) {
                                    missingId = R.id.tap_to_pay_compose_view
                                    val tapToPayComposeView =
                                        ViewBindings.findChildViewById<ComposeView>(view, R.id.tap_to_pay_compose_view)
                                    if (tapToPayComposeView != null) {
                                        missingId = R.id.transaction_fees
                                        val transactionFees =
                                            ViewBindings.findChildViewById<RobotoBoldTextView>(view, R.id.transaction_fees)
                                        if (transactionFees != null) {
                                            // The inflated layout's root must be a RelativeLayout
                                            // to match the StripeSetupBinding constructor.
                                            val root = view as RelativeLayout
                                            binding = StripeSetupBinding(
                                                root,
                                                accountTextView,
                                                backBtn,
                                                deleteBtn,
                                                editPaymentModes,
                                                fieldsContainer,
                                                loadingSpinner,
                                                secretwordEdittext,
                                                tapToPayComposeView,
                                                transactionFees,
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds that view's id, so a
        // missing deleteBtn, for example, reports the deleteBtn resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be collected; the presenter is detached
        // but kept, and a fresh one is built on the next onViewCreated.
        binding = null
        presenter?.detachView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // create presenter
        presenter = StripeSetUpUiState(
            ZIApiController(mActivity),
            mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
        ).apply {
            // Attaching must come before refreshData below, which calls notifyView through the
            // presenter's mView.
            attachView(this@StripeSetupFragment)
        }

        // Tap to pay setup is composed only when the presenter's shared preferences report it as
        // both supported and enabled; otherwise the compose view is hidden.
        binding?.tapToPayComposeView?.apply {
            presenter?.apply {
                 if (AppUtils.isTapToPaySupported(mSharedPreference) && AppUtils.isTapToPayEnabled(mSharedPreference)) {
                    setContent { TapToPaySetupScreen() }
                } else binding?.tapToPayComposeView?.visibility = View.GONE
            } ?: run { binding?.tapToPayComposeView?.visibility = View.GONE }
        }

        // First load; it has to follow presenter creation because refreshData does nothing without
        // a presenter.
        refreshData()
        // Each click handler casts the host to PaymentGatewayEditActivity, so hosting this
        // fragment in any other activity throws ClassCastException on click.
        binding?.deleteBtn?.setOnClickListener { (activity as PaymentGatewayEditActivity).showDeleteWarning() }
        binding?.backBtn?.setOnClickListener { (activity as PaymentGatewayEditActivity).onBackPressed() }
        binding?.editPaymentModes?.setOnClickListener { finishWithoutUpdate() }
        binding?.transactionFees?.setOnClickListener { (activity as PaymentGatewayEditActivity).showTransactionFees() }

        // Both listeners are tied to this fragment's lifecycle; "resultOk" is heard on the child
        // manager and triggers a reload, while "stripe_location_added" is heard on the activity's
        // manager, so results set there by other fragments reach the presenter.
        childFragmentManager.setFragmentResultListener("resultOk", this, RefreshResultListener(this))
        mActivity.supportFragmentManager.setFragmentResultListener("stripe_location_added", this, LocationAddedListener(this))

        // The back callback uses the activity as its lifecycle owner, so it stays registered for
        // the activity's lifetime rather than this fragment's.
        mActivity.onBackPressedDispatcher.addCallback(mActivity, ContactDetailsView(this))
    }

    /**
     * Closes the host with RESULT_OK and updateDisplay false, unlike code 5 in notifyView, which
     * sends true and marks the configuration as changed.
     */
    fun finishWithoutUpdate() {
        (activity as PaymentGatewayEditActivity).setResult(Activity.RESULT_OK, Intent().putExtra("updateDisplay", false))
        (activity as PaymentGatewayEditActivity).finish()
    }

    override fun notifyView(
        what: Int?,
        obj: Any?,
    ) {
        // Codes: 1 and 2 switch the loading state, 3 fills in the account details, 4 reports a
        // network error, 5 closes with a changed result and 6 shows a toast; any other code,
        // including null, is ignored.
        when (what) {
            1 -> {
                showProgressBar(true)
                // Delete stays hidden while a request is running and returns with code 2 or 3.
                binding?.deleteBtn?.visibility = View.GONE
            }

            2 -> {
                showProgressBar(false)
                binding?.deleteBtn?.visibility = View.VISIBLE
            }

            5 -> {
                (activity as PaymentGatewayEditActivity).apply {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("paymentGatewayName", "stripe")
                        putExtra("updateDisplay", true)
                        putExtra("is_stripe_configuration_changed", true)
                    })
                    finish()
                }
            }

            3 -> {
                // An obj that is not PaymentDetails becomes null here, which leaves the account
                // name and the modes text empty instead of throwing.
                val paymentDetails = (obj as? PaymentDetails)
                binding?.fieldsContainer?.visibility = View.VISIBLE
                binding?.accountTextView?.text = paymentDetails?.accountName
                // Each enabled option appends its label plus a separator; with bank and credit
                // card on, "ACH | Credit Card | " is trimmed below to "ACH | Credit Card", and
                // with none on the text stays empty.
                val paymentModes = StringBuilder()
                paymentDetails?.paymentOptions?.let {
                    if (it.isBank) {
                        paymentModes.append("ACH | ")
                    }
                }
                paymentDetails?.paymentOptions?.let {
                    if (it.isCreditCard) {
                        paymentModes.append("Credit Card | ")
                    }
                }
                paymentDetails?.paymentOptions?.let {
                    if (it.isIdeal) {
                        paymentModes.append("iDEAL | ")
                    }
                }
                val paymentModesString = paymentModes.toString().removeSuffix(" | ")
                binding?.secretwordEdittext?.text = paymentModesString

                binding?.deleteBtn?.visibility = View.VISIBLE
                // Edit payment modes is shown for every version except india; with no presenter
                // the comparison becomes null != india, so it is shown then as well.
                if (presenter?.mSharedPreference?.let { AppUtils.getVersion(it) } != Version.india) {
                    binding?.editPaymentModes?.visibility = View.VISIBLE
                }
            }

            4 -> {
                (obj as ResponseHolder).apply {
                    mActivity.handleNetworkError(errorCode, message)
                }
            }

            6 -> {
                // obj is read as a string resource id, so passing a text value instead of an Int
                // throws ClassCastException.
                Toast.makeText(
                    requireActivity(),
                    obj as Int,
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    /**
     * Hides the details and shows the spinner (code 1), then sends request 37 through the
     * presenter's controller; without a presenter nothing happens.
     */
    fun refreshData() {
        presenter?.apply {
            this.mView?.notifyView(1, null)
            this.mAPIRequestController.sendRequest(37)
        }
    }

    /**
     * Saves the setup: turns tap to pay on (request 685); its success closes the screen with the
     * configuration marked changed (notifyView 5).
     */
    fun saveSettings() {
        presenter?.apply {
            this.mView?.notifyView(1, null)
            this.mAPIRequestController.sendRequest(685)
        }
    }

    /**
     * The spinner and the details container are always switched in opposite directions, so exactly
     * one of the two is visible.
     */
    fun showProgressBar(show: Boolean) {
        if (show) {
            binding?.loadingSpinner?.root?.let {
                it.visibility = View.VISIBLE
            }
            binding?.fieldsContainer?.visibility = View.GONE
        } else {
            binding?.loadingSpinner?.root?.let {
                it.visibility = View.GONE
            }
            binding?.fieldsContainer?.visibility = View.VISIBLE
        }
    }
}
