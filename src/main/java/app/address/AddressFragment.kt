/*
 * Builds in code a scrolling column of three address forms (billing, shipping, dispatch), an
 * address preview and Save controls, and drives them through an AddressPresenter that
 * onViewCreated creates from the fragment's arguments. The presenter answers through the
 * AddressSettingsView methods: forms are filled, country lists offered, state lists filled or
 * their fields toggled, progress and errors shown. Values pass between the views and Address
 * objects through FormFields, whose fixed part order both fillForm and readForm rely on. The form
 * bindings exist only from onCreateView to onDestroyView, and onViewCreated needs them built
 * before it fills them.
 */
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
import app.databinding.AddressFragmentBinding
import app.databinding.AddressFormBinding2
import app.databinding.AddressPreviewBinding
import app.databinding.AddressStatusBinding
import databinding.ContactDetailsView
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
import ui.listeners.ClickDispatcher

/**
 * Edits the billing, shipping and dispatch addresses of a contact or transaction. Each address is a
 * form of the same nine parts (attention, two street lines, city, state, ZIP, country, fax and
 * phone); picking a country loads its states for that form. The addresses come in the "billing_address",
 * "shipping_address" and "dispatcher_address" arguments and are read back with
 * [updateBillingAddress] and [updateShippingAddress].
 */
class AddressFragment : BaseFragment(), AddressSettingsView {

    /**
     * Set only in onViewCreated. updateShippingAddress and updateBillingAddress read it directly
     * and so throw if called before then, while onDestroyView checks isInitialized first.
     */
    lateinit var mPresenter: AddressPresenter

    /** The billing address form. */
    var addressFormBinding: AddressFormBinding? = null
        private set
    /**
     * Cleared in onDestroyView together with the billing form. Outside code reaches them read-only
     * through contactFormBinding and getDispatcherBinding.
     */
    private var shippingForm: AddressFormBinding? = null
    private var dispatcherForm: AddressFormBinding? = null

    /** The address as it will be saved, filled on tapping the preview title (see [ClickDispatcher] action 14). */
    var addressDetailsBinding: AddressPreviewBinding? = null
        private set
    /**
     * Created hidden in onCreateView. Only showProgressBar and setSaveEnabled change them.
     */
    private var progressBar: ProgressBar? = null
    private var saveButton: RobotoRegularButton? = null

    /** The contact's details block with the content under it, while the view exists. */
    @JvmField
    var contactDetailsView: ContactDetailsView? = null

    /** The screen's view (its scroll view and the forms' column in it), null while there is no view. */
    val binding: AddressFragmentBinding?
        get() = (view as? ScrollView)?.let { root -> (root.getChildAt(0) as? LinearLayout)?.let { AddressFragmentBinding(root, it) } }

    /** The shipping address form. */
    fun contactFormBinding(): AddressFormBinding? = shippingForm

    /** The dispatch address form. */
    fun getDispatcherBinding(): AddressFormBinding? = dispatcherForm

