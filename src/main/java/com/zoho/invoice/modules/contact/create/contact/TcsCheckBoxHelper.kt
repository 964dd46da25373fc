package com.zoho.invoice.modules.contact.create.contact

import android.os.Bundle
import android.view.View

/**
 * The contact form's TDS checkbox: the tax picked for it (a picker result for entity "tds_tax",
 * its id under "value") goes into the contact, which is then TDS registered, and the tax row stays
 * shown.
 */
class TcsCheckBoxHelper(private val fragment: ContactCreateFragment) {

    fun onFragmentResult(result: Bundle) {
        if (result.getString("entity") != "tds_tax") return
        val taxId = result.getString("value") ?: return
        fragment.mPresenter.contactDetails?.apply {
            tds_tax_id = taxId
            isTdsRegistered = true
        }
        fragment.getAddressBinding()?.tdsLayout?.tdsTaxView?.visibility = View.VISIBLE
        fragment.onFieldChanged()
    }
}
