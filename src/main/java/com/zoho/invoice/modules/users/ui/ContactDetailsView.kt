package com.zoho.invoice.modules.users.ui

/**
 * Whether the invite form's e-mail field may offer suggestions: only while no existing person
 * has been picked (picking one from the mobile suggestions sets the presenter's entity id).
 */
class ContactDetailsView(private val fragment: InviteUserFragment) : () -> Boolean {
    override fun invoke(): Boolean = fragment.mPresenter.entityID.isBlank()
}
