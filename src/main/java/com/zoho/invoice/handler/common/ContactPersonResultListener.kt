package com.zoho.invoice.handler.common

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.constants.AppConstants
import com.zoho.invoice.model.contact.ContactPerson

/**
 * The contact person added from a share sheet (result "contact_person_bottomsheet_frag_key",
 * the person under AppConstants.contactPersonKey). [kind] picks the sheet [target] is: 0 = the
 * WhatsApp share sheet, which lists the new person and selects them.
 */
class ContactPersonResultListener(private val target: Any, private val kind: Int) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (kind != 0) return
        val person = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getSerializable(AppConstants.contactPersonKey, ContactPerson::class.java)
        } else {
            @Suppress("DEPRECATION")
            result.getSerializable(AppConstants.contactPersonKey) as? ContactPerson
        } ?: return
        val id = person.contact_person_id ?: return
        val sheet = target as WhatsappBusinessShareBottomSheet
        val persons = sheet.contactPersons ?: ArrayList()
        persons.add(person)
        sheet.contactPersons = persons
        val ids = sheet.selectedContactIds ?: ArrayList()
        if (!ids.contains(id)) ids.add(id)
        sheet.selectedContactIds = ids
        sheet.selectContactPersonsByIds(ids)
        sheet.renderContactChips()
        sheet.updateSendButtonState()
    }
}
