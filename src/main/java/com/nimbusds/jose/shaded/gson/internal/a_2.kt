/*
 * Lets one class serve as three unrelated callbacks. Each entry point casts the constructor value
 * `a` to the type it needs, so an instance only works for the interface whose matching value it
 * was built with. As a WorkManager future resolver, it stores the completer on a
 * MicsFeatureTrackingWorker and then either fails at once or starts a tracking API request. As a
 * Gson object constructor, it throws a JsonIOException whose message is `a`. As a toolbar menu
 * listener, it sends each menu item id on a ContactDetailsFragment to navigation, dialogs,
 * presenter API calls or the organization's custom buttons.
 */
package com.nimbusds.jose.shaded.gson.internal

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.b_2
import androidx.core.os.bundleOf
import androidx.work.ListenableWorker
import com.nimbusds.jose.shaded.gson.JsonIOException
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.address.fragment.DialogClickListener2
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.clientapi.customers.Customer
import com.zoho.invoice.model.organization.meta.FunctionDetails
import com.zoho.invoice.model.organization.meta.FunctionParamItem
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.contact.details.ActionClickListener
import com.zoho.invoice.modules.contact.details.BaseActionClickListener
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.contact.details.DialogClickHandler
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.Contact
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.ui.CreateExpenseActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.workmanager.MicsFeatureTrackingWorker
import analytics.ModuleNavigator
import barcodeScan.SelectionResultListener
import cards.CardCreationSheet
import app.constants.AppConstants
import customfunction.CustomFunctionDialogFragment
import app.listeners2.StatementDialogFragment

/**
 * No method checks the type of `a` before casting it, so a value of the wrong type fails with
 * ClassCastException on its first use, not when the object is built.
 */
