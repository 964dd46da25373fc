/*
 * Builds a payment gateway setup form and connects it to a presenter through a binding it
 * assembles by hand. onCreateView inflates the layout and looks up each required child, starting
 * with the account field, and throws with the first absent id. onViewCreated registers the
 * fragment as gatewayView and wires save, back and delete. updateDisplay reveals the delete
 * container in edit mode and lists the deposit accounts. showProgressBar toggles between loading
 * and form. onDestroyView clears the registration and the binding.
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
import app.databinding.AddItemFormBinding
import app.databinding.LoadingSpinnerBinding
import gatewaybase.PaymentGatewayView

/**
 * Its views are found in onCreateView, and its data and actions go through the inherited
 * presenter.
 */
class TwoCheckoutSetupFragment : PaymentGatewayFragment2(), PaymentGatewayView {

    /**
     * Null outside the window from onCreateView to onDestroyView. Safe calls make every use a
     * no-op then.
     */
    var binding: AddItemFormBinding? = null

    /**
     * Everything after the web view set-up runs only when a presenter exists. taxContainer is made
     * visible in edit mode and otherwise left as the layout set it.
     */
    override fun updateDisplay() {
        binding?.webView?.let { this.setupWebView(it) }
        presenter?.let {
            if (it.isEditing) {
                binding?.taxContainer?.visibility = View.VISIBLE
            }
            it.settings?.depositToAccounts?.let { paymentAccounts ->
                val accountNamesList = arrayOfNulls<String>(paymentAccounts.size + 1)
                accountNamesList[0] = getString(R.string.zb_mpesa_select_bank)
                for ((index, payment) in paymentAccounts.withIndex()) {
                    accountNamesList[index + 1] = payment.account_name
                }
                binding?.unitSpinner?.adapter = ThemedSpinnerAdapter(
                    mActivity, accountNamesList, true
                )
                // Each refresh resets the selection to the prompt.
                binding?.unitSpinner?.setSelection(0)

            }
        }
    }

    /**
     * True shows the toolbar root and hides the discount and notes layouts; false reverses all
     * three.
     */
    override fun showProgressBar(show: Boolean) {
        if(show) {
            binding?.includedToolbar?.root?.visibility = View.VISIBLE
            binding?.discountLayout?.visibility = View.GONE
            binding?.notesLayout?.visibility = View.GONE
        } else {
            binding?.includedToolbar?.root?.visibility = View.GONE
            binding?.discountLayout?.visibility = View.VISIBLE
            binding?.notesLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Inflates through the fragment's layoutInflater with no parent, so the inflater and container
     * parameters go unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.two_checkout_set_up_layout, null, false)
        // Looks up every required child view; the id of the first missing one is reported
        var missingId = R.id.account_edit_text
        // The account field is looked up first, so if it is absent the message names
        // account_edit_text whatever else is missing.
        val accountEditText = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.account_edit_text)
        if (accountEditText != null) {
            missingId = R.id.backBtn
            val backBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.backBtn)
            if (backBtn != null) {
                // This reuses the bankAccount_spinner_paytm id, so this layout must declare a
                // Spinner under that name.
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
                                // The included loading layout must have a LinearLayout root, or
                                // this cast throws ClassCastException.
                                val loadingSpinner = LoadingSpinnerBinding(loadingSpinnerView as LinearLayout)
                                missingId = R.id.save_btn
                                val saveBtn = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.save_btn)
                                if (saveBtn != null) {
                                    missingId = R.id.save_btn_layout
                                    val saveBtnLayout =
                                        ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.save_btn_layout)
                                    if (saveBtnLayout != null) {
                                        missingId = R.id.scroll_view
                                        // Presence of the scroll view is required, but it is not
                                        // passed on.
                                        if (ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view) != null) {
                                            missingId = R.id.secretword_edittext
                                            val secretWordEditText = ViewBindings.findChildViewById<RobotoRegularEditText>(
                                                view,
                                                R.id.secretword_edittext
                                            )
                                            if (secretWordEditText != null) {
                                                missingId = R.id.web_view_checkout
                                                val webView =
                                                    ViewBindings.findChildViewById<WebView>(view, R.id.web_view_checkout)
                                                if (webView != null) {
                                                    // The root must be a RelativeLayout. binding is set
                                                    // only after every lookup succeeded.
                                                    val root = view as RelativeLayout
                                                    // Arguments go by position. The account and secret
                                                    // word edit texts share a type, so swapping them
                                                    // would compile and misbind both.
                                                    binding = AddItemFormBinding(
                                                        webView, backBtn, deleteBtn, root, bankAccountSpinner,
                                                        loadingSpinner, saveBtn, accountEditText, secretWordEditText,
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
     * After the base teardown, only the two references are cleared: gatewayView first, then
     * binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        gatewayView = null
        binding = null
    }

    /**
     * titleText triggers save, itemsContainer triggers the activity's back handling, and
     * taxContainer triggers delete. taxContainer is the view updateDisplay reveals in edit mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gatewayView = this
        binding?.titleText?.setOnClickListener {
            presenter?.saveVoucherClicked()
        }
        binding?.itemsContainer?.setOnClickListener {
            paymentGatewayActivity?.onBackPressed()
        }
        binding?.taxContainer?.setOnClickListener {
            presenter?.onDeleteClicked()
        }
    }

    /**
     * The save button: the form's checks, its filling of the gateway configuration and the save
     * are the screen listener's kind 14, as the sibling setup screens' save.
     */
    fun onButtonClick() {
        // This passes the fragment's view property, which is null before onCreateView and after
        // onDestroyView. Unlike requireView, reading it does not throw.
        app.listeners2.ScreenClickListener(this, 14).onClick(view)
    }

}
