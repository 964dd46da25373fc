/*
 * Routes a tapped push notification to the matching screen. handleNotification reads pushData and,
 * when the org matches the current organization, hands off to navigateToEntity. That method maps
 * the entity type code to a details screen, a module list, a browser, a custom module handler, or
 * falls back to home. When the org differs, it looks the org up in the local org_details table and
 * shows a switch-organization dialog whose intent carries pushData on to GSFragmentActivity.
 * pushData must be set before handleNotification is called, and orgId is overwritten on every
 * call.
 */
package com.zoho.invoice.handler.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import analytics.ModuleNavigator
import app.action.ActionHandler
import app.constants.AppConstants
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.erp.retail.R
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.modules.common.list.ListHelper
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.modularization.CustomModuleService
import database.DatabaseAccessor
import prefs.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.InvoiceFeatureAccess

class NotificationHandler(val host: Any) : BaseHandler(host) {

    @JvmField var orgId : String? = null
    /**
     * Elements 0 and 1 are read without a size check, while elements 2 and 3 are read only when
     * the array is long enough.
     */
    var pushData: Array<String>? = null

    fun handleNotification() {
        // pushData[0] org id, pushData[1] entity type, pushData[2] entity id, pushData[3] push notification type
        orgId = pushData?.get(0)

        // A null pushData gives a null orgId, which still takes this branch if the current
        // organization id is also null; entityType is then null and navigateToEntity ends at home.
        if (orgId == ZIAppDelegate.instance?.organizationId) {
            // same organization
            val entityType  = pushData?.get(1)
            // With pushData of ["o1", "inv"], entityId and pushNotificationType both become "", so
            // ids passed on from here are never null.
            val entityId = if ((pushData?.size?:0) > 2) pushData?.get(2) else ""
            val pushNotificationType = if ((pushData?.size?:0) > 3) pushData?.get(3) else ""
            navigateToEntity(entityType, entityId, pushNotificationType)
        } else if (orgId != null){
            val context = context
            // orgId is the only selection argument, and whether a row comes back decides which
            // dialog is shown.
            val cursor = DatabaseAccessor(context.applicationContext).getCursorFromDB(
                "org_details",
                null,
                arrayOf(orgId ?: "")
            )

            // Positions the cursor on the first row so OrgDetails can read it.
            cursor?.moveToFirst()
            val startSwitchActivityIntent = Intent(
                context,
                GSFragmentActivity::class.java
            )
            // The full pushData travels with the intent, so the target activity gets the same org,
            // entity, id and type.
            startSwitchActivityIntent.putExtra("action", "push_notification")
            startSwitchActivityIntent.putExtra("rf_id_fragements", pushData)
            // NEW_TASK lets this intent start from a context that is not an activity.
            startSwitchActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            cursor?.let {
                // A known org gets a dialog naming it; an unknown org gets a generic message with
                // a listener that leads to the org list.
                if (cursor.count > 0) {
                    val org = OrgDetails(cursor)
                    val message = context.getString(R.string.zb_switch_organizations_dialog_message_with_orgname, org.name)
                    DialogUtils.showAlertDialogWithResIds(context, context.getString(R.string.zb_switch_organization), message,
                        R.string.deeplinking_switch_org_button,
                        R.string.zohoinvoice_android_common_cancel, OrgSwitchClickListener(startSwitchActivityIntent, org,
                            this
                        ), null)
                } else {
                    // org is not in database. redirect to switch organization
                    DialogUtils.showAlertDialogWithResIds(context, context.getString(R.string.zb_switch_organization), context.getString(R.string.zb_switch_organizations_dialog_message),
                        R.string.deeplinking_switch_org_button,
                        R.string.zohoinvoice_android_common_cancel, OrgListSwitchClickListener(startSwitchActivityIntent,
                            this
                        ), null)
                }
                // Closed only after OrgDetails has read the row; a null cursor means no dialog at
                // all.
                cursor.close()
            }
        }
    }

