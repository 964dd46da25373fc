/*
 * Shows a list of contact persons passed in by intent, lets the user check rows in a
 * multiple-choice list, and hands the list back to the caller as an activity result. onCreate
 * loads the list from saved state or the intent, reads the type extra, and either builds the list
 * at once or first shows an alternate email dialog; a fragment result or onEmailUpdated then
 * builds it. The Save item copies checked rows into each person's selected flag. For portal
 * contacts it then posts them to the server and finishes from the listener callbacks; for other
 * types it returns the selection directly. The adapter, the menu handler and every result intent
 * share one contact list, so it must be assigned in onCreate before any of them run.
 */
package com.zoho.invoice.modules.common.details.email

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import databinding.EmailContactBinding
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.primaryemail.AlternateEmailFragment

class EmailContactChooseActivity : BaseActivity(), ApiResponseListener {
    /**
     * Set to null in onDestroy, and every use goes through safe calls, so callbacks that arrive
     * after destruction leave the views alone.
     */
    var binding: EmailContactBinding? = null
    /**
     * Assigned in onCreate; any read before that throws. The adapter is built on this same list,
     * so sorting it in place changes the row order the adapter shows.
     */
    private lateinit var contactPersonList: ArrayList<ContactPerson>
    var contactId: String? = null
    var isCustomer: Boolean = true
    /**
     * Checked against "email_contacts", "sms_contacts" and "portal_contacts". Any other value, or
     * null, gets no sort and no pre-checked rows, shows only emails, and labels the menu item
     * Save.
     */
    var contactType: String? = ""

    /**
     * Returns the whole list with its selected flags as last copied by Save. Back, up, the FAB,
     * the launcher and the portal response all use it, with OK or CANCELED.
     */
    fun finishWithResult(resultCode: Int) {
        val intent = Intent()
        intent.putExtra("contact_person_list", getContactPersonList())
        setResult(resultCode, intent)
        finish()
    }

    fun getContactPersonList(): ArrayList<ContactPerson> {
        return contactPersonList
    }

    /**
     * Swaps the list for the progress view while the portal request runs; notifyErrorResponse
     * swaps it back.
     */
    fun showProgress(show: Boolean) {
        if (show) {
            binding?.progressBar?.root?.visibility = View.VISIBLE
            binding?.listView?.visibility = View.GONE
        } else {
            binding?.progressBar?.root?.visibility = View.GONE
            binding?.listView?.visibility = View.VISIBLE
        }
    }

    /**
     * Finishes with OK without reading the checked rows, so the returned flags are the ones the
     * list held before.
     */
    private val addEmailClickListener = View.OnClickListener {
        finishWithResult(RESULT_OK)
    }

    /**
     * Registered as a property so that it exists before the activity starts. Only RESULT_OK closes
     * this screen; any other code leaves it open.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                finishWithResult(RESULT_OK)
            }
        }

    /**
     * Can run more than once, from onCreate, the fragment result and onEmailUpdated. Each run
     * replaces the adapter and re-applies the checks.
     */
    private fun setupContactList() {
        // The FAB appears only when a contact id was passed and the type is email or sms.
        if (contactId != null && (contactType == "email_contacts" || contactType == "sms_contacts")) {
            binding?.fab?.visibility = View.VISIBLE
            binding?.fab?.setOnClickListener(addEmailClickListener)
        }
        if (contactType == "email_contacts" || contactType == "portal_contacts") {
            // The comparator puts true flags first and returns 0 for equal flags, so the stable
            // sort keeps the original order inside each group. Example: flags [false, true, false,
            // true] become [true, true, false, false].
            getContactPersonList().sortWith { contact1, contact2 ->
                if (contactType == "portal_contacts") {
                    if (contact1.is_added_in_portal() == contact2.is_added_in_portal()) 0 else (if (contact1.is_added_in_portal()) -1 else 1)
                } else {
                    if (contact1.isSelected == contact2.isSelected) 0 else (if (contact1.isSelected) -1 else 1)
                }
            }
        }
        // The adapter is attached after sorting and before setItemChecked, so each checked index
        // refers to the sorted order.
        val contactPersonAdapter = ContactPersonAdapter(this)
        binding?.listView?.adapter = contactPersonAdapter
        binding?.listView?.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE
        binding?.listView?.emptyView = binding?.emptyLayout?.root
        binding?.emptyLayout?.emptyText?.text =
            getString(R.string.zb_no_contact_with_email_empty_text)
        binding?.emptyLayout?.emptyImage?.visibility = View.GONE
        // For sms, every row starts checked. For portal, rows start checked from
        // is_added_in_portal. For email, rows start checked from isSelected.
        when (contactType) {
            "sms_contacts" -> {
                for (index in 0 until getContactPersonList().size) {
                    binding?.listView?.setItemChecked(index, true)
                }
            }
            "portal_contacts" -> {
                getContactPersonList().forEachIndexed { index, person ->
                    if (person.is_added_in_portal()) {
                        binding?.listView?.setItemChecked(index, true)
                    }
                }
            }
            "email_contacts" -> {
                getContactPersonList().forEachIndexed { index, element ->
                    if (element.isSelected) {
                        binding?.listView?.setItemChecked(index, true)
                    }
                }
            }
        }
    }

