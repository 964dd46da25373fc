/*
 * Keeps the association list and the shared selectedCount of a CommunicationSelector in step with
 * one checkbox row.
 */
package app.contactselect

import android.widget.CompoundButton
import com.zoho.invoice.model.contact.ContactPerson

class ContactPersonCheckListener(
    private val selectedList: ArrayList<ContactPerson>?,
    private val person: ContactPerson,
    private val owner: CommunicationSelector
) : CompoundButton.OnCheckedChangeListener {
    /**
     * selectedCount changes only when a selection listener exists. Ticking reports all selected
     * when the count reaches the number of contact persons; unticking removes entries by id.
     */
    override fun onCheckedChanged(btn: CompoundButton, checked: Boolean) {
        val contacts = owner.contactPersons
        val listener = owner.selectionListener
        if (checked) {
            selectedList?.add(person)
            if (listener != null && ++owner.selectedCount == contacts?.size) listener.onAllSelected(true)
        } else {
            selectedList?.removeIf { it.contact_person_id == person.contact_person_id }
            if (listener != null && --owner.selectedCount == (contacts?.size ?: 0) - 1) listener.onAllSelected(false)
        }
    }
}
