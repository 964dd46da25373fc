/*
 * Builds a payment gateway setup form and keeps it in step with a presenter. onCreateView inflates
 * the layout and collects each required child into a binding, throwing with the first absent id.
 * onViewCreated registers the fragment as gatewayView and wires three taps to save, back and
 * delete. updateDisplay shows or hides the footer by edit mode, restores the saved identifier and
 * lists the deposit accounts in a spinner. showProgressBar toggles between loading and form.
 * onDestroyView clears the binding and registration and detaches the presenter.
 */
package app.authorize.setup

import app.di2.ThemedSpinnerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import app.databinding.FormWithWebViewBinding
import app.databinding.LoadingSpinnerBinding
import gatewaybase.PaymentGatewayView

/**
 * The presenter and the web view set-up come from PaymentGatewayFragment2. This class supplies the
 * views and the tap wiring.
 */
class PaytmSetupFragment : PaymentGatewayFragment2(), PaymentGatewayView {

    /**
     * Null before onCreateView and after onDestroyView. Every access uses a safe call, so calls
     * made then do nothing.
     */
    var binding: FormWithWebViewBinding? = null

    /**
     * Sets footerLayout's visibility both ways, unlike a show-only toggle. The account spinner is
     * rebuilt afterwards whatever the mode.
     */
    override fun updateDisplay() {
        binding?.webView?.let { this.setupWebView(it) }
        if (presenter?.isEditing == true) {
            binding?.footerLayout?.visibility = View.VISIBLE
            // If config is null in edit mode, nameInput keeps whatever text it already had.
            presenter?.config?.let { config ->
                binding?.nameInput?.setText(config.identifier)
            }
        }
        else {
            binding?.footerLayout?.visibility = View.GONE
        }
        // One prompt slot plus one per deposit account. With two accounts the adapter gets three
        // strings and position 1 is the first account. A null list leaves the spinner untouched.
        presenter?.settings?.depositToAccounts?.let { paymentAccounts ->
            val accountNamesList = arrayOfNulls<String>(paymentAccounts.size + 1)
            accountNamesList[0] = getString(R.string.zb_mpesa_select_bank)
            for ((index, payment) in paymentAccounts.withIndex()) {
                accountNamesList[index + 1] = payment.account_name
            }
            binding?.taxSpinner?.adapter = ThemedSpinnerAdapter(
                mActivity, accountNamesList, true
            )
            // Position 0 is the prompt, so each refresh resets the spinner and discards a choice
            // made before.
            binding?.taxSpinner?.setSelection(0)

        }
    }

    /**
     * True shows the toolbar root and hides both inset layouts; false reverses all three.
     */
    override fun showProgressBar(show: Boolean) {
        if(show) {
            binding?.toolbar?.root?.visibility = View.VISIBLE
            binding?.insetLayout?.visibility = View.GONE
            binding?.bottomInsetLayout?.visibility = View.GONE
        } else {
            binding?.toolbar?.root?.visibility = View.GONE
            binding?.insetLayout?.visibility = View.VISIBLE
            binding?.bottomInsetLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the fragment's layoutInflater property rather than the inflater parameter, and passes
     * no parent. The framework attaches the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.paytm_set_up_layout, null, false)
        // Looks up every required child view; the id of the first missing one is reported
        var missingId = R.id.backBtn
        val backBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.backBtn)
        if (backBtn != null) {
            // missingId is set before each lookup. So if the account spinner is missing, the error
            // names bankAccount_spinner_paytm.
            missingId = R.id.bankAccount_spinner_paytm
            val bankAccountSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.bankAccount_spinner_paytm)
            if (bankAccountSpinner != null) {
                missingId = R.id.deleteBtn
                val deleteBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.deleteBtn)
                if (deleteBtn != null) {
                    missingId = R.id.fields_container
                    val fieldsContainer =
                        ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.fields_container)
                    if (fieldsContainer != null) {
                        missingId = R.id.loading_spinner
                        val loadingSpinnerView = ViewBindings.findChildViewById<View>(view, R.id.loading_spinner)
                        if (loadingSpinnerView != null) {
                            // The included loading layout's root must be a LinearLayout, or this
                            // cast throws ClassCastException.
                            val loadingSpinner = LoadingSpinnerBinding(loadingSpinnerView as LinearLayout)
                            missingId = R.id.merchant_id_edittext
                            val merchantIdEditText =
                                ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.merchant_id_edittext)
                            if (merchantIdEditText != null) {
                                missingId = R.id.merchant_key_edittext
                                val merchantKeyEditText =
                                    ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.merchant_key_edittext)
                                if (merchantKeyEditText != null) {
                                    missingId = R.id.save_btn
                                    val saveBtn =
                                        ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.save_btn)
                                    if (saveBtn != null) {
                                        missingId = R.id.save_btn_layout
                                        val saveBtnLayout = ViewBindings.findChildViewById<InsetAwareLinearLayout>(
                                            view,
                                            R.id.save_btn_layout
                                        )
                                        if (saveBtnLayout != null) {
                                            missingId = R.id.scroll_view
                                            // The scroll view must exist but is not kept.
                                            if (ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view) != null) {
                                                missingId = R.id.web_view_paytm
                                                val webView =
                                                    ViewBindings.findChildViewById<WebView>(view, R.id.web_view_paytm)
                                                if (webView != null) {
                                                    // The root must be a RelativeLayout. binding is
                                                    // assigned only once all eleven views were found.
                                                    val root = view as RelativeLayout
                                                    // The arguments are positional, and the two merchant
                                                    // edit texts share a type. Swapping them would still
                                                    // compile and would bind each to the other's field.
                                                    binding = FormWithWebViewBinding(
                                                        webView, backBtn, deleteBtn, root, bankAccountSpinner,
                                                        loadingSpinner, saveBtn, merchantIdEditText, merchantKeyEditText,
                                                        fieldsContainer, saveBtnLayout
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
            }
        }
        // Reached only after a failed lookup. The message carries the full package:id/name form of
        // the last id tried.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs the base teardown first, then drops the views and the registration, and detaches the
     * presenter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        gatewayView = null
        presenter?.detachView()
    }

    /**
     * titleText triggers save, headerLayout triggers the activity's back handling, and
     * footerLayout triggers delete. footerLayout is the view updateDisplay shows only in edit
     * mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gatewayView = this
        binding?.titleText?.setOnClickListener {
            presenter?.saveVoucherClicked()
        }
        binding?.headerLayout?.setOnClickListener {
            paymentGatewayActivity?.onBackPressed()
        }
        binding?.footerLayout?.setOnClickListener {
            presenter?.onDeleteClicked()
        }
    }

    /**
     * The set-up button: the merchant id and key checked, the configuration filled and saved, as the list listener's branch for this screen does (the sibling
     * setup screens' save works the same way).
     */
    fun onSetupClicked() {
        // requireView throws IllegalStateException if the fragment currently has no view.
        com.zoho.invoice.modules.common.list.ListClickListener(this, 12).onClick(requireView())
    }
}
