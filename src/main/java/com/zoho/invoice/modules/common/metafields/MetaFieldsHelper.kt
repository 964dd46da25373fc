package com.zoho.invoice.modules.common.metafields

import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment

/**
 * The contact form's meta fields: their edits and info taps reach [fragment], the form they are
 * shown on, while it is attached (null otherwise).
 */
class MetaFieldsHelper(@JvmField var fragment: ContactCreateFragment?)