    /**
     * One item with id 0, which onOptionsItemSelected handles. It reads Proceed for sms and Save
     * for every other type.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        menu.add(
            0, 0, 0,
            getString(if (contactType == "sms_contacts") (R.string.proceed) else (R.string.zohoinvoice_android_common_save))
        ).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                // Item 0 writes each row's checked state back into its person. The lookup is null
                // when binding is gone, so every person then ends up unselected. It is false for
                // rows the list never checked.
                val selectedContacts = ArrayList<ContactPerson>()
                val checkedPositions = binding?.listView?.checkedItemPositions
                getContactPersonList().forEachIndexed { index, person ->
                    person.setSelected(checkedPositions?.get(index) == true)
                    if (person.isSelected) {
                        selectedContacts.add(person)
                    }
                }
                // For portal contacts, the result comes back later through notifySuccessResponse
                // or notifyErrorResponse, and progress stays on until then. An empty selection is
                // still sent.
                if (contactType == "portal_contacts") {
                    val requestParams = hashMapOf<String, String>()
                    requestParams["json"] = ContactPerson().constructCustomerPortalContactJSON(
                        selectedContacts
                    ).toString()
                    val ziApiController = ZIApiController(applicationContext, this)
                    ziApiController.sendPOSTRequest(
                        137,
                        contactId ?: "",
                        urlPath = "portal/enable",
                        dataHash = requestParams,
                        module = "contacts"
                    )
                    showProgress(true)
                } else {
                    val requestCode = intent.getIntExtra("request_code", 0)
                    // An empty selection is refused with a toast only when the caller passed
                    // request_code 53. Without that extra the code defaults to 0, so an empty
                    // selection is returned.
                    if (selectedContacts.size == 0 && requestCode == 53) {
                        Toast.makeText(
                            this@EmailContactChooseActivity,
                            getString(R.string.zb_contact_selection_error_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        val intent = Intent()
                        intent.putExtra("contact_person_list", getContactPersonList())
                        intent.putExtra("selected_contact_persons", selectedContacts)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
            // Up cancels, but the list still goes back with the result.
            android.R.id.home -> finishWithResult(RESULT_CANCELED)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The cast throws if the holder is not a ResponseHolder. Hiding progress shows the list again;
     * the error itself goes to the base class handler.
     */
    override fun notifyErrorResponse(requestCode: Int?, responseHolder: Any?, requestTag: String) {
        responseHolder as ResponseHolder
        showProgress(false)
        handleNetworkError(responseHolder.getErrorCode(), responseHolder.getMessage())
    }