    /**
     * The order of the addView calls is the order on screen: toolbar, progress bar, the three
     * titled forms, the preview title and preview, then the Save button. The column goes inside a
     * ScrollView as its only child, which is exactly the shape the binding getter unwraps.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // The title bar's Save (menu item 0) reads the forms and hands the addresses back (MenuClickListener).
        val toolbar = androidx.appcompat.widget.Toolbar(context)
        // Item id 0 is also the id the Save button looks up with findItem(0), so the two must stay
        // equal.
        toolbar.menu.add(0, 0, 0, R.string.address_save).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
        toolbar.setOnMenuItemClickListener(app.listeners.MenuClickListener(this, 1))
        content.addView(toolbar)
        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        content.addView(progressBar)
        content.addView(title(R.string.address_billing_title))
        addressFormBinding = buildAddressForm(content)
        content.addView(title(R.string.address_shipping_title))
        shippingForm = buildAddressForm(content)
        content.addView(title(R.string.address_dispatch_title))
        dispatcherForm = buildAddressForm(content)
        // The preview is inflated with attachToParent true, so it lands directly under this title
        // inside the column.
        content.addView(title(R.string.address_preview).apply { setOnClickListener(ClickDispatcher(this@AddressFragment, 14)) })
        addressDetailsBinding = AddressPreviewBinding.inflate(inflater, content, true)
        saveButton = RobotoRegularButton(context).apply {
            setText(R.string.address_save)
            // The button has no save logic of its own. It finds the toolbar's Save item and passes
            // it to a new MenuClickListener of the same kind 1, so both controls run one save
            // path. If the item were missing, the tap would do nothing.
            setOnClickListener { toolbar.menu.findItem(0)?.let { app.listeners.MenuClickListener(this@AddressFragment, 1).onMenuItemClick(it) } }
        }
        content.addView(saveButton)
        return ScrollView(context).apply { addView(content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller's network callback is the presenter itself, so responses reach it.
        // Preferences and the database accessor are set before attachView, so the presenter calls
        // later in this method can use them.
        val presenter = AddressPresenter()
        presenter.mAPIRequestController = ZIApiController(mActivity.applicationContext)
        presenter.mAPIRequestController.setNetworkCallback(presenter)
        presenter.mSharedPreference = PreferenceUtil.getPreferences(mActivity)
        presenter.mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        // Missing arguments leave the presenter's own defaults. Absent booleans read as false, and
        // a value of another type gives null through the safe casts.
        @Suppress("DEPRECATION")
        arguments?.let {
            presenter.billingAddress = it.getSerializable("billing_address") as? Address
            presenter.shippingAddress = it.getSerializable("shipping_address") as? Address
            presenter.dispatcherAddress = it.getSerializable("dispatcher_address") as? Address
            presenter.addressType = it.getString("address_type")
            presenter.contactId = it.getString("contact_id")
            presenter.isFromContact = it.getBoolean("is_from_contact")
            // The "is_tax_automation_applicable" argument is what makes the country mandatory.
            presenter.isCountryMandatory = it.getBoolean("is_tax_automation_applicable")
            presenter.isSalesMode = it.getBoolean("is_sales")
            presenter.isPurchaseFlag = it.getBoolean("is_purchase")
            presenter.isShippingDefault = it.getBoolean("is_shipping_default")
        }
        // Assigned before attachView and before any form is filled, so everything reached from
        // here on finds mPresenter set.
        mPresenter = presenter
        presenter.attachView(this)
        // The building number and the district are asked only where the organisation uses them.
        val buildingNumberVisibility = if (presenter.isBuildingNumberFieldSupported()) View.VISIBLE else View.GONE
        // listOfNotNull skips any form that was not built. The same visibility applies to all
        // three forms.
        listOfNotNull(addressFormBinding, shippingForm, dispatcherForm).forEach {
            it.additionalNumber.visibility = buildingNumberVisibility
            it.district.visibility = buildingNumberVisibility
        }

        // Registered with viewLifecycleOwner, so the back-press callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ExitConfirmationCallback(this))
        showBillingAddress(presenter.billingAddress)
        showShippingAddress(presenter.shippingAddress)
        // The view has no show method for the dispatch address, so its form is filled here
        // directly. A null dispatch address leaves that form as built, while a null billing or
        // shipping address still goes through fillForm and blanks every part.
        presenter.dispatcherAddress?.let { fillForm(dispatcherForm?.let(::formFields), it) }
        // Countries come synchronously from the local database. A null list leaves the country
        // fields without suggestions.
        showCountries(presenter.loadCountriesFromDb())
    }

    /**
     * Detaches only if onViewCreated ran. The form and preview references are dropped so they do
     * not outlive the view.
     */
    override fun onDestroyView() {
        if (::mPresenter.isInitialized) {
            mPresenter.detachView()
        }
        addressFormBinding = null
        shippingForm = null
        dispatcherForm = null
        addressDetailsBinding = null
        contactDetailsView = null
        super.onDestroyView()
    }

