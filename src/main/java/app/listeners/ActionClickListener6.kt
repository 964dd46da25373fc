/*
 * Routes one view click to one of many screens: each instance holds a target object and an action
 * id, and onClick casts the target to the type that id expects and runs that screen's handler. The
 * same class can be attached to many different buttons, and only the id decides the branch.
 * Several branches build dialogs whose buttons get further numbered listeners, with the same
 * target passed along. Some branches also record a tracking event.
 */
package app.listeners

import android.widget.CompoundButton
import app.dialog.ButtonClickListener
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.text.selection.y
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.authorize.setup.AuthorizeSetupFragment
import app.retail.batch.DialogClickListener
import app.retail.batch.ViewClickListener
import checkout.ui.RetailCheckoutFragment
import com.zoho.apptics.ui.AppticsWidget
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.handler.common.WhatsAppBottomSheetFragment
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceBottomSheetFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.PositiveButtonListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.LineItemHandler2
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.SimpleDialogClickListener
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import common.ItemSearchLayout
import app.ui.dialogs.HelpFragment
import app.exit.CreateCmRecordFragment
import xp.ActivityHost
import app.lineitem.ReturnTypeBottomSheet
import app.paymentlinks.PaymentLinkDetailsFragment
import payments.ui.SaleCreationProcessingFragment

