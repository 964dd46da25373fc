package com.zoho.invoice.modules.contact.create.contact

import app.databinding.ContactFormBinding2

/**
 * A section of the contact form ([binding], laid out in the form's content), like the transaction
 * form's handler: its container holds the section's fields; null while the section is not shown.
 */
class ContactFormHandler {

    var binding: ContactFormBinding2? = null
}
