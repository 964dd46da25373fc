package com.zoho.invoice.modules.common.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import constants.IntentKeys
import app.dialogs.AttachmentDownloadHandler
import app.dialogs.AttachmentHandler
import app.entity.mapping.EntityConfig
import app.paymentlinks.PaymentLinkDetailsFragment
import analytics.ModuleNavigator
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.handler.common.NotificationHandler
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.model.announcements.AnnouncementDetails
import com.zoho.invoice.model.email.User
import com.zoho.invoice.model.list.FoldersList
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.list.ReceiptInboxList
import com.zoho.invoice.model.list.ewaybill.EWayBillsList
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.EstimateList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.settings.misc.Documents
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.ui.CreateProjectUserActivity
import com.zoho.invoice.ui.ExpenseDetailsActivity
import com.zoho.invoice.ui.ExpenseDetailsFragment
import com.zoho.invoice.ui.LogTimeActivity
import com.zoho.invoice.ui.ProjectDetailsActivity
import com.zoho.invoice.ui.voiceInput.VoiceInputUiHelper
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AttachmentUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import notification.NotificationItem
import tooltip.TooltipBalloon
import calvoto.CMRecord

class ListFragment : InjectableListFragment(), ListScreen,
    AttachmentHandler.AttachmentHandlerListener, ListCursorAdapter.ItemClickListener,
    ListCursorAdapter.ItemSelectionListener, ListCursorAdapter.ItemLongClickListener,
    ListCursorAdapter.ItemActionListener, TooltipBalloon.TooltipListener,
    AttachmentDownloadHandler.DownloadListener {

    lateinit var commentsLauncher: ActivityResultLauncher<Intent>
    lateinit var attachmentLauncher: ActivityResultLauncher<Intent>
    lateinit var voiceInputHelper: VoiceInputUiHelper
    lateinit var mListPresenter: ListPresenter
    var isTwoPane: Boolean = false
    var composeView: ComposeView? = null

    var bundleViewModel: BundleViewModel? = null

    // Opens the screen that suits the entity of the tapped list item.
    override fun onListItemClicked(selectedListItem: Any) {
        // Entities handled in this when always return. Every other entity falls through to the
        // generic handling below, which needs an entity id.
        when (mListPresenter.entity) {
            "users" -> {
                // From settings, the tapped user opens in the users module with request code 98.
                if (mListPresenter.parentModule == "settings") {
                    val userBundle = Bundle()
                    userBundle.putString(
                        "entity_id",
                        EntityConfig.getEntityId(selectedListItem, mListPresenter.entity)
                    )
                    ModuleNavigator.launchModuleActivityWithDefaults(this, "users", userBundle, 98)
                    return
                }
                // Outside settings this list works as a user picker: the tapped user goes back to
                // the caller as the result, and this screen closes.
                val userIntent = Intent(mActivity, CreateProjectUserActivity::class.java)
                userIntent.putExtra("user", selectedListItem as? User)
                mActivity.setResult(Activity.RESULT_OK, userIntent)
                mActivity.finish()
                return
            }

            "announcements" -> {
                val announcementDetails = selectedListItem as? AnnouncementDetails
                // The link opens only when it is non-empty, and only an unread announcement is
                // marked read. The click is tracked in every case.
                if (StringUtils.isNotEmpty(announcementDetails?.primaryCTAURL)) {
                    InvoiceUtil.openUrlInBrowser(
                        mActivity, announcementDetails?.primaryCTAURL?.trim() ?: ""
                    )
                }
                if (announcementDetails?.isUnread == true) {
                    mListPresenter.markAnnouncementAsRead(
                        announcementDetails.announcementId ?: ""
                    )
                }
                TrackingUtils.trackEvent("announcement_click", "announcements")
                return
            }

            "organization" -> {
                val orgDetail = selectedListItem as? OrgDetails
                val orgIntent = Intent(mActivity, GSFragmentActivity::class.java)
                orgIntent.putExtra("org_to_be_switched", orgDetail?.companyID)
                // The chosen organization is opened in a new task, and finishAffinity then closes
                // every screen of this task, so no screen of the previous organization stays on
                // the back stack.
                orgIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(orgIntent)
                mActivity.finishAffinity()
                return
            }

            "notifications" -> {
                val notificationItem = selectedListItem as? NotificationItem
                val notificationHandler = NotificationHandler(this)
                // For "bnr" notifications, the type and the reference id drive the navigation.
                // Other notifications pass entity name, entity id and type in that order.
                if (notificationItem != null && notificationItem.type == "bnr") {
                    notificationHandler.navigateToEntity(
                        notificationItem.type,
                        notificationItem.referenceId,
                        notificationItem.entityName
                    )
                } else {
                    notificationHandler.navigateToEntity(
                        notificationItem?.entityName, notificationItem?.entityId,
                        notificationItem?.type
                    )
                }
                return
            }

            "eway_bills" -> {
                val list = selectedListItem as? EWayBillsList
                // Only e-way bills still waiting to be generated open an edit screen. A tap on any
                // other e-way bill does nothing.
                if (list != null && list.ewaybill_status == "yet_to_generate") {
                    val editEWayBillIntent = Bundle()
                    editEWayBillIntent.putString("entity_id", list.entityId)
                    editEWayBillIntent.putString("entity_type", list.entityType)
                    editEWayBillIntent.putString("ewaybillID", list.ewaybill_id)
                    editEWayBillIntent.putString("source", "edit_e_Way_bill")
                    ModuleNavigator.launchModuleActivityWithDefaults(
                        this, "eway_bills", editEWayBillIntent
                    )
                }
                return
            }

            "receipt_inbox" -> {
                // The tap is ignored when the item is not a receipt inbox entry or has no document
                // id.
                val receiptInbox = selectedListItem as? ReceiptInboxList ?: return
                if (receiptInbox.documentId.isNullOrEmpty()) return
                val bundle = Bundle().apply {
                    putString("receipt_document_id", receiptInbox.documentId)
                    putString("receipt_file_name", receiptInbox.fileName)
                    putString("receipt_file_type", receiptInbox.fileType)
                    putString("receipt_uploaded_by", receiptInbox.uploadedBy)
                    putString("receipt_amount", receiptInbox.scannedAmountFormatted)
                    putString("receipt_vendor", receiptInbox.vendorName)
                }
                ModuleNavigator.openDetailsActivityWithDefaults(
                    mActivity, "receipt_inbox", bundle, null, attachmentLauncher
                )
                return
            }
        }
        val entityConfig = EntityConfig
        val entityId = entityConfig.getEntityId(selectedListItem, mListPresenter.entity)
        // An item whose id cannot be resolved for the current entity opens nothing.
        if (entityId != null) {
            val bundle = Bundle()
            bundle.putString("entity_id", entityId)
            bundle.putString("entity", mListPresenter.entity)
            if (mListPresenter.entity == "items") {
                val item = selectedListItem as? ItemsList
                // Combo products open under the composite items entity, not the plain items one.
                if (item?.is_combo_product == true) {
                    bundle.putString("entity", "composite_items")
                }
            }
            if (mListPresenter.entity == "folders") {
                bundle.putString("entity", "folder_files")
                // The cast is unchecked, so every item in a folders list must be a FoldersList.
                bundle.putString("entity_name", (selectedListItem as FoldersList).folder_name)
                ModuleNavigator.navigateToModule(bundle, "folder_files", mActivity)
                return
            } else if (mListPresenter.entity == "projects") {
                val projectDetailsIntent =
                    Intent(mActivity, ProjectDetailsActivity::class.java)
                projectDetailsIntent.putExtra("project_id", entityId)
                startActivity(projectDetailsIntent)
            } else if (mListPresenter.entity == "time_entries") {
                val logTimeIntent = Intent(mActivity, LogTimeActivity::class.java)
                // The cast is unchecked, so every item in a time entries list must be a Timesheet.
                logTimeIntent.putExtra("TimeSheet", selectedListItem as Timesheet)
                startActivity(logTimeIntent)
            } else if (mListPresenter.entity == "manual_journals") {
                bundle.putString("entity_id", entityId)
                bundle.putString("prefix", APIUtil.getModulePath("manual_journals"))
                bundle.putInt(
                    "max_attachments_count",
                    AttachmentUtil.getMaxAttachmentsCount(mActivity, "manual_journals")
                )
                bundle.putString(
                    "attachment_folder_name", AttachmentUtil.getAttachmentFolderName(
                        null, 27, null, false
                    )
                )
                ModuleNavigator.openDetailsActivity(
                    mActivity,
                    mListPresenter.entity, bundle, null
                )
            } else if (mListPresenter.entity == "tax") {
                val createTaxIntent =
                    Intent(mActivity, CreateTransactionActivity::class.java)
                val tax = selectedListItem as? Tax
                // Tax groups and single taxes share one list, so the tax type of the tapped row
                // picks which editor opens.
                bundle.putString(
                    "entity",
                    if (tax?.tax_type == "tax_group") "tax_group" else "tax"
                )
                createTaxIntent.putExtras(bundle)
                startActivity(createTaxIntent)
            } else if (mListPresenter.entity == "tax_exemption" || (mListPresenter.entity == "tax_authority")) {
                val createTaxIntent =
                    Intent(mActivity, CreateTransactionActivity::class.java)
                createTaxIntent.putExtras(bundle)
                startActivity(createTaxIntent)
            } else if (mListPresenter.entity == "all_purchase_requests" || (mListPresenter.entity == "my_purchase_requests")) {
                bundle.putString("entity_id", entityId)
                bundle.putString("src", "from_purchase_request_list")
                bundle.putBoolean("isFilter", false)
                bundle.putBoolean("isFragmentCall", true)
                bundle.putString("entity", mListPresenter.entity)
                bundle.putString("module_entity", mListPresenter.entity)
                // Purchase requests navigate with this fragment as the host, not the activity.
                ModuleNavigator.navigateToModule(bundle, mListPresenter.entity, this)
            } else if (mListPresenter.entity == "my_purchase_request_approvals") {
                // Approval entries open nothing from here.
            } else if (listOf(
                    "inbox", "all_files", "folder_files", "uploaded_bills"
                ).contains(mListPresenter.entity)
            ) {
                // Document lists hand a Documents row to the helper; the cast is unchecked here
                // too.
                val b: Bundle = ListHelper.createDocumentBundle(
                    entityId, mListPresenter.entity, selectedListItem as Documents, requireContext(),
                    PreferenceUtil.getUserPreference(mActivity)
                )
                ModuleNavigator.openDetailsActivityWithDefaults(
                    mActivity,
                    mListPresenter.entity, b, null, attachmentLauncher
                )
            } else if (!isTwoPane) {
                var detailsActivity = Intent(mActivity, DetailsActivity::class.java)
                // A null result starts the activity plainly. A non-null value is used as the
                // request code for startActivityForResult.
                var result: Int? = null
                when (mListPresenter.entity) {
                    "expenses" -> {
                        // Expenses swap in their own details activity and pass the id under
                        // IntentKeys.idKey. The shared bundle is still added to this intent before
                        // launch.
                        detailsActivity = Intent(mActivity, ExpenseDetailsActivity::class.java)
                        detailsActivity.putExtra(IntentKeys.idKey, entityId)
                        result = null
                    }

                    "custom_modules_records" -> {
                        detailsActivity.putExtra("sub_module", mListPresenter.subEntity)
                        val cmRecord = selectedListItem as? CMRecord
                        detailsActivity.putExtra("record_name", cmRecord?.recordName)
                        result = null
                    }

                    "inventory_counting" -> {
                        result = 106
                    }

                    "packages" -> {
                        result = 89
                    }

                    "salesorder" -> {
                        val list = selectedListItem as? SalesOrderList
                        bundle.putString("status", list?.order_status)
                        result = null
                    }
                    "payment_links" -> {
                        val list = selectedListItem as? PaymentLinksList
                        bundle.putString("contact_id", list?.customer_id)
                        result = null
                    }
                }
                // Holds only in the Invoice app build.
                if ("com.zoho.erp.retail" == "com.zoho.invoice") {
                    if (mListPresenter.entity == "invoices") {
                        val list = selectedListItem as? InvoiceList
                        bundle.putString("status", list?.status)
                        bundle.putString("invoiceNumber", list?.invoice_number)
                        bundle.putString("balanceDue", list?.balance_formatted)
                        bundle.putString("totalAmount", list?.total_formatted)
                        bundle.putString("customerName", list?.contact_name)
                    }
                    if (mListPresenter.entity == "estimates") {
                        val list = selectedListItem as? EstimateList
                        bundle.putString("status", list?.status)
                        bundle.putString("invoiceNumber", list?.estimate_number)
                        bundle.putString("balanceDue", list?.balance_formatted)
                        bundle.putString("totalAmount", list?.total_formatted)
                        bundle.putString("customerName", list?.contact_name)
                    }
                    if (mListPresenter.entity == "credit_notes") {
                        val list = selectedListItem as? CreditNoteList
                        bundle.putString("status", list?.status)
                        bundle.putString("invoiceNumber", list?.creditnote_number)
                        bundle.putString("balanceDue", list?.balance_formatted)
                        bundle.putString("totalAmount", list?.total_formatted)
                        bundle.putString("customerName", list?.contact_name)
                    }
                    if (mListPresenter.entity == "sales_receipt") {
                        val list = selectedListItem as? SalesReceiptList
                        bundle.putString("status", list?.status)
                        bundle.putString("invoiceNumber", list?.receipt_number)
                        bundle.putString("totalAmount", list?.total_formatted)
                        bundle.putString("customerName", list?.contact_name)
                    }
                    ModuleNavigator.openDetailsActivityWithDefaults(
                        mActivity, mListPresenter.entity, bundle, result, commentsLauncher
                    )
                } else {
                    // The bundle goes onto whichever intent was chosen above, including the
                    // expense one.
                    detailsActivity.putExtras(bundle)
                    if (result == null) {
                        startActivity(detailsActivity)
                    } else {
                        startActivityForResult(detailsActivity, result)
                    }
                }
            } else if (isTwoPane) {
                if (mListPresenter.entity == "payment_links") {
                    // The pane is reloaded only when it already holds a
                    // PaymentLinkDetailsFragment. Otherwise the tap changes nothing.
                    val detailsFragment = fragmentManager?.findFragmentById(
                        R.id.details_container
                    )
                    val paymentLinkDetailsFragment =
                        detailsFragment as? PaymentLinkDetailsFragment
                    val list = selectedListItem as? PaymentLinksList
                    bundle.putString("contact_id", list?.customer_id)
                    if (paymentLinkDetailsFragment != null) {
                        // New arguments and intent values are set, and the search is cleared
                        // before the fetch, so the fetch loads the link that was just tapped.
                        paymentLinkDetailsFragment.arguments = bundle
                        paymentLinkDetailsFragment.mPaymentLinkDetailsPresenter.getIntentValues(bundle)
                        paymentLinkDetailsFragment.mPaymentLinkDetailsPresenter.setSearchQuery("")
                        paymentLinkDetailsFragment.fetchLinkDetails()
                    }
                } else if (mListPresenter.entity == "custom_modules_records") {
                    bundle.putString("sub_module", mListPresenter.subEntity)
                    val cmRecord = selectedListItem as? CMRecord
                    bundle.putString("record_name", cmRecord?.recordName)
                    // With no bundleViewModel, a tap in two-pane mode has no effect.
                    bundleViewModel?.let {
                        val bundleLiveData = it.resultBundle
                        // Setting the bundle and then null at once makes the selection a one-shot
                        // event. Observers see the bundle as it is set, and any observer attaching
                        // later finds null instead of reopening an old item.
                        bundleLiveData.value = bundle
                        bundleLiveData.value = null
                    }
                } else if (mListPresenter.entity == "expenses") {
                    val detailsFragment = fragmentManager?.findFragmentById(
                        R.id.details_container
                    )
                    val expenseDetailsFragment = detailsFragment as? ExpenseDetailsFragment
                    // The expense pane shows the new id only when it holds an
                    // ExpenseDetailsFragment.
                    expenseDetailsFragment?.showDetails(entityId, false, null, false)
                } else {
                    bundleViewModel?.let {
                        val bundleLiveData = it.resultBundle
                        bundleLiveData.value = bundle
                        bundleLiveData.value = null
                    }
                }
            }
        }
    }
}
