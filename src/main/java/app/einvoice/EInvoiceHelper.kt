/*
 * Centralises the e-invoice decisions that screens need: whether an action is allowed, which icon,
 * colour and text a status gets, and how a server JSON payload is reshaped before parsing.
 * Permission checks read one row of the user_permission table, keyed by entity
 * "einvoice_permission" and the current company id. Region-specific wording is chosen by
 * PreferenceUtil.getVersion. The "is_cancel_new_flow_enabled" flag in the "ServicePrefs"
 * preferences changes the cancel label, the request-cancel check and the Mexican status texts.
 * Both strip methods call normalizeFailureList, so the failure list is reshaped whenever
 * einvoice_details is kept.
 */
package app.einvoice

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.animation.i
import androidx.compose.foundation.text.b2_2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.compose.components.showInfoBottomSheet
import com.zoho.invoice.model.transaction.EInvoiceDetails
import com.zoho.invoice.model.transaction.EInvoiceFailureDetails
import com.zoho.invoice.modules.settings.templates.screens.MultiActionThunk
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import einvoice.EInvoiceActions

/**
 * A Kotlin object is a single process-wide instance, so all of its state is shared by every
 * caller, including the callback field.
 */
object EInvoiceHelper : EInvoiceActions {

    /**
     * Contract for a screen that wants to hear about e-invoice changes: the entity id with its new
     * status and a contact-creation flag, or just a new status string.
     */
    interface EInvoiceActionListener {
        fun onEInvoiceDetailsUpdated(entityId: String, status: String, createContact: Boolean)
        fun onEInvoiceStatusChanged(newStatus: String)
    }

    /**
     * There is only one slot, so a listener set by one screen replaces any listener set earlier by
     * another.
     */
    var callback: EInvoiceActionListener? = null

    /**
     * Returns true only when the restriction sheet was shown, which tells the caller to stop. Args
     * with an entity_id that are not a clone return false before any preference is read.
     */
    fun showCreationRestrictionIfNeeded(activity: android.content.Context, displayNameResId: String?, args: Bundle?): Boolean {
        val entityId = args?.getString("entity_id")
        // The comparison with true makes a null Bundle give false, so null args are handled like
        // the create path rather than the edit path.
        val isClone = args?.getBoolean("is_clone", false) == true
        if (!StringUtils.isEmpty(entityId) && !isClone) {
            return false
        }

        val prefs = PreferenceUtil.getPrefs(activity)
        // The restriction applies only to the global version with country code ES. Any other
        // version or country returns false before the module key is worked out.
        if (PreferenceUtil.getVersion(prefs) != Version.global || PreferenceUtil.getCountryCode(prefs) != "ES") {
            return false
        }

        // Maps the screen key to the module key used in the preference set. For example,
        // "estimates" becomes "quote". Any other key gives null, which skips the set lookup and
        // returns false.
        val moduleKey = when (displayNameResId) {
            "invoices" -> "invoice"
            "estimates" -> "quote"
            "subscription" -> "subscription"
            "recurring_invoices" -> "recurring_invoice"
            else -> null
        }

        if (moduleKey != null) {
            // The set holds module keys blocked from creation. A missing key gives an empty set,
            // so nothing is restricted. For example, the set {"quote"} blocks "estimates" but not
            // "invoices".
            val restrictedModules = PreferenceUtil.getPrefs(activity).getStringSet("entities_not_creatable_until_einvoice_enabled", emptySet()) as Set<String>
            if (restrictedModules.contains(moduleKey)) {
                val appName = activity.getString(R.string.app_name)
                val domain = DensityUtils.getWebDomain()
                // Falls back to a fixed host when no web domain is stored, so the link string is
                // never built around an empty host.
                val webDomain = if (TextUtils.isEmpty(domain)) "webapp.example" else domain
                val link = activity.getString(R.string.zb_web_app_link, webDomain)
                
                val title = activity.getString(R.string.zb_spain_einvoice_verifactu_required)
                val message = activity.getString(R.string.zb_spain_einvoice_creation_restriction_message, appName, link)
                val submessage = activity.getString(R.string.tax_only_on_web_cta)

                // The lambda is only handed to the sheet here; the MultiActionThunk is created and
                // invoked only when the sheet runs that action.
                showInfoBottomSheet(activity, link, { MultiActionThunk(2, activity, link).invoke() }, title, message, submessage)
                return true
            }
        }
        return false
    }

