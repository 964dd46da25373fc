package app.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import app.databinding.AddressFormBinding
import app.databinding.AddressFormBinding2
import app.databinding.AddressStatusBinding
import app.databinding.ContactFormBinding3
import app.databinding.LoadingBinding
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularAutocompleteTextView
import com.zoho.finance.views.RobotoRegularButton
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout
import database.DatabaseAccessor

/**
 * Edits the billing, shipping and dispatch addresses of a contact or transaction. Each address is a
 * form of the same nine parts (attention, two street lines, city, state, ZIP, country, fax and
 * phone); picking a country loads its states for that form. The addresses come in the "billing_address",
 * "shipping_address" and "dispatcher_address" arguments and are read back with
 * [updateBillingAddress] and [updateShippingAddress].
 */
class AddressFragment : BaseFragment(), AddressSettingsView {

    lateinit var mPresenter: AddressPresenter

    private var billingForm: AddressFormBinding? = null
    private var shippingForm: ContactFormBinding3? = null
    private var dispatcherForm: AddressFormBinding? = null
    private var progressBar: ProgressBar? = null
    private var saveButton: RobotoRegularButton? = null

    /** The billing address form. */
    fun addressFormBinding(): AddressFormBinding? = billingForm

    /** The shipping address form. */
    fun contactFormBinding(): ContactFormBinding3? = shippingForm

    /** The dispatch address form. */
    fun altAddressBinding(): AddressFormBinding? = dispatcherForm

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        content.addView(progressBar)
        content.addView(title(R.string.address_billing_title))
        billingForm = buildAddressForm(content)
        content.addView(title(R.string.address_shipping_title))
        shippingForm = buildShippingForm(content)
        content.addView(title(R.string.address_dispatch_title))
        dispatcherForm = buildAddressForm(content)
        return ScrollView(context).apply { addView(content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = AddressPresenter()
        presenter.mAPIRequestController = ZIApiController(mActivity.applicationContext)
        presenter.mAPIRequestController.setNetworkCallback(presenter)
        presenter.mSharedPreference = PreferenceUtil.getPreferences(mActivity)
        presenter.mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        @Suppress("DEPRECATION")
        arguments?.let {
            presenter.billingAddress = it.getSerializable("billing_address") as? Address
            presenter.shippingAddress = it.getSerializable("shipping_address") as? Address
            presenter.addressDraft = it.getSerializable("dispatcher_address") as? Address
            presenter.isSalesMode = it.getBoolean("is_sales")
            presenter.isPurchaseFlag = it.getBoolean("is_purchase")
            presenter.isShippingDefault = it.getBoolean("is_shipping_default")
        }
        mPresenter = presenter
        presenter.attachView(this)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ExitConfirmationCallback(this))
        showBillingAddress(presenter.billingAddress)
        showShippingAddress(presenter.shippingAddress)
        presenter.addressDraft?.let { fillForm(dispatcherForm?.let(::billingFields), it) }
        showCountries(presenter.loadCountriesFromDb())
    }

    override fun onDestroyView() {
        if (::mPresenter.isInitialized) {
            mPresenter.detachView()
        }
        billingForm = null
        shippingForm = null
        dispatcherForm = null
        super.onDestroyView()
    }

    /** Reads the shipping form into the presenter's shipping address. */
    fun updateShippingAddress() {
        val address = mPresenter.shippingAddress ?: Address().also { mPresenter.shippingAddress = it }
        readForm(shippingForm?.let(::shippingFields), address)
    }

    /** Reads the billing form into the presenter's billing address. */
    fun updateBillingAddress() {
        val address = mPresenter.billingAddress ?: Address().also { mPresenter.billingAddress = it }
        readForm(billingForm?.let(::billingFields), address)
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        showProgressBar(false)
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        saveButton?.isEnabled = enabled
    }

    override fun showBillingAddress(address: Address?) {
        fillForm(billingForm?.let(::billingFields), address)
        billingForm?.contactPersonLayout?.addressStatus?.text = address?.addressVerificationStatus
    }

    override fun showShippingAddress(address: Address?) {
        fillForm(shippingForm?.let(::shippingFields), address)
        shippingForm?.trackingInclude?.addressStatus?.text = address?.addressVerificationStatus
    }

