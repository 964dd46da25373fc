/*
 * Fragment that builds a payment-gateway setup screen by hand. onCreateView inflates the layout,
 * looks up each required child and stores them in binding, which every other method reaches
 * through null-safe calls. onViewCreated registers the fragment as gatewayView and wires the back,
 * save and delete clicks to listener objects tagged with numeric codes. updateDisplay, reached
 * through PaymentGatewayView, sets up the web view and fills the currency spinner, and reveals
 * delete only while the presenter is editing. showProgressBar swaps the loading spinner against
 * the fields and save bar, and onDestroy clears binding and gatewayView and then detaches the
 * presenter.
 */
package app.authorize.setup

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

import app.databinding.ApiLoginBindingHolder
import app.databinding.LoadingSpinnerBinding
import app.di2.ThemedSpinnerAdapter
import gatewaybase.PaymentGatewayView
import app.listeners.ActionClickListener6
import app.listeners.ClickActionListener3
import app.listeners.ClickDispatcher10

import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularCheckBox
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.insets.InsetAwareLinearLayout

class AuthorizeSetupFragment : PaymentGatewayFragment2(), PaymentGatewayView {

    @JvmField
    var binding: ApiLoginBindingHolder? = null

    /**
     * While loading, the spinner is shown and the fields and save bar are hidden; otherwise all
     * three are reversed. Nothing changes if binding is null.
     */
    override fun showProgressBar(isLoading: Boolean) {
        if (isLoading) {
            binding?.loadingSpinner?.root?.visibility = View.VISIBLE
            binding?.fieldsContainer?.visibility = View.GONE
            binding?.saveButtonLayout?.visibility = View.GONE
        } else {
            binding?.loadingSpinner?.root?.visibility = View.GONE
            binding?.fieldsContainer?.visibility = View.VISIBLE
            binding?.saveButtonLayout?.visibility = View.VISIBLE
        }

    }

    /**
     * Both branches fill the spinner, and only the editing branch also reveals delete. With no
     * presenter, only the web view is set up.
     */
    override fun updateDisplay() {
        binding?.webViewAuthorize?.let { setupWebView(it) }

        presenter?.let { config ->
            if (config.isEditing) {
                binding?.deleteButton?.visibility = View.VISIBLE
                populateCurrencySpinner()
            } else {
                populateCurrencySpinner()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout is inflated without a parent, and its root is later cast to RelativeLayout,
        // so the layout's root must be one or a ClassCastException follows.
        val root = layoutInflater.inflate(R.layout.authorize_set_up_layout, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val apiLoginIdEdittext = requireChild<RobotoRegularEditText>(R.id.api_login_id_edittext)
        val backButton = requireChild<LinearLayout>(R.id.backBtn)
        val bankCheckbox = requireChild<RobotoRegularCheckBox>(R.id.bank_checkbox)
        val creditCardCheckbox = requireChild<RobotoRegularCheckBox>(R.id.credit_card_cb)
        val currencySpinner = requireChild<Spinner>(R.id.currency_spinner_authorize)
        val deleteButton = requireChild<LinearLayout>(R.id.deleteBtn)
        val fieldsContainer = requireChild<InsetAwareLinearLayout>(R.id.fields_container)
        // The loading spinner's LinearLayout is wrapped in LoadingSpinnerBinding so
        // showProgressBar can toggle its root.
        val loadingSpinner = requireChild<LinearLayout>(R.id.loading_spinner).let(::LoadingSpinnerBinding)
        val saveButton = requireChild<RobotoMediumTextView>(R.id.save_btn)
        val saveButtonLayout = requireChild<InsetAwareLinearLayout>(R.id.save_btn_layout)
        // The scroll view is only checked for presence and is not kept in binding.
        requireChild<ScrollView>(R.id.scroll_view)
        val secureTransactionEdittext = requireChild<RobotoRegularEditText>(R.id.secure_transaction_edittext)
        val webViewAuthorize = requireChild<WebView>(R.id.web_view_authorize)

        val layout = root as RelativeLayout
        binding = ApiLoginBindingHolder(
            root = layout,
            apiLoginIdEdittext = apiLoginIdEdittext,
            backButton = backButton,
            bankCheckbox = bankCheckbox,
            creditCardCheckbox = creditCardCheckbox,
            currencySpinner = currencySpinner,
            deleteButton = deleteButton,
            fieldsContainer = fieldsContainer,
            loadingSpinner = loadingSpinner,
            saveButton = saveButton,
            saveButtonLayout = saveButtonLayout,
            secureTransactionEdittext = secureTransactionEdittext,
            webViewAuthorize = webViewAuthorize
        )

        return layout
    }

    fun populateCurrencySpinner() {
        // The method returns without touching the spinner when the presenter, its settings or the
        // currency list is null.
        val currencies =
            presenter?.settings?.authorizeNetCurrencies
                ?: return

        // The array has one slot more than the currencies, for the hint at index 0; for example,
        // three currencies give four elements.
        val spinnerList = arrayOfNulls<String?>(currencies.size + 1)
        spinnerList[0] = getString(R.string.zohoinvoice_android_select_a_currency)

        var i = 0
        for (currency in currencies) {
            // Pre-increment writes the currencies at indexes 1 through size, after the hint.
            spinnerList[++i] = currency.currency_name_formatted
        }

        binding?.currencySpinner?.adapter =
            ThemedSpinnerAdapter(
                mActivity,
                spinnerList,
                useHintColor = true
            )
        // Selecting index 0 shows the hint rather than any currency.
        binding?.currencySpinner?.setSelection(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // View references are released after super, so later null-safe calls on binding do
        // nothing.
        binding = null
        gatewayView = null
        presenter?.detachView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is registered as the gateway view before the click listeners are attached.
        gatewayView = this
        binding?.backButton?.setOnClickListener(ActionClickListener6(this, 15))
        binding?.saveButton?.setOnClickListener(ClickActionListener3(this, 11))
        binding?.deleteButton?.setOnClickListener(ClickDispatcher10(this, 14))
    }
}