class a_2(@JvmField val a: Any) :
    ObjectConstructor<Any>,
    Toolbar.OnMenuItemClickListener,
    CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {

    /**
     * Both failure paths return whatever Completer.set returns. The request path returns Unit and
     * leaves the future unresolved here, so it only completes once something later calls the
     * completer stored on the worker.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any {
        val worker = a as MicsFeatureTrackingWorker
        // The completer is stored before any early return, so the failure paths here and any later
        // completion all go through the same completer held on the worker.
        worker.mListenableWorker = completer
        val type = worker.inputData.getString("type")
        // A missing type, an empty type or a type of only spaces fails the same way as disabled
        // tracking. All of them return failure rather than retry, so WorkManager does not schedule
        // another attempt for them.
        if (!InvoiceUtil.isTrackingEnabled() || type == null || type.isBlank()) {
            return worker.mListenableWorker.set(ListenableWorker.Result.failure())
        }
        // Give up after too many retries
        if (worker.runAttemptCount > 7) {
            // The limit event is logged before the failure result is set, so it is recorded even
            // though the work ends.
            TrackingUtils.trackEvent("worker_failure_limit_reached", "mics_tracking_worker")
            return worker.mListenableWorker.set(ListenableWorker.Result.failure())
        }
        // The type is added as an extra query fragment: a type of "scan" becomes "&type=scan". The
        // worker itself is passed as the second argument.
        ZIApiController(worker.context, worker).sendRequest(10, additionalParams = "&type=$type")
        // CallbackToFutureAdapter only uses this return value as a debug label for the future, so
        // returning Unit has no effect on the result.
        return Unit
    }

    override fun construct(): Any {
        // This never returns. Every call throws, and it needs `a` to be a String for the message.
        throw JsonIOException(a as String)
    }

    /**
     * Every built-in id returns true. False is returned only when no built-in id and no custom
     * button matches. A null item throws right away because of the non-null assertion.
     */
    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        val fragment = a as ContactDetailsFragment
        val itemId = menuItem!!.itemId
        // All three edit variants open the same module screen with entity_id set. Request code 23
        // lets the fragment tell this result apart from others.
        if (itemId == R.id.edit || itemId == R.id.edit_resubmit || itemId == R.id.edit_approve) {
            val bundle = Bundle()
            bundle.putString("entity_id", fragment.mContactDetailsPresenter.contactId)
            ModuleNavigator.launchModuleActivity(
                fragment,
                fragment.mContactDetailsPresenter.entity,
                bundle,
                23
            )
            return true
        } else if (itemId == R.id.create_invoice) {
            // Each creation item hands its own id to openCreateScreen, so one method serves all
            // the separate create branches below.
            fragment.openCreateScreen(itemId)
            return true
        } else if (itemId == R.id.create_customer_payment) {
            fragment.openCreateScreen(itemId)
            return true
        } else if (itemId == R.id.create_payment_link) {
            // contact_id is read through a nullable chain, so the bundle holds null when contact
            // details have not been loaded.
            val bundle2 = Bundle()
            bundle2.putString(
                "contact_id",
                fragment.mContactDetailsPresenter.contactDetails?.contact_id
            )
            ModuleNavigator.launchModuleActivity(
                fragment, "payment_links", bundle2
            )
            TrackingUtils.trackEvent("create_payment_link_from_customer_details", "Payment_Links")
            return true
        } else if (itemId == R.id.create_estimate) {
            fragment.openCreateScreen(itemId)
            return true
        } else if (itemId == R.id.create_delivery_challan || itemId == R.id.create_credit_note) {
            fragment.openCreateScreen(itemId)
            return true
        } else if (itemId == R.id.create_bill) {
            fragment.openCreateScreen(itemId)
            return true
        } else if (itemId == R.id.create_bill_payment) {
            fragment.openCreateScreen(itemId)
            return true
        } else if (itemId == R.id.create_expense) {
            val customer = Customer()
            customer.id = fragment.mContactDetailsPresenter.contactDetails?.contact_id
            customer.customerName = fragment.mContactDetailsPresenter.contactDetails?.contact_name
            // For the Kenya version, tax_treatment is used as the VAT treatment and the tax
            // registration number is passed. Every other version uses vat_treatment and an empty
            // registration number.
            customer.setVatTreatment(
                if (fragment.mContactDetailsPresenter.version == Version.kenya) fragment.mContactDetailsPresenter.contactDetails?.tax_treatment
                else fragment.mContactDetailsPresenter.contactDetails?.vat_treatment
            )
            customer.setTaxRegisteredNumber(
                if (fragment.mContactDetailsPresenter.version == Version.kenya) {
                    fragment.mContactDetailsPresenter.contactDetails?.tax_reg_no
                } else ""
            )
            customer.setType(fragment.mContactDetailsPresenter.contactDetails?.contact_type)
            // The supported-set check decides the target. Supported versions get ExpenseActivity
            // with a Contact plus a tracking event. All others get CreateExpenseActivity with the
            // Customer built above.
            val intent = if (InvoiceUtil.isVersionInSupportedSet(fragment.mActivity)) {
                val contact = Contact(
                    customer.getId(),
                    customer.getCustomerName(),
                    if (fragment.mContactDetailsPresenter.contactDetails?.contact_type == Contact.ContactType.CUSTOMER.value) {
                        Contact.ContactType.CUSTOMER
                    } else {
                        Contact.ContactType.VENDOR
                    }
                )
                TrackingUtils.trackEvent("src_contacts", "expense_creation")
                Intent(
                    fragment.mActivity, ExpenseActivity::class.java
                ).apply {
                    putExtra("src", "from_contacts")
                    putExtra("contact", contact)
                }
            } else {
                Intent(fragment.mActivity, CreateExpenseActivity::class.java).apply {
                    putExtra("customer", customer)
                    putExtra(
                        "src",
                        fragment.getString(R.string.ga_label_from_customer)
                    )
                }
            }
            fragment.startActivity(intent)
            // The slide transition is applied after startActivity so that it affects the activity
            // just launched.
            fragment.mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            return true
        } else if (itemId == R.id.email) {
            val intent2 = Intent(
                fragment.mActivity,
                EmailTransactionActivity::class.java
            )
            intent2.putExtra("entity", fragment.mContactDetailsPresenter.entity)
            intent2.putExtra("entity_id", fragment.mContactDetailsPresenter.contactDetails?.contact_id)
            intent2.putExtra("contact_name", fragment.mContactDetailsPresenter.contactDetails?.contact_name)
            // Email and request-payment-information share request code 34. The "entity" extra is
            // what tells them apart.
            fragment.startActivityForResult(intent2, 34)
            return true
        } else if (itemId == R.id.request_payment_information) {
            val intent3 = Intent(
                fragment.mActivity,
                EmailTransactionActivity::class.java
            )
            // A fixed entity value replaces the presenter's entity, so the email screen opens in
            // payment-method request mode for this contact.
            intent3.putExtra("entity", "request_pmt_method")
            intent3.putExtra("entity_id", fragment.mContactDetailsPresenter.contactDetails?.contact_id)
            intent3.putExtra("contact_name", fragment.mContactDetailsPresenter.contactDetails?.contact_name)
            fragment.startActivityForResult(intent3, 34)
            return true
        } else if (itemId == R.id.configure_client_portal) {
            fragment.openClientPortalConfig()
            return true
        } else if (itemId == R.id.statement) {
            val statementFragment =
                fragment.childFragmentManager.findFragmentByTag("contact_statement_fragment")
            // The tag lookup stops repeated taps from stacking a second visible statement dialog.
            // If a fragment with the tag exists but is hidden, another one is shown under the same
            // tag.
            if (statementFragment == null || !statementFragment.isVisible()) {
                val statementBundle = Bundle()
                val contactDetails = fragment.mContactDetailsPresenter.contactDetails
                // When details are null, the dialog is shown with an empty argument bundle.
                if (contactDetails != null) {
                    statementBundle.putString("contact_id", contactDetails.contact_id)
                    statementBundle.putString(AppConstants.contactTypeKey, contactDetails.contact_type)
                    statementBundle.putBoolean(
                        "isLinkedWithContact",
                        contactDetails.isLinkedWithContact()
                    )
                    statementBundle.putString(
                        "associatedContactID",
                        contactDetails.associatedContactDetails?.contactID
                    )
                }
                val statementDialogFragment = StatementDialogFragment()
                statementDialogFragment.arguments = statementBundle
                statementDialogFragment.show(
                    fragment.childFragmentManager,
                    "contact_statement_fragment"
                )
            }
            return true
        } else if (itemId == R.id.mark_as_active) {
            val presenter = fragment.mContactDetailsPresenter
            val map = b_2.c("status", "active")
            // Active and inactive send the same request code 442 for the contacts module. They
            // differ only in the URL path and the status value in the data map.
            presenter.mAPIRequestController.sendRequest(
                442, presenter.contactId, "",
                urlPath = "active", dataHash = map, module = "contacts"
            )
            // The progress bar is shown after the request is sent. The safe call skips it when the
            // presenter has no view attached.
            presenter.mView?.showProgressBar(true, true)
            return true
        } else if (itemId == R.id.mark_as_inactive) {
            val presenter = fragment.mContactDetailsPresenter
            val map = b_2.c("status", "inactive")
            presenter.mAPIRequestController.sendRequest(
                442, presenter.contactId, "",
                urlPath = "inactive", dataHash = map, module = "contacts"
            )
            presenter.mView?.showProgressBar(true, true)
            return true
        } else if (itemId == R.id.delete) {
            val contactDetails = fragment.mContactDetailsPresenter.contactDetails
            // The message depends on saved cards: one or more cards shows the autobill deletion
            // warning. Null details or a null card list count as 0 and give the generic delete
            // message.
            DialogUtils.showAlertDialogWithResIds(
                fragment.mActivity,
                "",
                if ((contactDetails?.cards?.size ?: 0) > 0) fragment.getString(R.string.zb_autobill_contactdeletewarn) else fragment.getString(R.string.common_delete_message, fragment.getString(R.string.contact)),
                R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel,
                DialogClickListener2(1, fragment),
                null
            )
            return true
        } else if (itemId == R.id.attachments) {
            // The keyboard is hidden before the attachments view opens so it does not stay over
            // the new view.
            fragment.mActivity.hideKeyboard()
            fragment.openAttachments(true)
            return true
        } else if (itemId == R.id.create_retainer_invoice) {
            fragment.openCreateScreen(itemId)
            return true
        } else if (itemId == R.id.create_sales_order || itemId == R.id.create_purchase_order || itemId == R.id.create_vendor_credits) {
            fragment.openCreateScreen(itemId)
            return true
        } else if (itemId == R.id.add_new_card) {
            val cardFragment = fragment.childFragmentManager.findFragmentByTag("card_bottom_sheet")
            // The same tag guard as the statement dialog stops duplicate card sheets. showNow adds
            // the sheet at once, before the dismissal listener is registered.
            if (cardFragment == null || !cardFragment.isVisible()) {
                val cardBundle = Bundle()
                if (fragment.mContactDetailsPresenter.contactDetails != null) {
                    cardBundle.putString("entity_id", fragment.mContactDetailsPresenter.contactId)
                    cardBundle.putString("module", "contacts")
                    cardBundle.putBoolean("from_contact_details", true)
                }
                val viewHolderWrapper = CardCreationSheet()
                viewHolderWrapper.arguments = cardBundle
                viewHolderWrapper.showNow(
                    fragment.childFragmentManager, "card_bottom_sheet"
                )
                // The result listener is registered with the fragment as lifecycle owner, so it
                // only receives the sheet-dismissed key while the fragment is active.
                fragment.childFragmentManager.setFragmentResultListener(
                    "is_card_creation_bottom_sheet_dismissed", fragment,
                    SelectionResultListener(fragment, 1)
                )
            }
            return true
        } else if (itemId == R.id.history) {
            fragment.openHistory()
            return true
        } else if (itemId == R.id.view_tasks) {
            val contactDetails = fragment.mContactDetailsPresenter.contactDetails
            val isVendor = contactDetails?.contact_type == "vendor"
            val contactId = fragment.mContactDetailsPresenter.contactId
            fragment.mContactDetailsPresenter.contactDetails?.contact_name
            // Tasks open only when the contact id is not empty and the optional task gateway is
            // present. Either way the item is reported as handled.
            if (contactId.length > 0) {
                val taskIntegration = fragment.taskIntegrationGatewayOptional.orElse(null)
                if (taskIntegration != null) {
                    fragment.childFragmentManager
                    taskIntegration.openTaskIntegration()
                }
            }
            return true
        } else if (itemId == R.id.approve) {
            // Approve goes straight to the presenter with false. The approve-and-proceed path
            // below asks for confirmation first.
            fragment.mContactDetailsPresenter.approve(false)
            return true
        } else if (itemId == R.id.approve_proceed) {
            DialogUtils.showAlertDialogWithResIds(
                fragment.mActivity,
                fragment.getString(R.string.vendor_submit_further_approve_dialog_title),
                fragment.getString(R.string.vendor_submit_further_approve_dialog_desc),
                R.string.proceed, R.string.zohoinvoice_android_common_cancel,
                com.stripe.android.financialconnections.lite.a_2(fragment, 1), null
            )
            return true
        } else if (itemId == R.id.reject) {
            // Reject and request-more-details share openApprovalRequest and differ only in the
            // boolean flag.
            fragment.openApprovalRequest(true)
            return true
        } else if (itemId == R.id.request_more_details) {
            fragment.openApprovalRequest(false)
            return true
        } else if (itemId == R.id.draft_submit) {
            // The draft-submit message has the formatted "submit" label inserted into the
            // approve-or-draft text.
            DialogUtils.showAlertDialogWithResIds(
                fragment.mActivity,
                "",
                fragment.getString(
                    R.string.vendor_approve_or_draft_dialog_message,
                    StringUtils.formatText(fragment.getString(R.string.zohoinvoice_android_timer_submit))
                ),
                R.string.zb_proceed, R.string.zb_cancel,
                BaseActionClickListener(fragment, 0), null
            )
            return true
        } else if (itemId == R.id.final_approve) {
            DialogUtils.showAlertDialogWithResIds(
                fragment.mActivity,
                "",
                fragment.getString(R.string.vendor_final_approve_desc),
                R.string.proceed, R.string.zohoinvoice_android_common_cancel,
                ActionClickListener(fragment, 0),
                null
            )
            return true
        } else {
            // Menu items added for the organization's custom buttons
            val customButtons = fragment.mContactDetailsPresenter.customButtons
            // A null custom button list falls through to return false.
            if (customButtons != null) {
                val iterator = customButtons.iterator()
                while (iterator.hasNext()) {
                    val button = iterator.next()
                    if (button.menuItemID == itemId) {
                        // A link button gets the current contact id added to its own entityIDs
                        // list before it runs, so the change stays on that button object. A
                        // matched button of any other action type does nothing but is still
                        // reported as handled below.
                        if (button.actionType == "link") {
                            button.entityIDs.add(fragment.mContactDetailsPresenter.contactId)
                            fragment.mContactDetailsPresenter.executeCustomButton(button)
                        } else if (button.actionType == "customfunction") {
                            // Details are replaced with a new object each time, and the parameters
                            // are loaded from the local database by custom button id. A button
                            // without an id gets null parameters.
                            button.functionDetails = FunctionDetails()
                            val functionDetails = button.functionDetails
                            if (functionDetails != null) {
                                val custombuttonId = button.custombuttonId
                                functionDetails.functionParam = if (custombuttonId != null) {
                                    fragment.mContactDetailsPresenter.mDataBaseAccessor.getObjectArrayFromDB(
                                        "customButtonFunctionParams",
                                        entityID = custombuttonId
                                    ) as ArrayList<FunctionParamItem>
                                } else null
                            }
                            val functionDetails2 = button.functionDetails
                            // The size is 0 when the details or the parameter list are null, so
                            // such buttons go to the plain confirmation dialog.
                            val size = if (functionDetails2 != null) {
                                val functionParam = functionDetails2.functionParam
                                functionParam?.size ?: 0
                            } else 0
                            // For example, two stored parameters open the custom function dialog
                            // to collect their values. Zero parameters show a go-ahead
                            // confirmation that names the button.
                            if (size > 0) {
                                val argument = bundleOf(
                                    Pair("customButton", button),
                                    Pair("entity_id", fragment.mContactDetailsPresenter.contactId)
                                )
                                val customFunctionDialogFragment =
                                    CustomFunctionDialogFragment()
                                customFunctionDialogFragment.arguments = argument
                                // The dialog is shown with an empty tag, so there is no lookup
                                // guard against showing it twice as there is for the statement and
                                // card sheets.
                                customFunctionDialogFragment.show(
                                    fragment.childFragmentManager, ""
                                )
                            } else {
                                DialogUtils.showAlertDialogWithResIds(
                                    fragment.mActivity,
                                    "",
                                    fragment.getString(
                                        R.string.zohoinvoice_android_custom_button_confirm_action,
                                        button.name
                                    ),
                                    R.string.gs_goahead, R.string.zohoinvoice_android_common_cancel,
                                    DialogClickHandler(0, button, fragment),
                                    null
                                )
                            }
                        }
                        // A matched custom button is reported as handled. The first match ends
                        // the search, so duplicate menu ids only reach the first button.
                        return true
                    }
                }
            }
            // Returned only when the id matched no built-in item and no custom button.
            return false
        }
    }
}