    /** The countries are offered on each form's country field; picking one loads its states. */
    override fun showCountries(countries: ArrayList<Country>?) {
        val list = countries ?: return
        billingForm?.websiteInput?.apply {
            setAdapter(ArrayAdapter(mActivity, android.R.layout.simple_dropdown_item_1line, list))
            onItemClickListener = BillingCountrySelectListener(this@AddressFragment)
        }
        shippingForm?.billingCountryField?.apply {
            setAdapter(ArrayAdapter(mActivity, android.R.layout.simple_dropdown_item_1line, list))
            onItemClickListener = ShippingCountrySelectListener(this@AddressFragment)
        }
        dispatcherForm?.websiteInput?.apply {
            setAdapter(ArrayAdapter(mActivity, android.R.layout.simple_dropdown_item_1line, list))
            onItemClickListener = AddressCountrySelectListener(this@AddressFragment)
        }
    }

    /** The states of the picked country go to the form the flags name (no flag: shipping). */
    override fun showDetails(details: ArrayList<CommonDetails>?, firstOption: Boolean, secondOption: Boolean, thirdOption: Boolean) {
        val names = details?.mapNotNull { it.text } ?: emptyList()
        val stateField: RobotoRegularAutocompleteTextView? = when {
            thirdOption -> dispatcherForm?.countryInput
            firstOption -> billingForm?.countryInput
            secondOption -> billingForm?.countryInput
            else -> shippingForm?.shippingCountryField
        }
        stateField?.setAdapter(ArrayAdapter(mActivity, android.R.layout.simple_dropdown_item_1line, names))
        if (secondOption) {
            shippingForm?.shippingCountryField?.setAdapter(ArrayAdapter(mActivity, android.R.layout.simple_dropdown_item_1line, names))
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showProgressBar(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** While the states of a form's country load, that form's state field is disabled. */
    override fun updateOptions(firstOption: Boolean, secondOption: Boolean, thirdOption: Boolean, fourthOption: Boolean) {
        val isLoading = firstOption
        when {
            fourthOption -> dispatcherForm?.countryInput?.isEnabled = !isLoading
            secondOption || thirdOption -> billingForm?.countryInput?.isEnabled = !isLoading
            else -> shippingForm?.shippingCountryField?.isEnabled = !isLoading
        }
        if (thirdOption) {
            shippingForm?.shippingCountryField?.isEnabled = !isLoading
        }
    }

    /** The nine address parts of a form, in the order attention, street 1, street 2, city, state, ZIP, country, fax. */
    private class FormFields(val parts: List<EditText>, val phone: MobileNumWithCountryCodeLayout)

    private fun billingFields(form: AddressFormBinding) = FormFields(
        listOf(form.emailInput, form.zipInput, form.phoneInput, form.faxInput, form.countryInput, form.mobileInput, form.websiteInput, form.stateInput),
        form.countryCodeLayout,
    )

    private fun shippingFields(form: ContactFormBinding3) = FormFields(
        listOf(form.lastNameEdit, form.shippingStreetEdit, form.shippingCityEdit, form.emailEdit, form.shippingCountryField, form.notesEdit, form.billingCountryField, form.billingCityEdit),
        form.phoneLayout,
    )

    private fun fillForm(fields: FormFields?, address: Address?) {
        fields ?: return
        val values = listOf(address?.attention, address?.streetOne, address?.streetTwo, address?.city, address?.state, address?.zip, address?.country, address?.fax)
        fields.parts.forEachIndexed { index, field -> field.setText(values[index]) }
        fields.phone.getPhoneValueView().setText(address?.phone)
    }

    private fun readForm(fields: FormFields?, address: Address) {
        fields ?: return
        val values = fields.parts.map { it.text?.toString() }
        address.attention = values[0]
        address.streetOne = values[1]
        address.streetTwo = values[2]
        address.city = values[3]
        address.state = values[4]
        address.zip = values[5]
        address.country = values[6]
        address.fax = values[7]
        address.phone = fields.phone.getPhoneValueView().text?.toString()
    }

    private fun title(textRes: Int) = RobotoRegularTextView(requireContext()).apply { setText(textRes) }

    private fun editText(hint: Int) = RobotoRegularEditText(requireContext()).apply { setHint(hint) }

    private fun autocomplete(hint: Int) = RobotoRegularAutocompleteTextView(requireContext()).apply {
        setHint(hint)
        threshold = 1
    }

    private fun statusRow(): AddressStatusBinding {
        val context = requireContext()
        val row = RelativeLayout(context)
        val status = RobotoMediumTextView(context)
        val validate = RobotoMediumTextView(context).apply { visibility = View.GONE }
        row.addView(status)
        row.addView(validate)
        return AddressStatusBinding(row, status, validate)
    }

    private fun loadingRow(): LoadingBinding {
        val context = requireContext()
        val row = LinearLayout(context)
        val inner = LinearLayout(context)
        val text = RobotoRegularTextView(context)
        inner.addView(text)
        row.addView(inner)
        row.visibility = View.GONE
        return LoadingBinding(row, inner, text)
    }

    /** A billing-style form: the address parts, the phone, and its verification status row. */
    private fun buildAddressForm(parent: LinearLayout): AddressFormBinding {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val status = statusRow()
        val attention = editText(R.string.address_attention)
        val streetOne = editText(R.string.address_street_one)
        val streetTwo = editText(R.string.address_street_two)
        val city = editText(R.string.address_city)
        val state = autocomplete(R.string.address_state)
        val zip = editText(R.string.address_zip)
        val country = autocomplete(R.string.address_country)
        val fax = editText(R.string.address_fax)
        val phone = MobileNumWithCountryCodeLayout(context)
        val phoneLabel = RobotoRegularTextView(context).apply { setText(R.string.zohoinvoice_android_common_customer_phone) }
        // The binding's name and extra city fields are not parts of an address; they stay hidden.
        val name = editText(R.string.address_attention).apply { visibility = View.GONE }
        val unusedCity = editText(R.string.address_city).apply { visibility = View.GONE }
        listOf(status.root, attention, streetOne, streetTwo, city, state, zip, country, fax, phoneLabel, phone, name, unusedCity)
            .forEach { root.addView(it) }
        parent.addView(root)
        // The parts sit in the fields billingFields lists: attention in emailInput, street 1 in
        // zipInput, street 2 in phoneInput, city in faxInput, state in countryInput, ZIP in
        // mobileInput, country in websiteInput, fax in stateInput and the phone in countryCodeLayout.
        return AddressFormBinding(
            root, name, status, attention, phoneLabel, city, AddressFormBinding2(LinearLayout(context)), country,
            unusedCity, fax, phone, AddressFormBinding2(LinearLayout(context)), state, streetOne, streetTwo, zip,
        )
    }

    /** The shipping form: the same parts in [ContactFormBinding3]'s fields. */
    private fun buildShippingForm(parent: LinearLayout): ContactFormBinding3 {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val status = statusRow()
        val attention = editText(R.string.address_attention)
        val streetOne = editText(R.string.address_street_one)
        val streetTwo = editText(R.string.address_street_two)
        val city = editText(R.string.address_city)
        val state = autocomplete(R.string.address_state)
        val zip = editText(R.string.address_zip)
        val country = autocomplete(R.string.address_country)
        val fax = editText(R.string.address_fax)
        val phone = MobileNumWithCountryCodeLayout(context)
        val firstName = editText(R.string.address_attention).apply { visibility = View.GONE }
        val titleLabel = RobotoRegularTextView(context).apply { visibility = View.GONE }
        val save = RobotoRegularButton(context).apply { setText(R.string.address_save) }
        saveButton = save
        val unusedStreet = editText(R.string.address_street_one).apply { visibility = View.GONE }
        val billingLoading = loadingRow()
        val shippingLoading = loadingRow()
        listOf(status.root, attention, streetOne, streetTwo, city, state, zip, country, fax, phone, billingLoading.root, shippingLoading.root, firstName, titleLabel, unusedStreet)
            .forEach { root.addView(it) }
        parent.addView(root)
        // As shippingFields lists them: attention in lastNameEdit, street 1 in shippingStreetEdit,
        // street 2 in shippingCityEdit, city in emailEdit, state in shippingCountryField, ZIP in
        // notesEdit, country in billingCountryField, fax in billingCityEdit, phone in phoneLayout.
        return ContactFormBinding3(
            root, status, save, phone, city, titleLabel, firstName, attention,
            billingLoading, country, fax, unusedStreet,
            shippingLoading, state, streetTwo, streetOne, zip,
        )
    }
}