    fun canCancelEInvoice(activity: BaseActivity, details: EInvoiceDetails?): Boolean {
        // The permission row is read fresh on every call. A null cursor or an empty result both
        // count as permitted, so a user with no row is allowed. Only a stored value of 0 or less
        // denies.
        val cursor = DatabaseAccessor(activity).getCursorFromDB("user_permission", "entity=? AND companyID=?", arrayOf("einvoice_permission", DensityUtils.getCompanyId()))
        val hasPermission = cursor?.let {
            val canCancel = if (it.count > 0) {
                it.moveToFirst()
                it.getInt(it.getColumnIndex("can_cancel_einvoice")) > 0
            } else true
            // The cursor is closed in both branches, before the computed value is returned.
            it.close()
            canCancel
        } ?: true

        // All three conditions must hold. A null details object fails at the safe-call status
        // check, and short-circuiting means is_cancellable is read only once details is known to
        // be non-null.
        return hasPermission && 
               details?.status == "pushed" && 
               details.is_cancellable
    }

    /**
     * Uses the same permission row as canCancelEInvoice. It differs only in the cancellable rule:
     * a direct cancel is offered, or a cancel request instead.
     */
    fun canRequestCancelEInvoice(activity: BaseActivity, details: EInvoiceDetails?): Boolean {
        val cursor = DatabaseAccessor(activity).getCursorFromDB("user_permission", "entity=? AND companyID=?", arrayOf("einvoice_permission", DensityUtils.getCompanyId()))
        val hasPermission = cursor?.let {
            val canCancel = if (it.count > 0) {
                it.moveToFirst()
                it.getInt(it.getColumnIndex("can_cancel_einvoice")) > 0
            } else true
            it.close()
            canCancel
        } ?: true

        // Examples for a pushed entity with is_cancellable true: with the flag off, only
        // canCancelEInvoice is true; with the flag on, both are true. With is_cancellable false,
        // only this check is true.
        return hasPermission && details?.status == "pushed" && (!details.is_cancellable || isCancelNewFlowEnabled(activity))
    }

    /** Whether the user may push e-invoices; a missing permission row allows it, as in [canPushEInvoice]. */
    fun isEInvoicePushAllowed(activity: android.content.Context): Boolean {
        val cursor = DatabaseAccessor(activity).getCursorFromDB("user_permission", "entity=? AND companyID=?", arrayOf("einvoice_permission", DensityUtils.getCompanyId()))
        return cursor?.let {
            val canPush = if (it.count > 0) {
                it.moveToFirst()
                it.getInt(it.getColumnIndex("can_push_einvoice")) > 0
            } else true
            it.close()
            canPush
        } ?: true
    }

    /**
     * Same row lookup as isEInvoicePushAllowed, narrowed by status.
     */
    fun canPushEInvoice(activity: android.content.Context, status: String?): Boolean {
        val cursor = DatabaseAccessor(activity).getCursorFromDB("user_permission", "entity=? AND companyID=?", arrayOf("einvoice_permission", DensityUtils.getCompanyId()))
        val hasPermission = cursor?.let {
            val canPush = if (it.count > 0) {
                it.moveToFirst()
                it.getInt(it.getColumnIndex("can_push_einvoice")) > 0
            } else true
            it.close()
            canPush
        } ?: true

        // Pushing is offered only from "yet_to_be_pushed" or "failed". For example, "pushed"
        // returns false even when the permission column is 1.
        return hasPermission && (status == "yet_to_be_pushed" || status == "failed")
    }

    /**
     * Only the Mexican version depends on the cancel-flow flag. Every other version gets the
     * generic cancel label.
     */
    fun getCancelEInvoiceLabel(activity: BaseActivity): String {
        return when (PreferenceUtil.getVersion(activity)) {
            Version.mx -> {
                if (isCancelNewFlowEnabled(activity)) {
                    activity.getString(R.string.mx_request_cancellation)
                } else {
                    activity.getString(R.string.mx_einvoice_cancel_cfdi)
                }
            }
            else -> activity.getString(R.string.zohoinvoice_android_cancel_einvoice)
        }
    }

