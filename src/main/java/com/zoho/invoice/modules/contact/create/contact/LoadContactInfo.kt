/*
 * Builds a ContactDetails from a phone book contact by querying the content resolver on the
 * calling dispatcher, then moves to Main to copy the result into the form. ContactDataLoader holds
 * the state shared across the steps: it gets fresh contact objects, reads the contact id from the
 * URI, and that id then keys the phone, email, name, address, note and organization lookups. Each
 * query uses only its first row and closes its cursor in a finally block. Fields with no matching
 * row keep whatever the new objects start with.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.net.Uri
import android.provider.ContactsContract
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.StringUtils
import contactimport.ContactDataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the picked phone book contact and fills the form on the main thread
internal suspend fun ContactCreateFragment.loadContactInfo(contactUri: Uri){
    val contactDataLoader = ContactDataLoader()
    val contentResolver = mActivity.contentResolver
    contactDataLoader.contactPerson = ContactPerson()
    contactDataLoader.contactDetails = ContactDetails()
    contactDataLoader.hasContactPerson = false
    // A null cursor from the resolver throws here through the non-null assertion, and the same
    // holds for each query below.
    val nameCursor = contentResolver.query(contactUri, arrayOf("display_name"), null, null, null)!!
    try {
        if (nameCursor.moveToFirst()) {
            contactDataLoader.contactDetails.contact_name = nameCursor.getString(0)
        }
    } finally {
        nameCursor.close()
    }
    // readContactId must run before the other reads and queries, because all of them select by
    // contactDataLoader.contactId.
    contactDataLoader.readContactId(contentResolver, contactUri)
    contactDataLoader.readPhoneNumbers(contentResolver)
    contactDataLoader.readEmailAddress(contentResolver)
    contactDataLoader.readPersonName(contentResolver)
    // The columns follow StructuredPostal: data4 is the street, data7 the city, data8 the region,
    // data9 the postcode and data10 the country.
    val addressCursor = contentResolver.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
        arrayOf("data4", "data7", "data9", "data10", "data8"), "contact_id = " + contactDataLoader.contactId, null, null)!!
    try {
        if (addressCursor.moveToFirst()) {
            val address = Address()
            address.streetOne = addressCursor.getString(addressCursor.getColumnIndex("data4"))
            address.city = addressCursor.getString(addressCursor.getColumnIndex("data7"))
            address.state = addressCursor.getString(addressCursor.getColumnIndex("data8"))
            address.country = addressCursor.getString(addressCursor.getColumnIndex("data10"))
            address.zip = addressCursor.getString(addressCursor.getColumnIndex("data9"))
            contactDataLoader.contactDetails.billing_address = address
        }
    } finally {
        addressCursor.close()
    }
    val dataUri = ContactsContract.Data.CONTENT_URI
    val notesCursor = contentResolver.query(dataUri, arrayOf("data1"), "contact_id = ? AND mimetype = ?",
        arrayOf(contactDataLoader.contactId.toString(), "vnd.android.cursor.item/note"), null)!!
    try {
        if (notesCursor.moveToFirst()) {
            contactDataLoader.contactDetails.notes = notesCursor.getString(notesCursor.getColumnIndex("data1"))
        }
    } finally {
        notesCursor.close()
    }
    val companyCursor = contentResolver.query(dataUri, arrayOf("data1"), "contact_id = ? AND mimetype= ?",
        arrayOf(contactDataLoader.contactId.toString(), "vnd.android.cursor.item/organization"), null)!!
    try {
        if (companyCursor.moveToFirst()) {
            contactDataLoader.contactDetails.company_name = companyCursor.getString(companyCursor.getColumnIndex("data1"))
        }
    } finally {
        companyCursor.close()
    }
    // The person is attached only if hasContactPerson became true during the reads, since it was
    // reset to false at the start.
    if (contactDataLoader.hasContactPerson) {
        val contactPersons = ArrayList<ContactPerson>()
        contactPersons.add(contactDataLoader.contactPerson)
        contactDataLoader.contactDetails.contact_persons = contactPersons
    }
    val contactDetails : ContactDetails? = contactDataLoader.contactDetails
    withContext(Dispatchers.Main){
        TrackingUtils.trackEvent("import_contact_from_phone_book", "contacts")
        contactBindings?.displayName?.setText(contactDetails?.contact_name)
        contactBindings?.memoInput?.setText(contactDetails?.notes?:null)
        contactBindings?.companyName?.setText(contactDetails?.company_name?:null)
        contactDetails?.billing_address?.let {
            // The picked address replaces the presenter's whole billing address, and
            // showBillingAddress is then called to display it.
            mPresenter.contactDetails?.billing_address = it
            showBillingAddress()
        }
        // Only the first contact person fills the name, email and phone fields. The work phone is
        // set as stored, while the mobile is split into a country code and a number, with the
        // presenter's default country code passed to the split.
        contactDetails?.contact_persons?.takeIf { it.isNotEmpty() }?.let {
            val contactPerson = it[0]
            contactBindings?.firstName?.setText(contactPerson.first_name?:null)
            contactBindings?.lastName?.setText(contactPerson.last_name?:null)
            contactBindings?.email?.setText(contactPerson.email?:null)
            contactBindings?.workPhone?.setPhoneValue(contactPerson.phone?:null)
            val (code, mobile) = StringUtils.splitPhoneNumber(contactPerson.mobile, mPresenter.defaultCountryCode)
            contactBindings?.mobile?.setCountryCode(code)
            contactBindings?.mobile?.setPhoneValue(mobile)
        }
    }
}
