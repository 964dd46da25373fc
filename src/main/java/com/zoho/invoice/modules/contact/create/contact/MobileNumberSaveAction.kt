/*
 * A no-argument function whose result depends on mode: mode 0 returns the contact form's notes
 * section binding, or null, and other modes push the mobile field's formatted number to the
 * presenter and return Unit.
 */
package com.zoho.invoice.modules.contact.create.contact

import kotlin.text.isBlank

class MobileNumberSaveAction(
    private val contactFragment: ContactCreateFragment,
    private val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                return contactFragment.contactBindings?.notesSection
            }

            else -> {
                val contactFragment = contactFragment
                contactFragment.contactBindings?.mobile?.let { layout ->
                    contactFragment.mPresenter.setFormattedPhone("mobile", layout.getFormattedPhoneNumber())
                    // The formatted phone is stored either way, but onFieldChanged runs only when
                    // the value is non-blank and the number input no longer has focus.
                    if (!layout.phoneValue.isNullOrBlank() && !layout.getPhoneValueView().hasFocus()) {
                        contactFragment.onFieldChanged("mobile")
                    }
                }
                return Unit
            }
        }
    }
}
