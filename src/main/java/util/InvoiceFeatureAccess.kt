/*
 * Answers whether a feature of the app is available and whether the current user may act on it. A
 * set of plan feature keys is read from the "ServicePrefs" file into enabledFeatures when the
 * object is first used. isFeatureEnabled maps a gate name onto a key in that set.
 * isFeatureSupported and isFeatureToggledOn add regional and organisation-setting conditions on
 * top of it. The permission methods combine those answers with PermissionChecker calls for a
 * permission entity, and unknown or null gate names give false throughout, so a new gate must be
 * added to each method that should recognise it.
 */
package util

import android.content.Context
import android.content.SharedPreferences
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import app.permission.PermissionChecker

/**
 * A single shared instance, so enabledFeatures is process-wide state read by every caller. Changes
 * to the stored feature set are seen only after it is reassigned, for example from
 * loadEnabledFeatures.
 */
object InvoiceFeatureAccess : FeatureGates {

    // Feature keys stored under "app_features" in ServicePrefs
    @JvmField
    var enabledFeatures: Set<String> = loadEnabledFeatures()

    /**
     * Reads the string set stored under "app_features". A missing key gives the empty set, which
     * makes every plan check below false. It runs once to seed enabledFeatures and can be called
     * again to refresh it.
     */
    fun loadEnabledFeatures(): Set<String> {
        val appContext = InvoiceUtil.getAppContext()
        val pref = appContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        return pref.getStringSet("app_features", emptySet()) as Set<String>
    }


    /**
     * Gates that need a plan key plus a condition from PreferenceUtil. The key can differ from the
     * gate: "retainer_invoices" looks for "retainer_invoice". "bill_of_supply" is true only when
     * the stored version is Version.india and the organisation allows it. "tds_tax" checks the key
     * alone, as isFeatureEnabled does. Any other gate, including null, gives false.
     */
    fun isFeatureSupported(context: Context, gate: String?): Boolean {
        return when (gate) {
            "retainer_invoices" -> enabledFeatures.contains("retainer_invoice") && PreferenceUtil.isRetainerInvoiceAllowed(context, false)
            "bill_of_supply" -> enabledFeatures.contains("bill_of_supply") && PreferenceUtil.getVersion(context) == Version.india && PreferenceUtil.isBillOfSupplyAllowed(context)
            "tds_tax" -> enabledFeatures.contains("tds")
            else -> false
        }
    }

    /** Whether the organisation's plan has accounts (a payment's deposit-to account, ...). */
    fun isAccountsEnabled(): Boolean = isFeatureEnabled("account")

    /**
     * Whether the organisation may be offered the billing promotion (the invoice list's voice
     * feature): a paid plan whose subscription has not expired and whose plan limit is not reached.
     */
    fun isBillingPromotionEligible(context: Context): Boolean =
        com.zoho.invoice.util.AppUtils.isPaidPlan(context) &&
            !com.zoho.invoice.util.AppUtils.isSubscriptionExpired(context) &&
            !PreferenceUtil.isPlanLimitReached(context)

    /** Whether the organisation deals in several currencies, as its stored meta says. */
    fun isMultiCurrencyEnabled(prefs: SharedPreferences): Boolean =
        prefs.getBoolean("is_multi_currency_supported", false)

    /**
     * A pure lookup in the in-memory set, with no preference reads. Several gates map to a
     * different or shared key: "customers" checks "customer"; "cash_in", "cash_out" and
     * "cash_management" all check "cash_management"; and the six document gates from "inbox" to
     * "all_files" all check "documents", so that one key shows or hides all six. Gates not listed,
     * such as "retainer_invoices" or "bill_of_supply", give false here and are answered by
     * isFeatureSupported instead.
     */
    fun isFeatureEnabled(gate: String?): Boolean {
        return when (gate) {
            "tds_tax" -> enabledFeatures.contains("tds")
            "delivery_challan" -> enabledFeatures.contains("delivery_challan")
            "sales_receipt" -> enabledFeatures.contains("sales_receipt")
            "credit_notes" -> enabledFeatures.contains("credit_note")
            "payments_received" -> enabledFeatures.contains("payments_received")
            "account" -> enabledFeatures.contains("account")
            "debit_note" -> enabledFeatures.contains("debit_note")
            "correction_invoice" -> enabledFeatures.contains("correction_invoice")
            "customers" -> enabledFeatures.contains("customer")
            "items" -> enabledFeatures.contains("item")
            "invoices" -> enabledFeatures.contains("invoice")
            "registers" -> enabledFeatures.contains("registers")
            "sessions" -> enabledFeatures.contains("sessions")
            "cash_out" -> enabledFeatures.contains("cash_management")
            "cash_in" -> enabledFeatures.contains("cash_management")
            "payment_methods" -> enabledFeatures.contains("payment_tenders")
            "bacs" -> enabledFeatures.contains("bacs")
            "cash_management" -> enabledFeatures.contains("cash_management")
            "edi_formats" -> enabledFeatures.contains("edi_formats")
            "locations" -> enabledFeatures.contains("locations")
            "advanced_reporting_tag"-> enabledFeatures.contains("advanced_reporting_tag_enabled")
            "retail_invoice" -> enabledFeatures.contains("retail_invoice")
            "inbox", "receipt_inbox", "uploaded_bills", "folders", "folder_files", "all_files" -> enabledFeatures.contains("documents")
            else -> false
        }
    }