    override fun notifySuccessResponse(requestCode: Int?, responseHolder: Any?) {
        responseHolder as ResponseHolder
        // Only request code 137, the post sent from onOptionsItemSelected, is handled; other codes
        // are ignored.
        when (requestCode) {
            // Customer portal contacts update
            137 -> {
                // If "data" holds entries, only the first entry's error_message is shown, and the
                // activity finishes with OK once the dialog button is pressed. getString throws if
                // that key is missing.
                val jsonObject = JSONObject(responseHolder.getJsonString())
                if (jsonObject.has("data")) {
                    val dataArray = jsonObject.getJSONArray("data")
                    if (dataArray.length() > 0) {
                        val errorMessage = dataArray.getJSONObject(0).getString("error_message")
                        DialogUtils.showMessageDialog(
                            this,
                            "",
                            errorMessage,
                            R.string.zohoinvoice_android_common_ok,
                            DialogInterface.OnClickListener { _, _ -> finishWithResult(RESULT_OK) }
                        )
                        return
                    }
                    // An empty "data" array finishes at once with OK.
                    finishWithResult(RESULT_OK)
                } else {
                    // With no "data" key, the response message is shown as a toast and the
                    // activity still finishes with OK.
                    Toast.makeText(
                        this@EmailContactChooseActivity,
                        responseHolder.getMessage(), Toast.LENGTH_SHORT
                    ).show()
                    finishWithResult(RESULT_OK)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that the views inflated after it use it. When
        // the preference is unset, the default "grey_theme" selects the grey style.
        val sharedPreferences = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        val theme = sharedPreferences.getString("app_theme", "grey_theme")
        if (theme == "bankbiz_theme") {
            setTheme(R.style.Bankbiz_Theme_Without_Action_Bar)
        } else {
            setTheme(R.style.Grey_Theme_Without_Action_Bar)
        }

        super.onCreate(savedInstanceState)
        binding = EmailContactBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Saved state wins over the intent, so a recreated screen keeps its sort order and saved
        // flags. API 33 and later use the typed lookup. A missing or wrong-typed extra gives an
        // empty list. The element type is not checked by the cast.
        contactPersonList = if (savedInstanceState == null) {
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("contact_person_list", ArrayList::class.java)
            } else {
                intent.getSerializableExtra("contact_person_list") as? ArrayList<*>
            }
            (serializable as? ArrayList<ContactPerson>) ?: arrayListOf()
        } else {
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState.getSerializable("contact_person_list", ArrayList::class.java)
            } else {
                savedInstanceState.getSerializable("contact_person_list") as? ArrayList<*>
            }
            (serializable as? ArrayList<ContactPerson>) ?: arrayListOf()
        }

        // contactType must be read here, before setupContactList or the menu reads it.
        contactId = intent.getStringExtra("contact_id")
        contactType = intent.getStringExtra("type")
        isCustomer = intent.getBooleanExtra("isCustomer", true)
        binding?.toolbar?.title?.text =
            getString(if (contactType == "portal_contacts") R.string.contact_portal_enable else R.string.select_contacts)
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        // Back press cancels but still returns the list.
        registerBackPressCallback { finishWithResult(RESULT_CANCELED) }
        // Any fragment result posted under "emailAddressUpdateKey" rebuilds the list. The listener
        // is tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "emailAddressUpdateKey",
            this
        ) { _, _ ->
            setupContactList()
        }

        // For mobile sign-ups with no email address, the list is not built yet. The tag check
        // keeps a recreated activity from stacking a second dialog. The 250 ms delay runs in
        // lifecycleScope, so it is cancelled if the activity is destroyed. The dialog cannot be
        // dismissed by the user.
        if (PreferenceUtil.isEmailAddressMissing(this) && PreferenceUtil.getSignupType(this) == "mobile_signup") {
            if (supportFragmentManager.findFragmentByTag("alternate_email_address_fragment") == null) {
                lifecycleScope.launch {
                    delay(250)
                    val bundle = bundleOf(
                        "warningMsg" to getString(R.string.zb_add_email_address_to_configure_client_portal)
                    )
                    val fragment = AlternateEmailFragment().apply {
                        arguments = bundle
                        isCancelable = false
                    }
                    fragment.show(supportFragmentManager, "alternate_email_address_fragment")
                }
            }
        } else {
            setupContactList()
        }

    }

    /** An email address was added for the signed-in user: the contact list can now be set up. */
    fun onEmailUpdated() {
        setupContactList()
    }

    /**
     * Saves the current order and selected flags. Checks made since the last Save are not in these
     * flags.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("contact_person_list", getContactPersonList())
    }

    /**
     * The adapter is built on the activity's list, and getView reads rows from that list directly.
     */
    inner class ContactPersonAdapter(activity: EmailContactChooseActivity) :
        ArrayAdapter<ContactPerson>(
            activity,
            R.layout.multiple_list_item,
            getContactPersonList()
        ) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val rootView: View
            val item = getContactPersonList()[position]
            // Reuses the recycled row when given one; otherwise it inflates a new row with no
            // parent.
            if (convertView != null) {
                rootView = convertView
            } else {
                val inflater = getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
                rootView = inflater.inflate(R.layout.multiple_list_item, null)
            }
            // Example: first "Ana" with an empty last name gives "Ana " and trims to "Ana". If
            // both names are empty, the result is blank.
            val userName = StringBuilder().apply {
                if (StringUtils.isNotEmpty(item.getFirst_name())) {
                    append(item.getFirst_name())
                }
                append(" ")
                if (StringUtils.isNotEmpty(item.getLast_name())) {
                    append(item.getLast_name())
                }
            }.toString().trim()
            // The row layout must contain a CheckedTextView with id text1; the list's choice mode
            // drives its check mark.
            val textView = rootView.findViewById<View>(android.R.id.text1) as CheckedTextView
            // Example for sms: "Ana <mobile>", or "<mobile>" when the name is blank. Portal rows
            // show "Ana - email"; email and any other type show only the email.
            when (contactType) {
                "sms_contacts" -> textView.text =
                    if (userName.isBlank()) "<${item.getMobile()}>" else "$userName <${item.getMobile()}>"
                "portal_contacts" -> textView.text =
                    if (userName.isBlank()) item.getEmail() else "$userName - ${item.getEmail()}"
                "email_contacts" -> textView.text = item.getEmail()
                else -> textView.text = item.getEmail()
            }
            return rootView
        }
    }
}
