package app.contactselect

import android.view.View
import android.widget.LinearLayout
import app.databinding.RowBindingFactory

/**
 * A tap on a contact person's row in the multi-method layout: the person is added to the
 * transaction's contact persons (with the channels the person allows here) or, when already
 * added, removed; the row's channel icons are drawn again and the list's empty state is
 * refreshed. [container] is the list the row sits in.
 */
class ContactPersonRowClickListener(
    private val selector: CommunicationSelector,
    @Suppress("unused") private val container: LinearLayout,
    private val row: RowBindingFactory,
    private val personId: String?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val associated = selector.associatedContacts?.contactPersonsAssociated ?: return
        val person = selector.contactPersons?.find { it.contact_person_id == personId } ?: return
        val existing = associated.find { it.contact_person_id == personId }
        if (existing != null) associated.remove(existing) else selector.addPersonToAssociated(person)
        val current = associated.find { it.contact_person_id == personId }
        CommunicationSelector.renderSelectedIcons(
            row.iconLayout,
            selector.buildSelectors(person.getEmail(), person.getMobile(), person.communication_preference, current?.communication_preference)
        )
        selector.updateVisibility()
    }
}
