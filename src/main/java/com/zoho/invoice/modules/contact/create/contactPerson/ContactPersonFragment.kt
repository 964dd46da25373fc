/*
 * Runs the contact person form. onViewCreated builds a ContactPersonPresenter with its own API
 * controller, attaches this fragment as its view, copies the launch arguments into both, then
 * fills the form from the person passed in. A save checks the name and copies the fields into the
 * presenter's person. It then either posts the person or returns it at once. onContactPersonLoaded
 * finishes the screen only when it gets a person carrying an id while the presenter still has no
 * contactPersonId.
 */
package com.zoho.invoice.modules.contact.create.contactPerson

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.constants.AppConstants
import app.databinding.AddContactPersonFragmentBinding
import app.databinding.ContactPersonFormBinding
import com.google.gson.Gson
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.ContactPerson

/**
 * Adds or edits one contact person, opened with "add_edit_contact_person". For a contact that
 * exists ("contact_id" given) a new person is sent to the server (request 103); for a contact still
 * being created the person only goes back to the form that opened this screen. Either way the
 * person is handed back with "is_add_contact_person" and, when editing, its row index.
 */
class ContactPersonFragment : BaseFragment(), ContactPersonFormView {

    /**
     * Created in onViewCreated; any use before that throws, since it is lateinit.
     */
    lateinit var mPresenter: ContactPersonPresenter

    @JvmField var binding: AddContactPersonFragmentBinding? = null

    /** The form fields, inside [binding]'s root. */
    var formBinding: ContactPersonFormBinding? = null

    /**
     * Empty when the contact has not been created yet, which keeps the person local.
     */
    private var contactId = ""
    /**
     * False when an existing row is edited; it goes back in the result unchanged.
     */
    private var isAddContactPerson = true
    /**
     * The row index of the edited person, or -1 when none was given; it is returned as is.
     */
    private var viewIndex = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentBinding = AddContactPersonFragmentBinding.inflate(inflater, container, false)
        binding = contentBinding
        // The form is attached into the content layout's rootView, so its views live inside
        // binding's root.
        formBinding = ContactPersonFormBinding.inflate(inflater, contentBinding.rootView, true)
        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = ContactPersonPresenter()
        mPresenter.mAPIRequestController = ZIApiController(mActivity.applicationContext)
        // Server answers go to the presenter rather than to this fragment, so the presenter must
        // be attached next before any request is sent.
        mPresenter.mAPIRequestController.setNetworkCallback(mPresenter)
        mPresenter.mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        mPresenter.attachView(this)
        val args = arguments
        contactId = args?.getString("contact_id").orEmpty()
        // A missing flag means adding.
        isAddContactPerson = args?.getBoolean("is_add_contact_person", true) ?: true
        viewIndex = args?.getInt(AppConstants.viewIdKey, -1) ?: -1
        mPresenter.entityType = args?.getString("entity")
        mPresenter.origin = args?.getString("origin") ?: "contact_person_form"
        mPresenter.isNewContact = contactId.isEmpty()
        mPresenter.isEditMode = !isAddContactPerson
        mPresenter.contactPerson = args?.getSerializable(AppConstants.contactPersonKey) as? ContactPerson
        // The id the person arrived with: null for a new person, which later tells the server's
        // saved person apart from the one passed in.
        mPresenter.contactPersonId = mPresenter.contactPerson?.contact_person_id
        binding?.autoCompleteView?.setOnTouchListener(ContactPersonDropDownTouchListener(this))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ContactPersonBackPressedCallback(this))
        formBinding?.saveButton?.setOnClickListener { saveContactPerson() }
        // No finish happens here: a passed person with an id also set contactPersonId, and one
        // without an id fails the id check.
        onContactPersonLoaded(mPresenter.contactPerson)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before the bindings go, so late answers find no view.
        mPresenter.detachView()
        formBinding = null
        binding = null
    }

    /** Takes the form into the person; a person needs a first or last name. */
    private fun saveContactPerson() {
        hideKeyboardIfShown()
        val form = formBinding ?: return
        val firstName = form.firstName.text?.toString()?.trim().orEmpty()
        val lastName = form.lastName.text?.toString()?.trim().orEmpty()
        if (firstName.isEmpty() && lastName.isEmpty()) {
            form.firstName.requestFocus()
            form.firstName.error = getString(R.string.zb_name_mandatory_message)
            return
        }
        // The passed person is reused so its id and unshown fields survive an edit.
        val person = mPresenter.contactPerson ?: ContactPerson()
        person.first_name = firstName
        person.last_name = lastName
        person.email = form.email.text?.toString()?.trim()
        person.phone = form.phone.text?.toString()?.trim()
        person.mobile = form.mobile.text?.toString()?.trim()
        mPresenter.contactPerson = person
        // Only adding to a saved contact sends request 103. For example, contactId "12" with
        // isAddContactPerson true posts, while an edit or an empty contactId returns without a
        // request.
        if (contactId.isNotEmpty() && isAddContactPerson) {
            // The person's JSON gets the parent's "contact_id" added before posting.
            val json = Gson().toJsonTree(person).asJsonObject.apply { addProperty("contact_id", contactId) }
            showProgressBar(true)
            mPresenter.mAPIRequestController.sendPOSTRequest(103, module = "contacts/contactpersons",
                dataHash = hashMapOf("json" to json.toString()))
        } else {
            onSaveFinished()
        }
    }

    override fun showProgressBar(visible: Boolean) {
        formBinding?.progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
        formBinding?.saveButton?.isEnabled = !visible
    }

    override fun handleNetworkError(errorCode: Int, message: String?) {
        mActivity.handleNetworkError(errorCode, message ?: getString(R.string.common_networkError_serverconnect))
    }

    /** Fills the form; after a save, the person the server returned is handed back. */
    override fun onContactPersonLoaded(contactPerson: ContactPerson?) {
        val form = formBinding ?: return
        form.firstName.setText(contactPerson?.first_name)
        form.lastName.setText(contactPerson?.last_name)
        form.email.setText(contactPerson?.email)
        form.phone.setText(contactPerson?.phone)
        form.mobile.setText(contactPerson?.mobile)
        // Fires only for a person that now has a server id while none was known before, the sign
        // of a finished request 103.
        if (contactPerson != null && mPresenter.contactPersonId == null && contactPerson.contact_person_id != null) {
            mPresenter.contactPerson = contactPerson
            showProgressBar(false)
            onSaveFinished()
        }
    }

    /** Hands the person back to the screen that opened this one and closes. */
    override fun onSaveFinished() {
        val intent = Intent()
        intent.putExtra("is_add_contact_person", isAddContactPerson)
        intent.putExtra(AppConstants.contactPersonKey, mPresenter.contactPerson)
        intent.putExtra(AppConstants.viewIdKey, viewIndex)
        // The caller reads the add flag, the person and viewIndex from this intent.
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }
}
