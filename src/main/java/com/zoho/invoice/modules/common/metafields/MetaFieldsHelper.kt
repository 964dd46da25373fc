package com.zoho.invoice.modules.common.metafields

import android.widget.EditText
import com.zoho.invoice.model.organization.metaparams.MetaFieldOption
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment

/**
 * The contact form's meta fields: their edits and info taps reach [fragment], the form they are
 * shown on, while it is attached (null otherwise).
 */
class MetaFieldsHelper(@JvmField var fragment: ContactCreateFragment?) {

    /** Each shown field's input, by field key. */
    val editTexts = HashMap<String, EditText>()

    /** Each field's raw value (an option's value, not its label), by field key. */
    val fieldValues = HashMap<String, String>()

    /** The options of the fields picked from a list, by field key. */
    val fieldOptions = HashMap<String, List<MetaFieldOption>>()
}
