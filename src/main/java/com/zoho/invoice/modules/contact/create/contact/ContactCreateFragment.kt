package com.zoho.invoice.modules.contact.create.contact

import com.zoho.invoice.modules.common.metafields.MetaFieldsHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.constants.AppConstants
import app.databinding.ContactAddress
import app.databinding.ContactBindings
import app.listeners.MultiClickListener
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.handler.dialog.TransactionNumberDialog
import database.DatabaseAccessor
import com.zoho.invoice.model.list.BaseContactsList
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.common.metafields.MetaFieldInputGroup
import com.zoho.invoice.modules.common.metafields.MetaFieldValues
import com.zoho.invoice.util.DialogUtils
import contactimport.ContactDataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The contact create/edit screen: the form in [ContactBindings], the contact held by
 * [ContactPresenter]. Contact persons and addresses are edited on their own screens, whose results
 * come back through the launchers below.
 */
class ContactCreateFragment : BaseFragment(), ContactCreateView, TransactionNumberDialog.NumberCallback {

    lateinit var mPresenter: ContactPresenter

    /** The form; null outside the view's lifetime. */
    var contactBindings: ContactBindings? = null

    /** The form's meta fields; null outside the view's lifetime. */
    var metaFieldsHelper: MetaFieldsHelper? = null

    /** Request code the details screen of a duplicate contact is opened with. */
    val contactDetailsRequestCode = 45

    /** The form's binding; null outside the view's lifetime. */
    fun getViewBinding(): ContactBindings? = contactBindings

    /**
     * The prefix and next number of this kind of contact's numbering, read once from the stored
     * settings of the presenter's entity type (kept as [ContactPresenter.contactSettings]). As for
     * transactions, the prefix with its placeholders replaced wins over the plain one.
     */
    fun getContactNumberDetails(): Pair<String?, String?> {
        val settings = mPresenter.contactSettings
            ?: (DatabaseAccessor(mActivity.applicationContext)
                .getObjectFromDB("transaction_settings", entityId = mPresenter.entityType) as? TransactionSettings)
                ?.also { mPresenter.contactSettings = it }
        val prefix = settings?.phReplacedPrefix?.takeIf { it.isNotEmpty() } ?: settings?.prefix_string
        return Pair(prefix, settings?.next_number)
    }

    /**
     * The numbering dialog saved: the contact takes the chosen number (prefix and number joined),
     * or none when auto numbering is ignored, and the form counts as changed.
     */
    override fun save(prefix: String, nextNumber: String, autogenerate: Boolean, ignoreAutogenerate: Boolean) {
        val number = if (ignoreAutogenerate) "" else prefix + nextNumber
        mPresenter.contactDetails?.contactNumber = number
        mPresenter.onFieldValueChanged("contact_number", number)
    }

    /** The address section's binding (address form, TDS row); null outside the view's lifetime. */
    fun getAddressBinding(): ContactAddress? = contactBindings?.contactAddress

    /** The address section of the form. */
    val contactAddress: ContactAddress?
        get() = contactBindings?.contactAddress