// Kind 3 was the sign-in SDK's own account-chooser click (the SDK keeps its own); nothing in the app
// builds this class with it, so it is dropped.
class ActionClickListener6(val target: Any?, val actionId: Int) : View.OnClickListener {
    /**
     * The caller must pair each actionId with a target of the matching type, because a mismatched
     * pair fails the cast with ClassCastException before any handler runs.
     */
    override fun onClick(v: View) {
        // Any id not listed, including 3 and negative values, falls to the else branch and is
        // treated as an ActivityHost.
        when (actionId) {
            0 -> TaxSettingsFragment.onEffectiveDateClick(target as TaxSettingsFragment)
            1 -> (target as HelpFragment).apply {
                InvoiceUtil.sendFeedbackIntent(mActivity, "")
                TrackingUtils.trackEvent("contact_support", "help_and_support")
            }
            // Each check below ends the click with return, so at most one dialog is shown and the
            // credit-limit arithmetic runs only when details exist, on-account is allowed and
            // isWithinLimit accepts the limit.
            2 -> (target as RetailCheckoutFragment).apply {
                val details = invoiceViewModel.transactionDetails
                if (details == null) {
                    showErrorDialog(R.string.zb_account_alert_message)
                    return
                }
                if (!invoiceViewModel.settings.isOnAccountAllowed) {
                    showPaymentConfirmation("zb_on_account")
                    return
                }
                if (StringUtils.isWithinLimit(details._customerCreditLimit, true).not()) {
                    showPaymentConfirmation("zb_on_account")
                    return
                }
                // The exposure is the entered amount plus the outstanding receivable minus unused
                // store credit, with a null field counting as 0. For example, 200 + 300 − 100 =
                // 400.
                val totalAmount = getEnteredAmount() + (details._outStandingReceivableAmount?.toDouble()
                    ?: 0.0) - (details._unUsedCustomerStoreCredits?.toDouble()
                    ?: 0.0)
                // A null credit limit becomes 0, so any positive total goes to the error dialog.
                // With total 400, a limit of 500 shows the confirmation and a limit of 350 shows
                // the error.
                val limit = details._customerCreditLimit?.toDouble() ?: 0.0
                if (totalAmount <= limit) {
                    showPaymentConfirmation("zb_on_account")
                    return
                }
                showErrorDialog(R.string.zb_account_alert_message)
            }
            4 -> (target as AppticsWidget).toggleRowSwitch(v)
            5 -> (target as WhatsAppBottomSheetFragment).handleShareOptionClick(v)
            6 -> (target as AddOpeningBalanceBottomSheetFragment).apply {
                // The result is posted before dismiss so that a listener on the parent fragment
                // manager for this key receives the updated flag.
                parentFragmentManager.setFragmentResult(
                    "opening_balance_response",
                    bundleOf("opening_balance_updated" to balanceState.updated)
                )
                dismiss()
            }
            7 -> (target as ExpenseLineItemFragment).apply {
                showTelriFen(emptyList())
                TrackingUtils.trackEvent("associate_tags", "expense_creation")
            }
            8 -> (target as LineItemHandler2).apply {
                // The option id is read from the tag on the clicked view's grandparent. If no item
                // value matches it, or the tag is null, selectOption receives null label and
                // value.
                val id = (v.parent.parent as View).tag?.toString()
                val item = mPresenter.getItems()?.firstOrNull { it.value == id }
                selectOption(item?.label, item?.value, isEditable = false, needlayoutUpdate = false)
            }
            9 -> (target as AddLineItemFragment).saveLineItem(shouldFinish = true)
            10 -> (target as ItemSearchLayout).apply {
                initSuggestions()
                suggestions?.startScan()
                // The module property is "invoices" only when listener is set, and an empty string
                // otherwise.
                TrackingUtils.trackEventWithProperties("item_scan", "barcode_scan", mapOf("module" to if (listener == null) "" else "invoices"))
            }
            11 -> (target as ReturnTypeBottomSheet).apply {
                // Any module other than "sales_return" is reported as "creditnotes".
                TrackingUtils.trackEvent("kit_partial_return", if (module != "sales_return") "creditnotes" else "sales_return")
                returnTypeSelected("partial_return")
            }
            12 -> (target as ItemCreateFragment).apply {
                // The first binding view equal to the clicked view chooses the message, and a null
                // binding simply never matches. Most branches give a string resource id, but the
                // capital-asset branch gives an already resolved String. The sales and purchase
                // tax-rule icons use the VAT wording when the version is kenya.
                val message = if (v == getBasicDetailsBinding()?.sku) R.string.zb_sku_info_message
                else if (v == getBasicDetailsBinding()?.aliasName) R.string.zb_alias_name_info_message
                else if (v == getIdentifierFormBinding()?.upc) R.string.zb_upc_info_message
                else if (v == getIdentifierFormBinding()?.mpn) R.string.zb_mpn_info_message
                else if (v == getIdentifierFormBinding()?.ean) R.string.zb_ean_info_message
                else if (v == getIdentifierFormBinding()?.isbn) R.string.zb_isbn_info_message
                else if (v == salesInfoBinding?.mrp) R.string.zb_mrp_info_message
                else if (v == salesInfoBinding?.taxCode?.icon) R.string.zb_tax_code_info_message
                else if (v == optionsBinding?.openingStock) R.string.zb_opening_stock_info_message
                else if (v == optionsBinding?.openingStockValue) R.string.zb_opening_stock_value_info_message
                else if (v == optionsBinding?.reorderLevel) R.string.zb_reorder_level_info_message
                else if (v == optionsBinding?.grniAccount) R.string.zb_grni_account_info_message
                else if (v == getBasicDetailsBinding()?.returnableItem) R.string.zb_returnable_item_info_message
                else if (v == salesInfoBinding?.salesTaxRule) if (presenter.version == Version.kenya) R.string.zb_item_sales_vat_rule_info else R.string.zb_item_sales_tax_rule_info
                else if (v == purchaseInfoBinding?.infoIcon) if (presenter.version == Version.kenya) R.string.zb_item_purchase_vat_rule_info else R.string.zb_item_purchase_tax_rule_info
                else if (v == getBasicDetailsBinding()?.capitalAsset) getString(R.string.zb_capital_asset_info)
                else if (v == purchaseInfoBinding?.arrowIcon) R.string.zb_receivable_item_info_message
                else if (v == salesInfoBinding?.sinGoodsTaxOnMrp) R.string.zb_sin_goods_tax_on_mrp_info else null
                // A click from a view that matches none of the bindings shows nothing.
                if (message == null) return
                // Because message may be either a String or an Int resource id, it is checked here
                // before it becomes dialog text.
                val alertDialog = AlertDialog.Builder(mActivity).setMessage(if (message is String) message else mActivity.getString(message as Int)).create()
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                // If the exception is caught, the click ends silently with no dialog.
                try {
                    alertDialog.show()
                } catch (e: WindowManager.BadTokenException) {
                    // The activity window may already be gone
                }
            }
            13 -> (target as PaymentLinkDetailsFragment).apply {
                val popupView = layoutInflater.inflate(R.layout.payment_links_change_expiry_date_popup, null, false)
                // The popup layout must contain all of these views
                val missingViewId = when {
                    // The checks run in this order, so only the first missing view is reported in
                    // the exception.
                    ViewBindings.findChildViewById<LinearLayout>(popupView, R.id.change_date_layout) == null -> R.id.change_date_layout
                    ViewBindings.findChildViewById<RobotoRegularTextView>(popupView, R.id.due_date) == null -> R.id.due_date
                    ViewBindings.findChildViewById<RobotoRegularTextView>(popupView, R.id.pl_expiry_date) == null -> R.id.pl_expiry_date
                    else -> null
                }
                if (missingViewId != null) {
                    throw NullPointerException("Missing required view with ID: " + popupView.resources.getResourceName(missingViewId))
                }
                // The inflated root is cast to ConstraintLayout and stored in the fragment's
                // promptsView before any listeners are attached to it.
                promptsView = popupView as ConstraintLayout
                // The expiry text shows the presenter's formatted expiry time. It stays empty when
                // paymentLinks or that field is null.
                promptsView.findViewById<TextView>(R.id.pl_expiry_date).text =
                    mPaymentLinkDetailsPresenter.paymentLinks?.expiry_time_formatted
                val builder = AlertDialog.Builder(mActivity)
                builder.setView(promptsView)
                builder.setTitle(R.string.payment_link_update_expiration_date_label)
                builder.setMessage(R.string.payment_link_change_expiry_date_warning)
                // The expiry field and the dialog buttons get their own numbered listeners with
                // this fragment as the target, following the same kind-number pattern as this
                // class.
                promptsView.findViewById<TextView>(R.id.pl_expiry_date).setOnClickListener(ViewClickListener(this, 11))
                builder.setPositiveButton(R.string.payment_link_update_link_label, PositiveButtonListener(this, 2))
                builder.setNegativeButton(R.string.zohoinvoice_android_common_cancel, SimpleDialogClickListener(this, 1))
                builder.create().show()
            }

            // Creating the sale is handed entirely to the fragment's view model.
            14 -> (target as SaleCreationProcessingFragment).viewModel.createSale()
            15 -> (target as AuthorizeSetupFragment).onNextClicked()
            16 -> (target as CreateTransactionActivity).apply {
                // The arguments true and y(8) are passed to checkForDemoOrgAndProceed exactly as
                // written.
                checkForDemoOrgAndProceed(true, y(8))
            }
            17 -> (target as CreateCmRecordFragment).apply {
                // The exit confirmation is shown by the host activity, and the dialog's result
                // goes back to this fragment through DialogClickListener kind 7.
                mActivity.showExitConfirmationDialog(DialogClickListener(this, 7))
            }
            else -> (target as ActivityHost).showSelectionList("states")
        }
    }
}