    /**
     * A null list returns "", and so does an empty list. A newline goes between entries but not
     * after the last one, so one failure yields a single line.
     */
    fun buildFailureMessageText(failureList: ArrayList<EInvoiceFailureDetails>?): String {
        failureList ?: return ""
        val messageBuilder = StringBuilder()
        failureList.forEachIndexed { index, failure ->
            if (index != 0) messageBuilder.append("\n")
            androidx.compose.animation.f.d(messageBuilder, "* ", failure.message)
        }
        return messageBuilder.toString()
    }

    /**
     * Unknown or null statuses use a different yet-to-be-pushed drawable from the one for the
     * literal "yet_to_be_pushed". "submitted" shares the push-initiated icon, and
     * "cancel_initiated" shares the failed icon.
     */
    fun getEInvoiceStatusDrawable(status: String?): Int {
        return when (status) {
            "pushed", "manually_pushed" -> R.drawable.ic_zb_einvoice_pushed
            "cancelled", "marked_cancel" -> R.drawable.ic_zb_einvoice_canceled
            "failed", "rejected", "cancel_initiated" -> R.drawable.ic_zb_einvoice_failed
            "yet_to_be_pushed" -> R.drawable.ic_zb_new_einvoice_yet_to_be_pushed
            "push_initiated" -> R.drawable.ic_zb_einvoice_push_initiated
            "accepted" -> R.drawable.ic_zb_einvoice_accepted
            "excluded_from_einvoice" -> R.drawable.ic_zb_e_invoice_not_eligible
            "submitted" -> R.drawable.ic_zb_einvoice_push_initiated
            else -> R.drawable.ic_zb_einvoice_yet_to_be_pushed
        }
    }

    /**
     * "cancel_initiated" and "yet_to_be_pushed" have no case of their own here, so they get the
     * else colour along with null.
     */
    fun getEInvoiceStatusColor(status: String?): Int {
        return when (status) {
            "accepted", "pushed", "manually_pushed", "submitted" -> R.color.accepted_fill
            "cancelled", "marked_cancel" -> R.color.failure_red
            "failed", "rejected" -> R.color.einvoice_failed_color
            "push_initiated" -> R.color.dark_purple_color
            "excluded_from_einvoice" -> R.color.zb_einvoice_not_eligible
            else -> R.color.overdue_status
        }
    }

    /**
     * Turns an entity type into its path segment. Any other value, including null, gives
     * "invoices".
     */
    fun getEntityPathName(sourceEntityType: String?): String {
        return when (sourceEntityType) {
            "credit_notes" -> "creditnotes"
            "bills" -> "bills"
            "vendor_credits" -> "vendorcredits"
            else -> "invoices"
        }
    }

    /**
     * Approval statuses carry an "einvoice_" prefix and are separate from push statuses. In this
     * method and the next three, anything other than accepted or rejected, including null, is
     * treated as pending.
     */
    fun getEInvoiceApprovalIcon(status: String?): Int {
        return when (status) {
            "einvoice_accepted" -> R.drawable.ic_thumbs_up_stroke
            "einvoice_rejected" -> R.drawable.ic_thumbs_down_stroke
            else -> R.drawable.ic_sandclock_stroke
        }
    }

    fun getEInvoiceApprovalBgColor(status: String?): Int {
        return when (status) {
            "einvoice_accepted" -> R.color.zb_light_green_bg
            "einvoice_rejected" -> R.color.zb_rejected_light_red_bg
            else -> R.color.zb_light_yellow
        }
    }

    fun getEInvoiceApprovalTextColor(status: String?): Int {
        return when (status) {
            "einvoice_accepted" -> R.color.accepted_fill
            "einvoice_rejected" -> R.color.failure_red
            else -> R.color.zb_pending_status
        }
    }

    fun getEInvoiceApprovalStatusText(context: android.content.Context, status: String?): String {
        return when (status) {
            "einvoice_accepted" -> context.getString(R.string.zb_status_accepted)
            "einvoice_rejected" -> context.getString(R.string.zb_rejected)
            else -> context.getString(R.string.zb_entity_status_pending_approval)
        }
    }

