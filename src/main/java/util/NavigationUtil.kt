/*
 * Decides whether a module key may be opened and builds the fragment shown for a module key or a
 * request key. Each method is a string switch on exact, case-sensitive keys, and an unmatched key
 * gives false or null rather than an error. The one piece of state, moduleNames, is filled once
 * from ModuleDetailsHelper.navModuleNames when the object is first accessed.
 */
package util

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.contextmenu.t
import androidx.fragment.app.Fragment
import app.gallelia.GalleLiaFragment
import cart.ui.RetailCustomerSelectionBS
import tormeTor.cashTransaction.ui.screen.CashTransactionDetailsFragment
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.CustomHashMap
import com.zoho.invoice.util.ModuleDetailsHelper
import dorveDex.serialNumber.selection.SerialNumberSelectionBottomSheet
import dorveDex.serialNumber.selection.SerialNumberSelectionFragment
import saleshistory.ui.SalesHistoryDetailsFragment

object NavigationUtil {
    /**
     * Filled during object initialization, so it holds whatever navModuleNames contains at the
     * first access of NavigationUtil.
     */
    val moduleNames = CustomHashMap<Int, String>().also {
        it.putAll(ModuleDetailsHelper.navModuleNames)
    }

    /**
     * Gives true for a fixed set of keys and false for "dashboard" and any unlisted key. The other
     * listed modules return hasDeletePermission for the same key; for example "customers" gives
     * hasDeletePermission(context, "customers"), while "reports" falls to else and gives false.
     */
    fun canOpenModule(context: Context, module: String): Boolean {
        return when (module) {
            "sales" -> {
                true
            }

            "home" -> {
                true
            }

            "cash_management" -> {
                true
            }

            "dashboard" -> {
                // Listed on its own, but it yields false just as the else branch does.
                false
            }

            "quick_creation" -> {
                true
            }

            "organization" -> {
                true
            }

            "retainer_invoices" -> InvoiceFeatureAccess.hasDeletePermission(
                context,
                module
            )
            "notifications" -> {
                true
            }
            "customers" -> InvoiceFeatureAccess.hasDeletePermission(
                context,
                module
            )
            "items" -> InvoiceFeatureAccess.hasDeletePermission(
                context,
                module
            )
            "payments_received" -> InvoiceFeatureAccess.hasDeletePermission(
                context,
                module
            )
            "credit_notes" -> InvoiceFeatureAccess.hasDeletePermission(
                context,
                module
            )
            "sales_receipt" -> InvoiceFeatureAccess.hasDeletePermission(
                context,
                module
            )
            "invoices" -> {
                InvoiceFeatureAccess.hasDeletePermission(
                    context,
                    module
                )
            }
            "custom_modules_records" -> {
                true
            }
            "delivery_challan" -> InvoiceFeatureAccess.hasDeletePermission(
                context,
                module
            )

            else -> {
                false
            }
        }
    }

    /**
     * Only "invoices" and "cash_management" yield a fragment; any other key gives null. A caller's
     * bundle is used as is, and only a null bundle is replaced.
     */
    fun createModuleFragment(bundle: Bundle?, module: String): BaseFragment? {
        return when (module) {
            "invoices" -> {
                // With no bundle, one comes from t.a with "entity" and the module key itself, so
                // "invoices" passes "invoices".
                val bundleOfModule = bundle ?: t.a(
                    "entity", module
                )
                SalesHistoryDetailsFragment().also {
                    it.arguments = bundleOfModule
                }
            }
            "cash_management" -> {
                val bundleOfModule = bundle ?: t.a(
                    "entity", module
                )
                CashTransactionDetailsFragment().also {
                    it.arguments = bundleOfModule
                }
            }
            else ->
                null
        }
    }

    /**
     * Maps a request key to a new fragment. A null or unknown key makes the when yield null, and
     * the elvis then returns null for the whole call.
     */
    fun createRequestFragment(bundle: Bundle?, requestKey: String?): Pair<Fragment, Any?>? {
        val remainingArgs = when (requestKey) {
            "select_serial_number_request" -> {
                // For this and the next two keys a null bundle leaves arguments unset.
                SerialNumberSelectionFragment().also { fragment ->
                    bundle?.let {
                        fragment.arguments = it
                    }
                }
            }
            "select_batch_request" -> {
                GalleLiaFragment().also { fragment ->
                    bundle?.let {
                        fragment.arguments = it
                    }
                }
            }
            "serial_numbers_selection_bottom_sheet_request" -> {
                SerialNumberSelectionBottomSheet().also { fragment ->
                    bundle?.let {
                        fragment.arguments = it
                    }
                }
            }
            "selectCustomerFragment" -> {
                // This branch always sets arguments; a supplied bundle is changed in place, so the
                // caller's bundle also gets the flag.
                val argBundle = bundle ?: Bundle()
                argBundle.putBoolean("is_customer_search", true)
                RetailCustomerSelectionBS().also {
                    it.arguments = argBundle
                }

            }
            else -> {
                null
            }
        } ?: return null

        // The second element of the pair is always null.
        return Pair(remainingArgs, null)
    }
}
