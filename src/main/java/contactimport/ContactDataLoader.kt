package contactimport

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactPerson

/**
 * Reads one phone book contact, picked by its uri, into a [ContactPerson] (name, phones, email)
 * and the [ContactDetails] it belongs to. [readContactId] must run first: the other reads filter
 * on the id it finds. [hasContactPerson] turns true once any person value was read.
 */
class ContactDataLoader {
    var contactPerson: ContactPerson = ContactPerson()
    var contactDetails: ContactDetails = ContactDetails()
    var hasContactPerson = false

    /** The phone book's id of the contact; 0 until [readContactId] found it. */
    var contactId: Long = 0

    fun readContactId(contentResolver: ContentResolver, contactUri: Uri) {
        contentResolver.query(contactUri, arrayOf(ContactsContract.Contacts._ID), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) contactId = cursor.getLong(0)
        }
    }

    /** The mobile number goes to the person's mobile, any other number to the phone. */
    fun readPhoneNumbers(contentResolver: ContentResolver) {
        val columns = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE)
        contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(contactId.toString()), null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val number = cursor.getString(0) ?: continue
                if (cursor.getInt(1) == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) {
                    if (contactPerson.mobile.isNullOrEmpty()) contactPerson.mobile = number
                } else if (contactPerson.phone.isNullOrEmpty()) {
                    contactPerson.phone = number
                }
                hasContactPerson = true
            }
        }
    }

    /** The first email address becomes the person's and the contact's email. */
    fun readEmailAddress(contentResolver: ContentResolver) {
        contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, arrayOf(ContactsContract.CommonDataKinds.Email.ADDRESS),
            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", arrayOf(contactId.toString()), null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val email = cursor.getString(0)
                contactPerson.email = email
                contactDetails.email = email
                hasContactPerson = true
            }
        }
    }

    /** The structured name's given and family names become the person's first and last names. */
    fun readPersonName(contentResolver: ContentResolver) {
        val columns = arrayOf(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)
        contentResolver.query(ContactsContract.Data.CONTENT_URI, columns,
            ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
            arrayOf(contactId.toString(), ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE), null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                contactPerson.first_name = cursor.getString(0)
                contactPerson.last_name = cursor.getString(1)
                hasContactPerson = true
            }
        }
    }
}
