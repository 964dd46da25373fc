/*
 * Sealed contact preference actions: nothing pending, adding a sender's name and email, or editing
 * those for an existing orgContactID.
 */
package app.emailpreference

sealed class ContactPreferenceAction {

    data object EmptyState: ContactPreferenceAction()
    data class AddSenderEmailPreference(
        val contactName: String,
        val email: String
    ): ContactPreferenceAction()

    data class EditSenderEmailPreference(val orgContactID: String,val contactName: String, val email: String): ContactPreferenceAction()
}
