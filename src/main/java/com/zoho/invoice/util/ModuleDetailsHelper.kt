/*
 * Maps navigation items and module names to the fragments and argument bundles that open a
 * module's details. navModuleNames turns a menu item ID into a module key. createArgsAndFragment
 * then picks the bundle for that key and, on tablet layouts only, asks createDetailsFragment for
 * the matching fragment. Keys missing from these tables give null results rather than errors.
 */
package com.zoho.invoice.util

import android.os.Bundle
import androidx.core.os.bundleOf
import app.dialog.CmRecordDetailsFragment
import app.paymentlinks.PaymentLinkDetailsFragment
import analytics.ModuleNavigator
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.CustomHashMap
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import eltator.EltaTorFragment

object ModuleDetailsHelper {

    /**
     * Maps navigation menu item IDs to their module names.
     */
    val navModuleNames: CustomHashMap<Int, String> = CustomHashMap<Int, String>().apply {
        put(R.id.nav_home, "home")
        put(R.id.nav_items, "items")
        put(R.id.nav_customers, "customers")
        put(R.id.nav_invoices, "invoices")
        put(R.id.nav_settings, "settings")
        put(R.id.nav_retainer_invoices, "retainer_invoices")
        put(R.id.nav_delivery_challan, "delivery_challan")
        put(R.id.nav_credit_notes, "credit_notes")
        put(R.id.nav_payments_received, "payments_received")
        put(R.id.nav_sales_receipt, "sales_receipt")
        put(R.id.nav_reports, "reports")
    }

    /**
     * Creates the fragment shown for the given module.
     * Returns null if the module has none.
     */
    fun createDetailsFragment(extras: Bundle?, module: String): BaseFragment? {
        // Most branches use extras when given, otherwise a bundle holding only the module under
        // "entity". For example, "vendors" with null extras yields a contact details fragment
        // whose arguments are entity=vendors. EltaTorFragment gets no arguments, and the custom
        // module record fragment keeps its default arguments when extras is null.
        return when (module) {
            "invoices", "retainer_invoices", "credit_notes", "delivery_challan", "sales_receipt" ->
                DetailsFragment().apply { arguments = extras ?: bundleOf("entity" to module) }
            "customers", "vendors" ->
                ContactDetailsFragment().apply { arguments = extras ?: bundleOf("entity" to module) }
            "items" ->
                ItemDetailsFragment().apply { arguments = extras ?: bundleOf("entity" to module) }
            "payments_received" ->
                PaymentsDetailsFragment().apply { arguments = extras ?: bundleOf("entity" to module) }
            "payment_links" ->
                PaymentLinkDetailsFragment().apply { arguments = extras ?: bundleOf("entity" to module) }
            "do_more" -> EltaTorFragment()
            "custom_modules_records" ->
                CmRecordDetailsFragment().apply { if (extras != null) arguments = extras }
            else -> null
        }
    }

    /**
     * Builds the arguments for a module, and also its details fragment
     * when [ModuleNavigator.isTabletLayout] holds for [instance].
     */
    fun createArgsAndFragment(instance: Any, module: String): Pair<Bundle?, BaseFragment?> {
        // Modules not listed here, such as "reports" or "payment_links", get null arguments.
        // "organization" and "users" get a bundle but never a fragment, since
        // createDetailsFragment has no branch for them.
        val args = when (module) {
            "invoices", "retainer_invoices", "credit_notes",
            "delivery_challan", "sales_receipt",
            "payments_received", "customers", "items",
            "custom_modules_records", "organization", "users" ->
                bundleOf("entity" to module)
            else -> null
        }

        val fragment = if (ModuleNavigator.isTabletLayout(instance)) {
            // Extras are passed as null, so each fragment built here receives only the entity
            // bundle, or no arguments at all.
            createDetailsFragment(null, module)
        } else {
            null
        }

        return args to fragment
    }

}
