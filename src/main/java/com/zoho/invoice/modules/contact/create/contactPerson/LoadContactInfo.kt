/*
 * Reads a phone-book contact into a fresh ContactPerson, then stores it on the presenter. On the
 * main thread it rewrites the contact's mobile number and hands the contact to the fragment. The
 * content-resolver reads run on the caller's dispatcher; only the presenter and UI steps switch to
 * Main.
 */
package com.zoho.invoice.modules.contact.create.contactPerson

import android.net.Uri
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.util.StringUtils
import contactimport.ContactDataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadContactInfo(fragment: ContactPersonFragment, contentUri: Uri) {
    val contentResolver = fragment.mActivity.contentResolver
    val contactDataLoader = ContactDataLoader()
    contactDataLoader.contactPerson = ContactPerson()
    contactDataLoader.readContactId(contentResolver, contentUri)
    contactDataLoader.readPhoneNumbers(contentResolver)
    contactDataLoader.readEmailAddress(contentResolver)
    contactDataLoader.readPersonName(contentResolver)
    val contactPerson = contactDataLoader.contactPerson
    withContext(Dispatchers.Main) {
        TrackingUtils.trackEvent("import_contact_person_from_phone_book", "contacts")
        fragment.mPresenter.contactPerson = contactPerson
        val mobile = contactPerson?.getMobile()
        val pair =
            StringUtils.splitMobileNumber(mobile, fragment.mPresenter.countries)
        val countryCode = pair.component1()
        val dialingCode = pair.component2()

        // This starting value is used only inside the let below, where it is always overwritten.
        var mobileFormatted = dialingCode
        val presenter = fragment.mPresenter
        presenter.contactPerson?.let { contactPerson ->
            mobileFormatted = if (countryCode.isNotEmpty() && dialingCode.isNotEmpty()) {
                "$countryCode-$dialingCode"
            } else if (dialingCode.isNotEmpty()) {
                dialingCode
            } else {
                ""
            }
            contactPerson.setMobile(mobileFormatted)
        }
        // Passes the presenter's contact, which now holds the rewritten mobile.
        fragment.onContactPersonLoaded(presenter.contactPerson)
    }
}
