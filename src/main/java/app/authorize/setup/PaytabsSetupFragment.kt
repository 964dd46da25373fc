/*
 * Builds a payment gateway setup form whose child views are gathered by hand into one binding
 * object, with a presenter supplying the data and taking the actions. onCreateView inflates the
 * layout and checks each required child, throwing with the name of the first absent one.
 * onViewCreated then registers the fragment as gatewayView and wires the save, back and delete
 * taps. updateDisplay and showProgressBar refresh the form from the presenter's state.
 * onDestroyView undoes the registration, drops the binding and detaches the presenter, so the next
 * onCreateView starts the cycle again.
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
import app.databinding.LoadingSpinnerBinding
import app.databinding.PaytabsSetupBinding
import gatewaybase.PaymentGatewayView

/**
 * Setup screen for the Paytabs gateway. Its binding is built by hand in onCreateView and released
 * in onDestroyView.
 */
class PaytabsSetupFragment : PaymentGatewayFragment2(), PaymentGatewayView {

    /**
     * This is null before onCreateView and after onDestroyView. Every use goes through a safe call, so
     * calls outside that window do nothing.
     */
    var binding: PaytabsSetupBinding? = null

    /**
     * Fills the country spinner from the presenter's settings, with a prompt at position 0, so
     * spinner position p maps to list element p - 1. If the presenter, its settings or the list is
     * null, nothing changes and any earlier adapter stays in place.
     */
    fun populateCurrencies() {
        presenter?.settings?.paytabs2Countries?.let { paytabsCountries ->
            val countryNamesList = arrayOfNulls<String>(paytabsCountries.size + 1)
            countryNamesList[0] = getString(R.string.zohoinvoice_android_select_a_currency)
            // With three entries, element 0 lands at index 1 and element 2 lands at index 3,
            // giving the adapter four strings.
            for ((index, currencyCode) in paytabsCountries.withIndex()) {
                countryNamesList[index + 1] = currencyCode.country
            }
            // A new adapter replaces the old one on each call, so repeated calls rebuild the list
            // rather than appending to it.
            binding?.countrySpinner?.adapter = ThemedSpinnerAdapter(
                mActivity, countryNamesList, true
            )
            // Selecting 0 shows the prompt, so each refresh clears any choice made earlier.
            binding?.countrySpinner?.setSelection(0)
        }
    }

    /**
     * Sets up the web view through the base class, reveals the delete control in edit mode, then
     * refills the spinner. The delete control is only ever made visible here; when not editing,
     * its visibility stays as the layout set it.
     */
    override fun updateDisplay() {
        binding?.webView?.let { this.setupWebView(it) }
        presenter?.let {
            if (it.isEditing) {
                binding?.deleteBtn?.visibility = View.VISIBLE

            }
        }
        populateCurrencies()

    }

    /**
     * Swaps between the loading indicator and the form: true hides the fields and the save bar and
     * shows the spinner, false reverses all three.
     */
    override fun showProgressBar(show: Boolean) {
        if(show) {
            binding?.loadingSpinner?.root?.visibility = View.VISIBLE
            binding?.fieldsContainer?.visibility = View.GONE
            binding?.saveBtnLayout?.visibility = View.GONE
        } else {
            binding?.loadingSpinner?.root?.visibility = View.GONE
            binding?.fieldsContainer?.visibility = View.VISIBLE
            binding?.saveBtnLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent, so the inflater and container
     * parameters go unused. The fragment framework attaches the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.paytabs_set_up_layout, null, false)
        // Looks up every required child view; the id of the first missing one is reported
        var missingId = R.id.backBtn
        val backBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.backBtn)
        if (backBtn != null) {
            // missingId is advanced just before each lookup, so it always holds the id being
            // searched when a lookup fails. If only the spinner is absent, the error names
            // country_spinner_paytabs.
            missingId = R.id.country_spinner_paytabs
            val countrySpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.country_spinner_paytabs)
            if (countrySpinner != null) {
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
                            // The included loading layout must have a LinearLayout root; otherwise
                            // this cast throws ClassCastException instead of the missing-view
                            // error.
                            val loadingSpinner = LoadingSpinnerBinding(loadingSpinnerView as LinearLayout)
                            missingId = R.id.profile_id_edit_text
                            val profileIdEditText =
                                ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.profile_id_edit_text)
                            if (profileIdEditText != null) {
                                missingId = R.id.save_btn
                                val saveBtn = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.save_btn)
                                if (saveBtn != null) {
                                    missingId = R.id.save_btn_layout
                                    val saveBtnLayout =
                                        ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.save_btn_layout)
                                    if (saveBtnLayout != null) {
                                        missingId = R.id.scroll_view
                                        // The scroll view is only checked for presence; it is not
                                        // handed to the binding.
                                        if (ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view) != null) {
                                            missingId = R.id.server_key_edittext
                                            val serverKeyEditText = ViewBindings.findChildViewById<RobotoRegularEditText>(
                                                view,
                                                R.id.server_key_edittext
                                            )
                                            if (serverKeyEditText != null) {
                                                missingId = R.id.web_view_paytabs
                                                val webView =
                                                    ViewBindings.findChildViewById<WebView>(view, R.id.web_view_paytabs)
                                                if (webView != null) {
                                                    // The layout's root must be a RelativeLayout for
                                                    // this cast. Because binding is assigned only after
                                                    // every lookup succeeded, a partly filled binding is
                                                    // never stored.
                                                    val root = view as RelativeLayout
                                                    // The constructor takes its arguments by position.
                                                    // The two edit texts have the same type, so swapping
                                                    // them would still compile and would bind each to
                                                    // the other's field.
                                                    binding = PaytabsSetupBinding(
                                                        webView, backBtn, deleteBtn, root, countrySpinner,
                                                        loadingSpinner, saveBtn, profileIdEditText, serverKeyEditText,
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
        // Reached only when some lookup returned null. getResourceName yields the
        // package:type/entry form, for example ending in id/web_view_paytabs when only the web
        // view is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs the base teardown first, then clears the registration and the views, and detaches the
     * presenter. gatewayView is set again only in the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        gatewayView = null
        presenter?.detachView()
    }

    /**
     * This runs after onCreateView has returned, so binding is already set when the listeners are
     * attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gatewayView = this
        binding?.saveBtn?.setOnClickListener { 
            presenter?.saveVoucherClicked()
        }
        binding?.backBtn?.setOnClickListener {
            // Back goes through the host activity's back handling, not the presenter.
            paymentGatewayActivity?.onBackPressed()
        }
        binding?.deleteBtn?.setOnClickListener {
            presenter?.onDeleteClicked()
        }
    }

    /**
     * The set-up button: the profile id, server key and country checked, the configuration filled and saved, as the checkout click dispatcher's branch for this screen does (the sibling
     * setup screens' save works the same way).
     */
    fun onSetupClicked() {
        // requireView throws IllegalStateException if this is called while the fragment has no
        // view, such as before onCreateView or after onDestroyView.
        checkout.ui.ViewClickDispatcher(this, 14).onClick(requireView())
    }
}