    /**
     * Only the Mexican version overrides the server text, and only for four statuses. Every other
     * case returns fallbackText, with null turned into "".
     */
    fun getEInvoiceStatusText(context: android.content.Context, fallbackText: String?, status: String?): String {
        if (PreferenceUtil.getVersion(context) == Version.mx) {
            when (status) {
                "yet_to_be_pushed" -> return context.getString(R.string.mx_einvoice_yet_to_be_pushed)
                "pushed" -> return context.getString(R.string.mx_einvoice_pushed)
                "cancel_initiated" -> {
                    // Without the new cancel flow, "cancel_initiated" shows the server text rather
                    // than a Mexico-specific string.
                    return if (isCancelNewFlowEnabled(context)) {
                        context.getString(R.string.mx_einvoice_cancel_requested)
                    } else {
                        fallbackText ?: ""
                    }
                }
                "push_initiated" -> return context.getString(R.string.mx_einvoice_push_initiated)
            }
        }
        return fallbackText ?: ""
    }

    fun isCancelNewFlowEnabled(activity: android.content.Context): Boolean {
        // Mode 0 is the private mode. An absent key reads as false, which keeps the older cancel
        // flow.
        return activity.getSharedPreferences("ServicePrefs", 0).getBoolean("is_cancel_new_flow_enabled", false)
    }

    /**
     * Reshapes failure_list in place for two server shapes. An object wrapping its array under
     * "myArrayList" is unwrapped first. A plain array of strings is then wrapped as message
     * objects, e.g. ["A","B"] becomes [{"message":"A"},{"message":"B"}]. Unwrapping must come
     * first so the second step sees the array.
     */
    fun normalizeFailureList(details: JsonObject) {
        if (details.get("failure_list") != null && details.get("failure_list").isJsonObject) {
            val failureList = details.getAsJsonObject("failure_list")
            val myArrayList = failureList.getAsJsonArray("myArrayList")
            if (myArrayList.isJsonArray) {
                details.remove("failure_list")
                details.add("failure_list", myArrayList)
            }
        }

        val failureList = details.getAsJsonArray("failure_list")
        val newFailureList = JsonArray()

        // Only the first element is inspected. Empty arrays and arrays whose first element is
        // already an object are left as they are.
        if (failureList != null && failureList.size() > 0 && failureList[0].isJsonPrimitive) {
            for (element in failureList) {
                val failure = JsonObject()
                failure.add("message", element)
                newFailureList.add(failure)
            }
            details.remove("failure_list")
            details.add("failure_list", newFailureList)
        }
    }

    /**
     * Decides by a fixed list of versions rather than the feature gate used by
     * stripEInvoiceDetailsIfDisabled.
     */
    @Deprecated("")
    fun stripUnsupportedEInvoiceDetails(invoiceObj: JsonObject) {
        // BaseAppDelegate.instance must already be set; the !! throws otherwise.
        val context: android.content.Context = BaseAppDelegate.instance!!
        val supportedVersions = listOf(
            Version.india,
            Version.mx,
            Version.kenya,
            Version.saudiarabia,
            Version.germany
        )
        
        // For example, the India version keeps einvoice_details and normalises it. A version
        // outside the list loses the key entirely.
        if (PreferenceUtil.getVersion(context) in supportedVersions) {
            invoiceObj.getAsJsonObject("einvoice_details")?.let {
                normalizeFailureList(it)
            }
        } else {
            invoiceObj.remove("einvoice_details")
        }
    }

    fun stripEInvoiceDetailsIfDisabled(invoiceObj: JsonObject) {
        // The gate decides between keeping and normalising the details and removing them. Removal
        // means later parsing sees no e-invoice details at all.
        if (FeatureGates.isEInvoiceEnabled(BaseAppDelegate.instance!!)) {
            invoiceObj.get("einvoice_details")?.asJsonObject?.let { details ->
                normalizeFailureList(details)
            }
        } else {
            invoiceObj.remove("einvoice_details")
        }
    }

