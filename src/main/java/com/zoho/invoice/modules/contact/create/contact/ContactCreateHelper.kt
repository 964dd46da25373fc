package com.zoho.invoice.modules.contact.create.contact

import android.os.Bundle

/**
 * The contact form's picker results for its primary fields: a value picked for a field (the field
 * name under "entity", the value under "value") is kept as if typed. Meta fields
 * ("meta_field::...") and the TDS tax have their own handlers.
 */
class ContactCreateHelper(private val fragment: ContactCreateFragment) {

    fun onFragmentResult(result: Bundle) {
        val field = result.getString("entity") ?: return
        if (field.startsWith("meta_field::") || field == "tds_tax") return
        fragment.mPresenter.updateContactField(field, result.getString("value").orEmpty())
        fragment.onFieldChanged(field)
    }
}