    /** Reads the shipping form into the presenter's shipping address. */
    fun updateShippingAddress() {
        // With no shipping address yet, a new Address is stored on the presenter first, so the
        // values read are kept. readForm then overwrites every field: an empty field gives "", not
        // null.
        val address = mPresenter.shippingAddress ?: Address().also { mPresenter.shippingAddress = it }
        readForm(shippingForm?.let(::formFields), address)
    }

    /** Reads the billing form into the presenter's billing address. */
    fun updateBillingAddress() {
        // Same as the shipping read-back, but for the billing form and the presenter's billing
        // address.
        val address = mPresenter.billingAddress ?: Address().also { mPresenter.billingAddress = it }
        readForm(addressFormBinding?.let(::formFields), address)
    }

    /**
     * The progress bar is hidden before the activity handles the error, so a failed request does
     * not leave it spinning.
     */
    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        showProgressBar(false)
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        saveButton?.isEnabled = enabled
    }

    override fun showBillingAddress(address: Address?) {
        fillForm(addressFormBinding?.let(::formFields), address)
        addressFormBinding?.contactPersonLayout?.addressStatus?.text = address?.addressVerificationStatus
    }

    override fun showShippingAddress(address: Address?) {
        fillForm(shippingForm?.let(::formFields), address)
        shippingForm?.contactPersonLayout?.addressStatus?.text = address?.addressVerificationStatus
    }

    /** The countries are offered on each form's country field; picking one loads its states. */
    override fun showCountries(countries: ArrayList<Country>?) {
        // Each form gets its own adapter over the same list, plus a listener class that tells the
        // forms apart when their states are loaded.
        val list = countries ?: return
        addressFormBinding?.country?.apply {
            setAdapter(ArrayAdapter(mActivity, android.R.layout.simple_dropdown_item_1line, list))
            onItemClickListener = BillingCountrySelectListener(this@AddressFragment)
        }
        shippingForm?.country?.apply {
            setAdapter(ArrayAdapter(mActivity, android.R.layout.simple_dropdown_item_1line, list))
            onItemClickListener = ShippingCountrySelectListener(this@AddressFragment)
        }
        dispatcherForm?.country?.apply {
            setAdapter(ArrayAdapter(mActivity, android.R.layout.simple_dropdown_item_1line, list))
            onItemClickListener = AddressCountrySelectListener(this@AddressFragment)
        }
    }

    /** The states of the picked country go to the form the flags name (no flag: shipping). */
    override fun showDetails(details: ArrayList<CommonDetails>?, firstOption: Boolean, secondOption: Boolean, thirdOption: Boolean) {
        // Entries with null text are dropped. Null details give an empty list, which leaves the
        // field with no suggestions.
        val names = details?.mapNotNull { it.text } ?: emptyList()
        // thirdOption wins over the others, and firstOption and secondOption both pick billing.
        // For example, (false, true, false) fills billing here and shipping below, while (true,
        // false, true) fills only dispatch.
        val stateField: RobotoRegularAutocompleteTextView? = when {
            thirdOption -> dispatcherForm?.state
            firstOption -> addressFormBinding?.state
            secondOption -> addressFormBinding?.state
            else -> shippingForm?.state
        }
        stateField?.setAdapter(ArrayAdapter(mActivity, android.R.layout.simple_dropdown_item_1line, names))
        if (secondOption) {
            shippingForm?.state?.setAdapter(ArrayAdapter(mActivity, android.R.layout.simple_dropdown_item_1line, names))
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
        // firstOption is the loading flag; the other three only choose the form. For example,
        // (true, false, true, false) disables the billing and shipping state fields, and the same
        // call with false re-enables both.
        val isLoading = firstOption
        when {
            fourthOption -> dispatcherForm?.state?.isEnabled = !isLoading
            secondOption || thirdOption -> addressFormBinding?.state?.isEnabled = !isLoading
            else -> shippingForm?.state?.isEnabled = !isLoading
        }
        if (thirdOption) {
            shippingForm?.state?.isEnabled = !isLoading
        }
    }

    /** The address parts of a form, in the order attention, street 1, street 2, city, state, ZIP, country, fax, building number, district. */
    private class FormFields(val parts: List<EditText>, val phone: MobileNumWithCountryCodeLayout, val companyName: EditText)

    /**
     * This list order is the index contract with fillForm and readForm: building number is index 8
     * and district is index 9. Inserting a field means changing all three together.
     */
    private fun formFields(form: AddressFormBinding) = FormFields(
        listOf(form.attention, form.streetOne, form.streetTwo, form.city, form.state, form.zip, form.country, form.fax, form.additionalNumber, form.district),
        form.phone,
        form.companyName,
    )

    private fun fillForm(fields: FormFields?, address: Address?) {
        fields ?: return
        /**
         * A null address gives ten nulls, so setText(null) blanks every part, the phone and the
         * company name.
         */
        val values = listOf(address?.attention, address?.streetOne, address?.streetTwo, address?.city, address?.state, address?.zip, address?.country, address?.fax, address?.additionalNumber, address?.district)
        /**
         * values and parts both hold ten entries, so each index lines up.
         */
        fields.parts.forEachIndexed { index, field -> field.setText(values[index]) }
        fields.phone.getPhoneValueView().setText(address?.phone)
        fields.companyName.setText(address?.companyName)
    }

    private fun readForm(fields: FormFields?, address: Address) {
        fields ?: return
        // An EditText's text is not expected to be null, so a blank field reads as "".
        val values = fields.parts.map { it.text?.toString() }
        address.attention = values[0]
        address.streetOne = values[1]
        address.streetTwo = values[2]
        address.city = values[3]
        address.state = values[4]
        address.zip = values[5]
        address.country = values[6]
        address.fax = values[7]
        address.additionalNumber = values[8]
        address.district = values[9]
        address.phone = fields.phone.getPhoneValueView().text?.toString()
        address.companyName = fields.companyName.text?.toString()
    }

    private fun title(textRes: Int) = RobotoRegularTextView(requireContext()).apply { setText(textRes) }

    private fun editText(hint: Int) = RobotoRegularEditText(requireContext()).apply { setHint(hint) }

    private fun autocomplete(hint: Int) = RobotoRegularAutocompleteTextView(requireContext()).apply {
        setHint(hint)
        // Suggestions start after one typed character.
        threshold = 1
    }

    private fun statusRow(): AddressStatusBinding {
        val context = requireContext()
        val row = RelativeLayout(context)
        val status = RobotoMediumTextView(context)
        // The validate view starts hidden. The status view is the addressStatus that
        // showBillingAddress and showShippingAddress fill with the verification status.
        val validate = RobotoMediumTextView(context).apply { visibility = View.GONE }
        row.addView(status)
        row.addView(validate)
        return AddressStatusBinding(row, status, validate)
    }

    /** An address form (billing, shipping or dispatch): the address parts, the phone, and its verification status row. */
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
        val additionalNumber = editText(R.string.address_additional_number)
        val district = editText(R.string.address_district)
        val phone = MobileNumWithCountryCodeLayout(context)
        val phoneLabel = RobotoRegularTextView(context).apply { setText(R.string.zohoinvoice_android_common_customer_phone) }
        val name = editText(R.string.company_name)
        // The binding's extra city field is not part of an address; it stays hidden.
        val unusedCity = editText(R.string.address_city).apply { visibility = View.GONE }
        // This list sets only the on-screen order (company name second, building number and
        // district right after the street lines). It is independent of the FormFields order used
        // to read and write values.
        listOf(status.root, attention, name, streetOne, streetTwo, additionalNumber, district, city, state, zip, country, fax, phoneLabel, phone, unusedCity)
            .forEach { root.addView(it) }
        parent.addView(root)
        // The binding's constructor takes views by position. The two AddressFormBinding2 values
        // wrap new LinearLayouts that are never added to root, so they are not shown.
        return AddressFormBinding(
            root, name, status, attention, phoneLabel, city, AddressFormBinding2(LinearLayout(context)), country,
            unusedCity, fax, phone, AddressFormBinding2(LinearLayout(context)), state, streetOne, streetTwo, zip, additionalNumber, district,
        )
    }
}