    /**
     * A gate is toggled on when the plan has it (through isFeatureEnabled or isFeatureSupported)
     * and the organisation's own switch in "ServicePrefs" is on. The defaults differ when a switch
     * was never stored: delivery challans, credit notes and retainer invoices count as on, while
     * sales receipts and bill of supply count as off. For example, a plan with "sales_receipt" but
     * no stored "is_sales_receipt_enabled" gives false, while a plan with "credit_note" and no
     * stored switch gives true.
     */
    fun isFeatureToggledOn(context: Context, gate: String?): Boolean {
        // Lazy, so the preferences file is opened only when a branch reaches a switch read.
        // Because && evaluates the plan check first, a missing feature skips the read entirely.
        val mainPref by lazy { context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE) }
        return when (gate) {
            "delivery_challan" -> {
                isFeatureEnabled(gate) && mainPref.getBoolean("is_raltatra_enabled", true)
            }
            "sales_receipt" -> {
                isFeatureEnabled(gate) && mainPref.getBoolean("is_sales_receipt_enabled", false)
            }
            "credit_notes" -> {
                isFeatureEnabled(gate) && mainPref.getBoolean("is_credit_note_enabled", true)
            }
            "retainer_invoices" -> {
                isFeatureSupported(context, gate) && mainPref.getBoolean("is_retainer_inv_enabled", true)
            }
            "bill_of_supply" -> {
                isFeatureSupported(context, gate) && mainPref.getBoolean("is_bill_of_supply_enabled", false)
            }
            "debit_note" -> {
                // Debit notes have no switch in "ServicePrefs"; the stored edition decides
                // instead.
                val version = PreferenceUtil.getVersion(context)
                isFeatureEnabled(gate) && when (version) {
                    // These regional editions need only the plan key.
                    Version.india, Version.uae, Version.saudiarabia, Version.bahrain, Version.oman, Version.qatar, Version.kuwait, Version.kenya, Version.southafrica -> true
                    // The global edition also needs the organisation flag, read from
                    // PreferenceUtil's preferences rather than "ServicePrefs". Any other edition
                    // gives false.
                    Version.global -> PreferenceUtil.getPreferences(context).getBoolean("is_customer_debit_note_enabled", false)
                    else -> false
                }
            }
            else -> false
        }
    }

    /**
     * Whether the user may create records of a module. Each branch pairs the plan or toggle check
     * with PermissionChecker.canCreate for that module's permission entity. Modules with an
     * organisation switch (delivery challan, sales receipt, credit notes, retainer invoices, bill
     * of supply) go through isFeatureToggledOn, the rest through isFeatureEnabled.
     * "bill_of_supply" reuses the "invoices" answer by calling itself once, and that branch does
     * not recurse further. Null and unlisted modules give false.
     */
    fun hasModulePermission(context: Context, module: String?): Boolean {
        if (module == null) return false
        return when (module) {
            "sessions" -> isFeatureEnabled(module) && PermissionChecker.canCreate(context, "session_permission")
            "cash_in" -> isFeatureEnabled(module) && PermissionChecker.canCreate(context, "cash_in_permission")
            "cash_out" -> isFeatureEnabled(module) && PermissionChecker.canCreate(context, "cash_out_permission")
            "delivery_challan" -> isFeatureToggledOn(context, module) && PermissionChecker.canCreate(context, "delivery_challans")
            "sales_receipt" -> isFeatureToggledOn(context, module) && PermissionChecker.canCreate(context, "sales_receipt_permission")
            "account" -> isFeatureEnabled(module) && PermissionChecker.canCreate(context, "accounts_permission")
            "credit_notes" -> isFeatureToggledOn(context, module) && PermissionChecker.canCreate(context, "creditnote")
            "payments_received" -> isFeatureEnabled(module) && PermissionChecker.canCreate(context, "customer_payments_permission")
            "correction_invoice", "invoices" -> isFeatureEnabled(module) && PermissionChecker.canCreate(context, "invoice")
            "items" -> isFeatureEnabled(module) && PermissionChecker.canCreate(context, "item")
            "retainer_invoices" -> isFeatureToggledOn(context, module) && PermissionChecker.canCreate(context, "retainer_invoice")
            "bill_of_supply" -> isFeatureToggledOn(context, module) && hasModulePermission(context, "invoices")
            "retail_invoice" ->{
                // Retail invoices consult no PermissionChecker entity; the answer rests on the
                // plan key, the edition and isRegUser.
                val version = PreferenceUtil.getVersion(context)
                // With multi-location on, isRegUser is true when the stored features lack
                // "invoices"; otherwise it is true when the legacy invoice flag is not set.
                val isRegUser = if (PreferenceUtil.isMultiLocationEnabled(PreferenceUtil.getPreferences(context))) !PreferenceUtil.hasFeatureInPrefs(
                    PreferenceUtil.getPreferences(context),
                    "invoices"
                ) else !PreferenceUtil.isLegacyInvoiceFlagSet(context)
                // Only the listed regional editions can pass; every other edition gives false even
                // when the plan has the key.
                isFeatureEnabled(module) && when (version) {
                    Version.india, Version.uae, Version.saudiarabia, Version.bahrain, Version.oman, Version.qatar, Version.kuwait, Version.kenya, Version.southafrica -> isRegUser
                    else -> false
                }}
            "customers" -> isFeatureEnabled(module) && PermissionChecker.canCreate(context, "customer_permission")
            else -> false
        }
    }

    /** Whether retainer invoices carry tax, as the organisation's stored meta says. */
    fun isRetainerTaxEnabled(prefs: SharedPreferences): Boolean =
        prefs.getBoolean("is_retainer_tax_supported", false)

    /** Whether the user may edit records of [module]; false for a module with no permission entry. */
    fun hasUpdatePermission(context: Context?, module: String?): Boolean {
        // A module with no entity returns false before the context is looked at, so a null context
        // is accepted and also gives false.
        val entity = modulePermissionEntity(module) ?: return false
        return context != null && PermissionChecker.canEdit(context, entity)
    }

    /** Whether the user may manage the PDF templates of [module] (edit permission on the module). */
    fun canAccessTemplates(context: Context, module: String): Boolean = hasUpdatePermission(context, module)

    /** Whether the organisation's plan has invoice creation by voice. */
    fun isVoiceToInvoiceEnabled(context: Context): Boolean =
        enabledFeatures.contains("voice_to_invoice") && hasModulePermission(context, "invoices")

    /** The stored permission entity of a module (the user_permission row's entity). */
    private fun modulePermissionEntity(module: String?): String? = when (module) {
        "invoices", "retainer_invoices", "correction_invoice", "bill_of_supply" -> "invoice"
        "estimates" -> "estimate"
        "credit_notes" -> "creditnote"
        "delivery_challan" -> "delivery_challans"
        "salesorder" -> "salesorder"
        "purchase_order" -> "purchaseorder"
        "bills" -> "bill"
        "expenses" -> "expense"
        "sales_receipt" -> "sales_receipt_permission"
        "payments_received" -> "customer_payments_permission"
        "customers" -> "customer_permission"
        "items" -> "item"
        else -> null
    }

    /** Whether the user may see what a stored permission key guards ("sales_person_permission", ...). */
    fun hasPermission(context: Context, permissionKey: String): Boolean =
        PermissionChecker.canView(context, permissionKey)

    /**
     * Takes a BaseActivity rather than a plain Context. The cash-in and cash-out gates are
     * answered before the null check, and a null gate then returns false explicitly. Gates with an
     * organisation switch, such as "credit_notes", have no branch here and give false.
     */
    fun hasCreatePermission(activity: BaseActivity, gate: String?): Boolean {
        if(gate == "cash_in") {
            return if (isFeatureEnabled(gate) && PermissionChecker.canDelete(activity, "cash_in_permission")) true else false
        } else if (gate == "cash_out") {
            return if (isFeatureEnabled(gate) && PermissionChecker.canDelete(activity, "cash_out_permission")) true else false
        } else {
            if (gate == null) return false
            return when (gate) {
                "delivery_challan" -> isFeatureEnabled(gate) && PermissionChecker.canDelete(activity, "delivery_challans")
                "sales_receipt" -> isFeatureEnabled(gate) && PermissionChecker.canDelete(activity, "sales_receipt_permission")
                "invoices", "correction_invoice" -> isFeatureEnabled(gate) && PermissionChecker.canDelete(activity, "invoice")
                "items" -> isFeatureEnabled(gate) && PermissionChecker.canDelete(activity, "item")
                "customers" -> isFeatureEnabled(gate) && PermissionChecker.canDelete(activity, "customer_permission")
                "inbox", "receipt_inbox", "uploaded_bills", "folders", "folder_files", "all_files" -> {
                    if (isFeatureEnabled(gate) && PreferenceUtil.isCashManagementEnabled(PreferenceUtil.getPreferences(activity))) true else false
                }
                else -> false
            }
        }
    }

    /**
     * The cash and register gates return early, before the null check. The remaining gates use
     * isFeatureToggledOn for modules with an organisation switch and isFeatureEnabled for the
     * others. Null or unlisted gates give false.
     */
    fun hasViewPermission(context: Context, gate: String?): Boolean {
        if (gate == "cash_out") {
            return if(isFeatureEnabled(gate) && PermissionChecker.canEdit(context, "cash_out_permission")) true else false
        }
        if (gate == "registers") {
            return if(isFeatureEnabled(gate) && PermissionChecker.canEdit(context, "sales_register_permission")) true else false
        }
        if (gate == "cash_in") {
            return if(isFeatureEnabled(gate) && PermissionChecker.canEdit(context, "cash_in_permission")) true else false
        }
        if (gate == null) return false
        return when (gate) {
            "delivery_challan" -> isFeatureToggledOn(context, gate) && PermissionChecker.canEdit(context, "delivery_challans")
            "sales_receipt" -> isFeatureToggledOn(context, gate) && PermissionChecker.canEdit(context, "sales_receipt_permission")
            "credit_notes" -> isFeatureToggledOn(context, gate) && PermissionChecker.canEdit(context, "creditnote")
            "correction_invoice" -> isFeatureEnabled(gate) && PermissionChecker.canEdit(context, "invoice")
            "items" -> isFeatureEnabled(gate) && PermissionChecker.canEdit(context, "item")
            "retainer_invoices" -> isFeatureToggledOn(context, gate) && PermissionChecker.canEdit(context, "invoice")
            "invoices" -> isFeatureEnabled(gate) && PermissionChecker.canEdit(context, "invoice")
            "customers" -> isFeatureEnabled(gate) && PermissionChecker.canEdit(context, "customer_permission")
            else -> false
        }
    }

    /**
     * The sessions, register and cash gates return early, before the null check.
     * "correction_invoice" has no branch here and gives false, unlike in hasViewPermission.
     */
    fun hasDeletePermission(context: Context, gate: String?): Boolean {
        if (gate == "cash_out") {
            return if(isFeatureEnabled(gate) && PermissionChecker.canView(context, "cash_out_permission")) true else false
        }
        if (gate == "registers") {
            return if(isFeatureEnabled(gate) && PermissionChecker.canView(context, "sales_register_permission")) true else false
        }
        if (gate == "cash_in") {
            return if(isFeatureEnabled(gate) && PermissionChecker.canView(context, "cash_in_permission")) true else false
        }
        if (gate == "sessions") {
            return if(isFeatureEnabled(gate) && PermissionChecker.canView(context, "session_permission")) true else false
        }
        if (gate == null) return false
        return when (gate) {
            "delivery_challan" -> isFeatureToggledOn(context, gate) && PermissionChecker.canView(context, "delivery_challans")
            "sales_receipt" -> isFeatureToggledOn(context, gate) && PermissionChecker.canView(context, "sales_receipt_permission")
            "credit_notes" -> isFeatureToggledOn(context, gate) && PermissionChecker.canView(context, "creditnote")
            "payments_received" -> isFeatureEnabled(gate) && PermissionChecker.canView(context, "customer_payments_permission")
            "items" -> isFeatureEnabled(gate) && PermissionChecker.canView(context, "item")
            "retainer_invoices" -> isFeatureToggledOn(context, gate) && PermissionChecker.canView(context, "invoice")
            "invoices" -> isFeatureEnabled(gate) && PermissionChecker.canView(context, "invoice")
            "customers" -> isFeatureEnabled(gate) && PermissionChecker.canView(context, "customer_permission")
            else -> false
        }
    }
}
