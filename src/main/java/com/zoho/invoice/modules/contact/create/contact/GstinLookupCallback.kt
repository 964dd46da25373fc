/*
 * Writes a GSTIN lookup's result type into both the label and value views of the fragment's
 * bindings, skipping them when the bindings are null, and passes progress visibility on to the
 * fragment.
 */
package com.zoho.invoice.modules.contact.create.contact

import com.zoho.invoice.handler.common.GstinLookup

/** Implements [GstinLookup.GstinLookupListener] by delegating to [ContactCreateFragment]. */
class GstinLookupCallback(private val fragment: ContactCreateFragment) : GstinLookup.GstinLookupListener {
    override fun onGstinLookupResult(type: String?) {
        fragment.contactBindings?.gstinLabel?.text = type
        fragment.contactBindings?.gstinValue?.text = type
    }

    override fun showProgressBar(visible: Boolean) {
        fragment.setProgressVisible(visible)
    }
}
