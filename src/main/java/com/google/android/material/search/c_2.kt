/*
 * Casts the wrapped object differently for each interface. construct treats it as a String and
 * always throws JsonIOException carrying that text. onMenuItemClick treats it as a DetailsFragment
 * and opens the presenter's cancellation invoice id as a credit_notes details screen, then logs a
 * tracking event. Calling either method with the other kind of object throws ClassCastException.
 */
package com.google.android.material.search

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import com.nimbusds.jose.shaded.gson.JsonIOException
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.StringUtils
import analytics.ModuleNavigator

/** Shared callback whose behaviour depends on the type of the wrapped object. */
class c_2(@JvmField val a: Any) : ObjectConstructor<Any>, PopupMenu.OnMenuItemClickListener {

    /**
     * Never returns an object; the thrown exception's message is the wrapped string.
     */
    override fun construct(): Any {
        val str = a as String
        throw JsonIOException(str)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val detailsFragment = a as DetailsFragment
        val details: Details? = detailsFragment.mPresenter.details
        val cancellation_invoice_id = details?.cancellation_invoice_id
        // Skips both navigation and tracking when the details or their cancellation id are absent
        // or empty.
        if (cancellation_invoice_id != null && StringUtils.isNotEmpty(cancellation_invoice_id)) {
            val mActivity = detailsFragment.mActivity
            val args = bundleOf("entity" to "credit_notes")
            args.putString("entity_id", detailsFragment.mPresenter.details?.cancellation_invoice_id)
            ModuleNavigator.openDetailsActivity(mActivity, "credit_notes", args)
            TrackingUtils.trackEvent("cancellation_invoice_click", "invoices")
        }
        // Returns true even when nothing opened, so the click always counts as handled.
        return true
    }
}