    fun navigateToEntity(
        entityType: String?,
        entityId: String?,
        pushNotificationType: String?
    ) {
        // Checked before the entity type, so an item_reorder push of any entity type opens the
        // items module filtered to low stock.
        if (pushNotificationType == "item_reorder") {
            val bundle = Bundle()
            bundle.putString(AppConstants.filterByKey, AppConstants.lowStockStatus)
            ModuleNavigator.navigateToModule(bundle, "items", host)
            return
        }
        // Short type codes map to module names; most go through openEntity, which opens a details
        // screen.
        when (entityType) {
            "est" -> openEntity("estimates", entityId, pushNotificationType)
            "inv" -> openEntity("invoices", entityId, pushNotificationType)
            "bill" -> openEntity("bills", entityId, pushNotificationType)
            "cpmt" -> openEntity("payments_received", entityId, pushNotificationType)
            "vpmt" -> openEntity("payments_made", entityId, pushNotificationType)
            "igmtickets" -> ModuleNavigator.navigateToModule(null, "support_panel", host)
            "vendor" -> openEntity("vendors", entityId, pushNotificationType)
            "inventorycount" -> if(InvoiceFeatureAccess.isFeatureToggledOn(context, "inventory_counting")) {
                openEntity("inventory_counting", entityId, pushNotificationType)
            } else {
                navigateToHome()
            }
            "salesorder" -> openEntity("salesorder", entityId, pushNotificationType)
            "sub" -> openEntity("subscription", entityId, pushNotificationType)
            "transfer_order" -> openEntity("transfer_orders", entityId, pushNotificationType)
            "inventory_adjustment" -> openEntity("inventory_adjustments", entityId, pushNotificationType)
            "rinv" -> openEntity("retainer_invoices", entityId, pushNotificationType)
            "zb.sales.receipt.title.plural" -> openEntity("sales_receipt", entityId, pushNotificationType)
            "purchase_request" -> {
                // A "submt" push opens the approvals list; any other type opens the user's own
                // requests.
                val module = if (pushNotificationType == "submt")
                    "my_purchase_request_approvals"
                else
                    "my_purchase_requests"
                openEntityFragment(module, entityId, pushNotificationType)
            }
            "po" -> openEntity("purchase_order", entityId, pushNotificationType)
            "pr_req_approval" -> openEntityFragment("my_purchase_request_approvals", entityId, pushNotificationType)
            "docs" ->{
                // Other notification types for docs do nothing, with no fallback to home.
                if(pushNotificationType == "ssucc" || pushNotificationType == "sfail"){
                    // An empty id opens the inbox list; a real id opens that document's details.
                    val documentId = if(StringUtils.isNotEmpty(entityId)) entityId else null
                    if(documentId == null){
                        val bundle = Bundle()
                        bundle.putString("entity","inbox")
                        ModuleNavigator.navigateToModule(bundle, "inbox", host)
                    } else{
                        val bundle = ListHelper.createDocumentBundle(documentId, "inbox", null  , context,
                            AppUtils.getUserPreferences(context)
                        )
                        ModuleNavigator.openDetailsActivity(
                            context,
                            "inbox",
                            bundle
                        )
                    }
                }
            }
            "bnr"->{
                // For banners the entity id holds a URL.
                if(!entityId.isNullOrBlank()){
                    var url = entityId
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://$url"
                    try {
                        val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        context.startActivity(appIntent)
                    } catch (anfe: Exception) {
                        Toast.makeText(context, context.getString(R.string.application_not_found), Toast.LENGTH_SHORT).show()
                    }
                }else{
                    navigateToHome()
                }
            }
            else -> if (!entityType.isNullOrEmpty() && !entityId.isNullOrEmpty()){
                // The database lookup runs on IO in the process-wide scope, then switches to Main
                // before starting any UI.
                ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO){

                    val customModule =  CommonRoomDatabase.getInstance(context).customModuleDao().getCustomModule(entityType)

                    withContext(Dispatchers.Main) {
                        if(customModule != null){
                            // If no handler is registered under "custom_module", the tap does
                            // nothing.
                            val actionHandler = ServiceLocator.get(context.applicationContext,
                                CustomModuleService::class.java).moduleActionHandlers()["custom_module"] as ActionHandler?

                            actionHandler?.handle(context, entityType, entityId)
                        } else {
                            navigateToHome()
                        }
                    }
                }

            } else
                navigateToHome()
        }
    }

    /**
     * Opens the details screen of a module, passing the module name, id and push type in the
     * bundle.
     */
    fun openEntity(
        entityType: String?,
        entityId: String?,
        pushNotificationType: String?
    ) {
        val bundle = Bundle()
        bundle.putString("entity", entityType)
        bundle.putString("entity_id", entityId)
        bundle.putString("push_notification_type", pushNotificationType)
        // The !! throws on a null module name; every call in navigateToEntity passes a literal.
        ModuleNavigator.openDetailsActivity(host, entityType!!, bundle)
    }

    fun openEntityFragment(
        moduleName: String?,
        entityId: String?,
        pushNotificationType: String?
    ) {
        // A null id opens nothing; ids from handleNotification are never null.
        if (entityId != null) {
            val bundle = Bundle()
            bundle.putString("entity_id", entityId)
            bundle.putString("push_notification_type", pushNotificationType)
            bundle.putBoolean("isFilter", false)
            // These flags tell the target to open as a fragment call without a filter applied.
            bundle.putBoolean("isFragmentCall", true)
            ModuleNavigator.navigateToModule(bundle, moduleName!!, host)
        }
    }

    /**
     * Opens the main navigation screen, clearing activities above it, then finishes the current
     * activity if there is one.
     */
    fun navigateToHome() {
        val intent = Intent(context, MainNavigationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)

        getActivity()?.finish()
    }
}
