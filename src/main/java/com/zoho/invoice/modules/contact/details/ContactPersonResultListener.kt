/*
 * Merges a contact person returned from the editor into the presenter's contact_persons list, then
 * redraws through onDataCleared. A new person is appended; an edited one replaces the entry with
 * the same contact_person_id at its old position. resultCode is ignored, and a null intent or a
 * missing person skips both the merge and the redraw.
 */
package com.zoho.invoice.modules.contact.details

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.model.contact.ContactPerson
import app.constants.AppConstants

class ContactPersonResultListener(private val fragment: ContactOtherDetailsFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(it: ActivityResult) {
        val intent = it.data
        if (intent != null) {
            // A missing flag is treated as adding a new person.
            val isAddContactPerson = intent.getBooleanExtra("is_add_contact_person", true)
            val cntPerson = intent.getSerializableExtra(AppConstants.contactPersonKey) as? ContactPerson
            if (cntPerson != null) {
                if (isAddContactPerson) {
                    if (fragment.mPresenter.contactDetails?.contact_persons == null)
                        fragment.mPresenter.contactDetails?.contact_persons = ArrayList()
                    fragment.mPresenter.contactDetails?.contact_persons?.add(cntPerson)
                } else {
                    // For example, with ids [a, b, c] and an edited b, the position is 1, so b is
                    // replaced at index 1 and the order is kept. The position is null only when
                    // the details or the list is null, and then nothing is replaced.
                    val position =
                        fragment.mPresenter.contactDetails?.contact_persons?.indexOfFirst {
                            it.contact_person_id == cntPerson.contact_person_id
                        }
                    if (position != null) {
                        fragment.mPresenter.contactDetails?.contact_persons?.removeAt(position)
                        fragment.mPresenter.contactDetails?.contact_persons?.add(position, cntPerson)
                    }
                }
                fragment.onDataCleared()
            }
        }
    }
}