    private val contactPersonLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ContactPersonResultHandler(0, this).onActivityResult(it) }

    private val addressLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ContactAddressResultHandler(0, this).onActivityResult(it) }

    /** The bank account editor (LineItemActivity "add_edit_bank_account"): the account it returns is added to the contact. */
    val bankAccountLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val account = result.data?.getSerializableExtra("bankAccount") as? com.zoho.invoice.model.common.BankAccount
            if (account != null) {
                val details = mPresenter.contactDetails
                if (details != null) {
                    if (details.bank_accounts == null) details.bank_accounts = ArrayList()
                    details.bank_accounts?.add(account)
                }
                notifyBankAccountsChanged()
            }
        }
    private val contactPicker = registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        if (uri != null) lifecycleScope.launch { fillFromPhoneContact(uri) }
    }

    /** Picks a contact from the phone's contacts to fill the form (READ_CONTACTS granted). */
    fun openContactPicker() {
        contactPicker.launch(null)
    }

    private suspend fun fillFromPhoneContact(uri: android.net.Uri) {
        val loader = withContext(Dispatchers.IO) {
            val resolver = mActivity.contentResolver
            ContactDataLoader().apply {
                readContactId(resolver, uri)
                readPhoneNumbers(resolver)
                readEmailAddress(resolver)
                readPersonName(resolver)
            }
        }
        val person = loader.contactPerson
        contactBindings?.apply {
            firstName.setText(person.first_name)
            lastName.setText(person.last_name)
            email.setText(person.email)
            mobile.setPhoneValue(person.mobile)
            workPhone.setPhoneValue(person.phone)
        }
        onFieldChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ContactBindings.inflate(inflater, container, false)
        contactBindings = binding
        binding.tcsCheckBoxHelper = TcsCheckBoxHelper(this)
        binding.contactCreateHelper = ContactCreateHelper(this)
        metaFieldsHelper = MetaFieldsHelper(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        mPresenter = ContactPresenter(ZIApiController(mActivity.applicationContext), sharedPreferences, arguments)
        mPresenter.attachView(this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ContactBackPressedCallback(this))
        contactBindings?.apply {
            salutation.setOnTouchListener(ContactDropdownTouchListener(this@ContactCreateFragment))
            displayName.addTextChangedListener(DisplayNameWatcher(this@ContactCreateFragment, 0))
            displayName.onFocusChangeListener = ContactNameFocusListener(this@ContactCreateFragment)
            displayName.setOnEditorActionListener(DisplayNameEditorActionListener(this@ContactCreateFragment))
            email.addTextChangedListener(EmailTextWatcher(this@ContactCreateFragment))
            email.setOnEditorActionListener(EmailEditorActionListener(this@ContactCreateFragment))
            val mobileInput = mobile.getPhoneValueView()
            mobileInput.addTextChangedListener(MobileTextWatcher(this@ContactCreateFragment, mobile))
            mobileInput.onFocusChangeListener = MobileFocusListener(this@ContactCreateFragment)
            mobileInput.setOnEditorActionListener(MobileEditorActionListener(this@ContactCreateFragment))
            gstinEditText.addTextChangedListener(GstinTextWatcher(this@ContactCreateFragment))
            // The title bar's Save (menu item 0) saves the form through the form's menu handler.
            toolbar.menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
            toolbar.setOnMenuItemClickListener(androidx.camera.core.ListenerDispatcher(this@ContactCreateFragment, 2))
            memberFab.setOnClickListener { handleClick(it) }
            contactAddress.addressLayout.setOnClickListener { handleClick(it) }
        }
        if (mPresenter.isEditing) {
            mPresenter.loadContact()
        } else {
            refreshForm()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        contactBindings = null
        metaFieldsHelper?.fragment = null
        metaFieldsHelper = null
    }

    /** The form's clicks: the fab adds a contact person, the address section opens the address editor. */
    fun handleClick(view: View?) {
        hideKeyboardIfShown()
        when (view?.id) {
            R.id.member_fab -> {
                val intent = Intent(mActivity, LineItemActivity::class.java)
                intent.putExtra("action", "add_edit_contact_person")
                intent.putExtra("is_add_contact_person", true)
                intent.putExtra("entity", mPresenter.entityType)
                contactPersonLauncher.launch(intent)
            }
            R.id.address_layout -> {
                val intent = Intent(mActivity, LineItemActivity::class.java)
                intent.putExtra("action", "add_edit_contact_address")
                intent.putExtra("billing_address", mPresenter.contactDetails?.billing_address)
                intent.putExtra("shipping_address", mPresenter.contactDetails?.shipping_address)
                addressLauncher.launch(intent)
            }
        }
    }

    /** The form's info icons carry their explanation as the content description, shown on tap. */
    fun onInfoIconClick(view: View) {
        val message = view.contentDescription?.toString()
        if (!message.isNullOrBlank()) {
            DialogUtils.showErrorDialog(mActivity, "", message)
        }
    }

    /**
     * Takes the form into the contact and sends it; a contact without a display name is not sent.
     * The tag says what asked for the save ("submit" from the save button, null from the menu).
     */
    fun saveContact(tag: String?) {
        hideKeyboardIfShown()
        val binding = contactBindings ?: return
        val displayName = binding.displayName.text?.toString()?.trim().orEmpty()
        if (displayName.isEmpty()) {
            binding.displayName.requestFocus()
            binding.displayName.error = getString(R.string.zohoinvoice_android_customer_errormsg_name)
            return
        }
        mPresenter.contactDetails?.apply {
            contact_name = displayName
            company_name = binding.companyName.text?.toString()?.trim()
            email = binding.email.text?.toString()?.trim()
            notes = binding.memoInput.text?.toString()
            contact_type = if (mPresenter.isCustomer()) "customer" else "vendor"
        }
        mPresenter.saveContact()
    }

    /** A primary field was left: contacts already holding its value are looked up. */
    fun onFieldDone(field: String) {
        mPresenter.checkDuplicates(field)
    }

    /**
     * The form was edited, so leaving it asks for confirmation. A field changed outside its own
     * typing (a number picked, a value filled in) is also checked for duplicates.
     */
    @JvmOverloads
    fun onFieldChanged(field: String? = null) {
        mPresenter.isFormChanged = true
        if (field != null) onFieldDone(field)
    }

    /** The values typed into the primary fields, by field name (a copy of the presenter's). */
    fun getFieldValues(): Map<String, String> = HashMap(mPresenter.fieldValues)

    /** Lists the contact's persons, each row with a delete icon; the row's id is its index. */
    fun refreshContactPersons() {
        val layout = contactBindings?.contactPersonsLayout ?: return
        layout.removeAllViews()
        mPresenter.contactDetails?.contact_persons?.forEachIndexed { index, person ->
            val row = LinearLayout(mActivity)
            row.id = index
            val content = LinearLayout(mActivity)
            content.orientation = LinearLayout.HORIZONTAL
            val name = TextView(mActivity)
            name.text = listOfNotNull(person.first_name, person.last_name).joinToString(" ").ifBlank { person.email.orEmpty() }
            content.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            val delete = ImageView(mActivity)
            delete.setImageResource(android.R.drawable.ic_menu_delete)
            delete.setOnClickListener(ContactActionClickListener(this, 0))
            content.addView(delete)
            row.addView(content)
            layout.addView(row)
        }
        onFieldChanged()
    }

    /** Lists the contact's bank accounts, each row with a delete icon (MultiClickListener kind 7); the row's id is its index. */
    fun notifyBankAccountsChanged() {
        val layout = contactBindings?.bankAccountsLayout ?: return
        layout.removeAllViews()
        mPresenter.contactDetails?.bank_accounts?.forEachIndexed { index, account ->
            val row = LinearLayout(mActivity)
            row.id = index
            val content = LinearLayout(mActivity)
            content.orientation = LinearLayout.HORIZONTAL
            val name = TextView(mActivity)
            name.text = listOfNotNull(account.bankName, account.accountNumber).joinToString("\n")
            content.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            val delete = ImageView(mActivity)
            delete.setImageResource(android.R.drawable.ic_menu_delete)
            delete.setOnClickListener(MultiClickListener(this, 7))
            content.addView(delete)
            row.addView(content)
            layout.addView(row)
        }
        onFieldChanged()
    }

    /** Shows the contact's billing address in the address section. */
    fun refreshAddresses() {
        showBillingAddress()
    }

    fun showBillingAddress() {
        contactAddress?.addressView?.text = formatAddress(mPresenter.contactDetails?.billing_address)
        contactAddress?.country?.text = mPresenter.contactDetails?.billing_address?.country.orEmpty()
    }

    private fun formatAddress(address: Address?): String {
        if (address == null) return ""
        return listOf(address.streetOne, address.streetTwo, address.city, address.state, address.zip, address.country)
            .filter { !it.isNullOrBlank() }
            .joinToString("\n")
    }

    /** Leaves the screen, handing the saved contact to the screen that opened it. */
    fun closeWithResult() {
        val intent = Intent()
        intent.putExtra(AppConstants.contactDetailsKey, mPresenter.contactDetails)
        mActivity.setResult(android.app.Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    /** Shows or hides one section of the form. */
    fun updateSectionVisibility(section: View, visible: Boolean) {
        section.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setProgressVisible(visible: Boolean) {
        contactBindings?.progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The state code read from a GSTIN becomes the contact's place of supply. */
    fun setPlaceOfSupply(stateCode: String) {
        mPresenter.contactDetails?.place_of_contact = stateCode
    }

    /**
     * A business registration shows the business details; the GST treatment picked in the tax
     * factor spinner is kept on the contact.
     */
    fun setGstRegistrationType(type: String, gstinType: String?) {
        contactBindings?.businessDetailsLayout?.visibility = if (type == "business") View.VISIBLE else View.GONE
        if (gstinType != null) mPresenter.contactDetails?.gst_treatment = gstinType
    }

    fun setOwner(name: String?, id: String?) {
        mPresenter.contactDetails?.ownerID = id
        mPresenter.contactDetails?.ownerName = name
    }

    fun setTaxRule(name: String?, id: String?) {
        mPresenter.contactDetails?.tax_rule_id = id
        mPresenter.contactDetails?.tax_rule_name = name
    }

    // ContactCreateView

    override fun clearErrors() {
        contactBindings?.apply {
            displayName.error = null
            email.error = null
        }
    }

    override fun clearForm() {
        mPresenter.contactDetails = ContactDetails()
        mPresenter.fieldValues.clear()
        mPresenter.isFormChanged = false
        refreshForm()
    }

    override fun dismissScreen() {
        mActivity.finish()
    }

    override fun getContactType(): String = if (mPresenter.isCustomer()) "customer" else "vendor"

    override fun handleNetworkError(i: Int, str: String?) {
        setProgressVisible(false)
        mActivity.handleNetworkError(i, str ?: getString(R.string.common_networkError_serverconnect))
    }

    override fun navigateBack() {
        mActivity.onBackPressedDispatcher.onBackPressed()
    }

    override fun onContactCreated(contactDetails: ContactDetails?) {
        if (contactDetails != null) mPresenter.contactDetails = contactDetails
        closeWithResult()
    }

    override fun onContactFetched(contactDetails: ContactDetails?) {
        refreshForm()
    }

    override fun onSaveComplete() {
        setProgressVisible(false)
        closeWithResult()
    }

    /** Fills the form from the contact held by the presenter. */
    override fun refreshForm() {
        val details = mPresenter.contactDetails
        contactBindings?.apply {
            displayName.setText(details?.contact_name)
            companyName.setText(details?.company_name)
            email.setText(details?.email)
            memoInput.setText(details?.notes)
        }
        refreshContactPersons()
        notifyBankAccountsChanged()
        showBillingAddress()
        mPresenter.isFormChanged = false
    }

    override fun setAdditionalFieldsVisible(z: Boolean) {
        contactBindings?.optionsLayout?.visibility = if (z) View.VISIBLE else View.GONE
    }

    override fun setDisplayName(str: String) {
        contactBindings?.displayName?.setText(str)
    }

    override fun setDisplayNameEnabled(z: Boolean) {
        contactBindings?.displayName?.isEnabled = z
    }

    /** The value goes into the field of that name; [z] says whether the field stays editable. */
    override fun setFieldValue(str: String, z: Boolean) {
        contactBindings?.gstinEditText?.apply {
            setText(str)
            isEnabled = z
        }
    }

    override fun setMobileNumber(str: String) {
        contactBindings?.mobile?.getPhoneValueView()?.setText(str)
    }

    override fun setSaveEnabled(z: Boolean) {
        contactBindings?.memberFab?.isEnabled = z
        contactBindings?.toolbar?.menu?.findItem(0)?.isEnabled = z
    }

    override fun showAddressFields(str: String?, str2: String?) {
        contactAddress?.country?.text = str.orEmpty()
        contactAddress?.addressView?.text = str2.orEmpty()
    }

    override fun showCustomFields(inputGroups: List<MetaFieldInputGroup>, metaFieldValues: MetaFieldValues) {
        setAdditionalFieldsVisible(inputGroups.isNotEmpty())
    }

    /** Offers the contacts already holding the value of [str] in a list sheet. */
    override fun showDuplicateContacts(str: String, arrayList: ArrayList<BaseContactsList>) {
        ContactActionClickListener2(this, str, 0, arrayList).onClick(null)
    }

    override fun showMessage(str: String) {
        Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show()
    }

    /** The custom fields live in the options section, shown once they have values. */
    override fun showMetaFields(metaFieldValues: MetaFieldValues) {
        setAdditionalFieldsVisible(true)
    }

    override fun showProgressBar(z: Boolean) {
        setProgressVisible(z)
    }
}