    fun isEtimsEnabled(activity: android.content.Context): Boolean {
        // True only for one application id combined with the Kenyan version, and only when the
        // stored portal name equals "etims". A missing name reads as "" and gives false.
        if (BuildConfig.APPLICATION_ID == "com.zoho.books" && PreferenceUtil.getVersion(activity) == Version.kenya) {
            val portalName = PreferenceUtil.getPrefs(activity).getString("einvoice_portal_name", "") as String
            return portalName == "etims"
        }
        return false
    }

    /**
     * Returns the same label for every version.
     */
    override fun getCopyLabel(context: android.content.Context): String {
        return context.getString(R.string.mx_copy_uuid)
    }

    /**
     * Nothing is ever excluded here, whatever the status or void flag.
     */
    override fun isExcludedFromEInvoice(status: String?, isCreditNoteVoid: Boolean): Boolean = false

    override fun showPushWarning(status: String?, activity: BaseActivity, isEntityVoid: Boolean, builder: b2_2) {
        // No-op
    }

    override fun showPushConfirmation(status: String?, activity: BaseActivity, actionId: androidx.compose.foundation.gestures.f) {
        // No-op
    }

    /**
     * Each version branch returns from every status. A version not listed gets the generic India
     * yet-to-push text.
     */
    override fun getStatusDescription(context: android.content.Context, status: String?, entityName: String?, errorMessage: String?): String {
        when (PreferenceUtil.getVersion(context)) {
            Version.india -> {
                return when (status) {
                    "failed" -> i.b(R.string.zb_einvoice_failed_desc, context)
                    "yet_to_be_pushed" -> {
                        // Credit notes get their own wording only for "yet_to_be_pushed"; the else
                        // case uses the non-credit-note text.
                        if (entityName == "credit_notes") context.resources.getString(R.string.zb_einvoice_yettopush_cn_desc)
                        else context.resources.getString(R.string.zb_einvoice_yettopush_desc)
                    }
                    "pushed" -> i.b(R.string.zb_einvoice_pushed_desc, context)
                    "cancelled" -> i.b(R.string.zb_einvoice_cancelled_desc, context)
                    "marked_cancel" -> i.b(R.string.zb_einvoice_markedcancel_desc, context)
                    "push_initiated" -> i.b(R.string.zb_einvoice_pushinitiated_desc, context)
                    "manually_pushed" -> i.b(R.string.zb_einvoice_manually_push_desc, context)
                    else -> i.b(R.string.zb_einvoice_yettopush_desc, context)
                }
            }
            // Several Mexican texts are format strings. The entity name goes through
            // getModuleDisplayName and then toDisplayText before String.format fills it in.
            Version.mx -> {
                when (status) {
                    "failed" -> return String.format(context.getString(R.string.mx_einvoice_inv_failed_desc), StringUtils.toDisplayText(InvoiceUtil.getModuleDisplayName(context, entityName)))
                    "yet_to_be_pushed" -> return String.format(context.getString(R.string.mx_einvoice_yettopush_inc_desc), StringUtils.toDisplayText(InvoiceUtil.getModuleDisplayName(context, entityName)))
                    "pushed" -> return i.b(R.string.mx_einvoice_stamped_desc, context)
                    "cancelled" -> return i.b(R.string.mx_einvoice_cancelled_desc, context)
                    "cancel_initiated" -> return String.format(context.getString(R.string.mx_cancel_initiated_status), StringUtils.toDisplayText(InvoiceUtil.getModuleDisplayName(context, entityName)))
                    "marked_cancel" -> return i.b(R.string.mx_einvoice_markedcancel_desc, context)
                    else -> return String.format(context.getString(R.string.mx_einvoice_yettopush_inc_desc), StringUtils.toDisplayText(InvoiceUtil.getModuleDisplayName(context, entityName)))
                }
            }
            // For Germany, "yet_to_be_pushed" shows a VAT-number warning. Unknown statuses reuse
            // the failed text.
            Version.germany -> {
                return when (status) {
                    "accepted" -> i.b(R.string.zb_german_einvoice_invoice_accepted, context)
                    "pushed" -> i.b(R.string.zb_german_einvoice_invoice_pushed_successfully, context)
                    "yet_to_be_pushed" -> i.b(R.string.zb_german_einvoice_warning_vrn_not_verified, context)
                    "failed" -> i.b(R.string.zb_german_einvoice_warning_invoice_data_incomplete_or_portal_issue, context)
                    "rejected" -> i.b(R.string.zb_german_einvoice_cx_rejected_invoice, context)
                    else -> i.b(R.string.zb_german_einvoice_warning_invoice_data_incomplete_or_portal_issue, context)
                }
            }
            // Statuses without a Saudi Arabia case fall back to the yet-to-push description.
            Version.saudiarabia -> {
                return when (status) {
                    "failed" -> i.b(R.string.zb_sa_einvoice_inv_failed_desc, context)
                    "yet_to_be_pushed" -> i.b(R.string.zb_sa_einvoice_inv_yettopush_desc, context)
                    "pushed" -> i.b(R.string.zb_sa_einvoice_pushed_desc, context)
                    "cancelled" -> i.b(R.string.zb_sa_einvoice_cancelled_desc, context)
                    else -> i.b(R.string.zb_sa_einvoice_inv_yettopush_desc, context)
                }
            }
            Version.kenya -> {
                // isEtimsEnabled checks the Kenyan version again plus the application id and
                // portal name, so Kenya without eTIMS uses the plain Kenyan texts below.
                if (isEtimsEnabled(context)) {
                    when (status) {
                        "pushed" -> return context.resources.getString(R.string.etims_pushed_desc, InvoiceUtil.getModuleDisplayName(context, entityName))
                        "failed" -> {
                            // Inventory adjustments and transfer orders get fixed texts without a
                            // module name. The same strings are used for both "failed" and
                            // "yet_to_be_pushed".
                            return when (entityName) {
                                "inventory_adjustments" -> i.b(R.string.etims_inventory_adjustment_push_text, context)
                                "transfer_orders" -> i.b(R.string.etims_transfer_order_push_text, context)
                                else -> context.resources.getString(R.string.etims_failed_desc, InvoiceUtil.getModuleDisplayName(context, entityName))
                            }
                        }
                        "yet_to_be_pushed" -> {
                            return when (entityName) {
                                "inventory_adjustments" -> i.b(R.string.etims_inventory_adjustment_push_text, context)
                                "transfer_orders" -> i.b(R.string.etims_transfer_order_push_text, context)
                                else -> context.resources.getString(R.string.etims_yettopush_desc, InvoiceUtil.getModuleDisplayName(context, entityName))
                            }
                        }
                        else -> return context.resources.getString(R.string.etims_yettopush_desc, InvoiceUtil.getModuleDisplayName(context, entityName))
                    }
                } else {
                    return when (status) {
                        "failed" -> i.b(R.string.zb_kenya_einvoice_inv_failed_desc, context)
                        "yet_to_be_pushed" -> i.b(R.string.zb_kenya_einvoice_yettopush_inc_desc, context)
                        "pushed" -> i.b(R.string.zb_kenya_einvoice_stamped_desc, context)
                        "cancelled" -> i.b(R.string.zb_kenya_einvoice_cancelled_desc, context)
                        else -> i.b(R.string.zb_kenya_einvoice_yettopush_inc_desc, context)
                    }
                }
            }
            else -> return i.b(R.string.zb_einvoice_yettopush_desc, context)
        }
    }

    /**
     * Only the Mexican version has its own lifecycle title.
     */
    override fun getLifeCycleTitle(activity: android.content.Context): String {
        return when (PreferenceUtil.getVersion(activity)) {
            Version.mx -> activity.getString(R.string.mx_einvoice)
            else -> activity.getString(R.string.zb_einvoice)
        }
    }

    /**
     * The else branch covers India and every version not listed, all sharing the IRP push label.
     */
    override fun getPushTitle(activity: BaseActivity, sourceEntityType: String?): String {
        return when (PreferenceUtil.getVersion(activity)) {
            Version.saudiarabia -> activity.getString(R.string.zohoinvoice_push_to_fatoora)
            Version.kenya -> activity.getString(R.string.zohoinvoice_android_push_to_etr)
            Version.mx -> activity.getString(R.string.mx_einvoice_stamp)
            else -> activity.getString(R.string.zohoinvoice_android_push_to_irp)
        }
    }
}
