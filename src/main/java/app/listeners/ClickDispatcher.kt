/*
 * Routes a view click to one of many screens, using the integer kind fixed at construction to pick
 * the action and cast the stored target to the type that action needs. Each branch either calls
 * one method on the target, opens a sheet or dialog, or starts another activity. The one long
 * branch checks the sales return quantity mapping typed into the screen, writes valid values back
 * into the fragment's return items, and returns them as JSON through the fragment result API. Any
 * kind outside 0 to 19 falls through to the attachment picker, so a wrong kind or target type
 * fails with a ClassCastException when clicked.
 */
package app.listeners

import app.dialog.ButtonClickListener
import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.core.a0_2
import androidx.core.os.bundleOf
import androidx.core.view.children
import app.authorize.setup.PaymentGatewayFragment2
import app.listeners3.CreateTransactionFragment
import app.transaction.irn.AssociateIrnBottomSheet
import app.ui.dialogs.ScheduleDemoRequestFragment
import ll.CardCreationSheet
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity
import com.zoho.finance.util.putPreferenceValue
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.common.WhatsAppStatusBottomSheet
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.common.list.EWayBillFilterBottomSheet
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.SalesReturnItemMappingFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.SalesReturnItemMappingFragment.Companion.appendBulletItem
import com.zoho.invoice.modules.transactions.common.create.handlers.SalesReturnItemMappingFragment.Companion.toggleInvoicesLayout
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.settings.template.SignatureBottomSheet
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.ui.InfoActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import dorveDex.serialNumber.selection.SerialNumberSelectionFragment
import item.ui.screen.RetailItemDetailBS
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import app.preview.PreviewState
import taxcategory.TaxCategoryInfoBottomSheet

/** Dispatches a click to [target], choosing the action by [kind]. */
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as TaxSettingsFragment
                // The clicked view is passed on with a non-null assertion, so this branch throws
                // if onClick is called with null.
                fragment.showInfoDialog(v!!)
            }
            1 -> {
                (target as CreateTransactionFragment).openSplitPaymentSheet()
            }
            2 -> {
                (target as WhatsAppStatusBottomSheet).dismiss()
            }
            3 -> {
                val activity = target as GSFragmentActivity
                val fragment = ScheduleDemoRequestFragment()
                // The request type value is passed as is; the empty tag means the sheet is not
                // looked up by tag later.
                fragment.arguments = bundleOf("supportRequestType" to 2)
                fragment.show(activity.supportFragmentManager, "")
            }
            4 -> {
                val fragment = target as EWayBillFilterBottomSheet
                DatePickerHelper.showDatePicker(v!!, fragment.mActivity)
                // The callback is set on the shared helper right after the picker opens, so the
                // picked date goes to this sheet unless another caller replaces the callback
                // before a date is chosen.
                DatePickerHelper.callback = fragment
            }
            5 -> {
                (target as ContactCreateFragment).saveContact(null)
            }
            6 -> {
                val fragment = target as SettingsFragment
                // The action runs only when runOrShowDemoSignup allows it; otherwise that helper
                // handles the demo signup path instead.
                fragment.runOrShowDemoSignup { a0_2(fragment, 9).invoke() }
            }
            7 -> {
                val fragment = target as BaseTransactionsFragment
                // Flips the flag against the fragment's current value; if details is null nothing
                // is set, but line items are still recalculated on the next line.
                fragment.dataHelper.details?.is_discount_before_tax = !fragment.isDiscountBeforeTax()
                fragment.onLineItemsChanged()
            }
            8 -> {
                val fragment = target as SalesReturnItemMappingFragment
                // Refs let toggleInvoicesLayout read and change these flags from outside this
                // lambda; this code never sets isValid to false itself, so the save path below
                // depends on that helper.
                val isValid = Ref.BooleanRef()
                isValid.element = true
                val hasMappedInvoices = Ref.BooleanRef()
                val errorBulletsBuilder = SpannableStringBuilder("")
                val errorCount = Ref.IntRef()
                fragment.binding?.returnItemsLayout?.root?.children?.forEach {
                    // One builder and counter are reused for every return item row, so they are
                    // reset here to keep one row's errors from showing on the next.
                    errorBulletsBuilder.clear()
                    errorCount.element = 0
                    val errorLayoutContainer = it.findViewById<LinearLayout>(R.id.error_layout)
                    // The row view's id is used as the index into returnItems; if no item has that
                    // index, returnItem is null and the checks below report mismatches.
                    val returnItemIndex = it.id
                    val returnItem = fragment.returnItems?.getOrNull(returnItemIndex)
                    var totalQueuedReceiveQty = 0.0
                    var totalQueuedNonReceiveQty = 0.0
                    it.findViewById<ViewGroup>(R.id.line_item_invoices).children.forEach {
                        // Invoice row ids are offset by the return item index, so subtracting it
                        // gives the invoice index; for example row id 2 with invoice child id 5
                        // gives invoice index 3.
                        val invoiceItemIndex = it.id - returnItemIndex
                        val invoiceLineItem = returnItem?.invoice_line_items?.getOrNull(invoiceItemIndex)
                        val receivableQuantityView = it.findViewById<EditText>(R.id.receivable_quantity)
                        val receivableQuantity = receivableQuantityView?.getText()?.toString()
                        // A blank or non-numeric entry is shown as 0 in the field, while the
                        // string read before the reset is what gets parsed and added below.
                        if (!StringUtils.isValidNumber(receivableQuantity, false)) {
                            receivableQuantityView.setText("0")
                        }
                        val creditQuantityView = it.findViewById<EditText>(R.id.credit_only_quantity)
                        val creditQuantity = creditQuantityView?.getText()?.toString()
                        if (!StringUtils.isValidNumber(creditQuantity, false)) {
                            creditQuantityView.setText("0")
                        }
                        totalQueuedReceiveQty += StringUtils.parseAmount(receivableQuantity)
                        totalQueuedNonReceiveQty += StringUtils.parseAmount(creditQuantity)
                        // Flags an invoice when its two entered quantities together exceed its
                        // line quantity; for example 3 received plus 2 credit-only against a
                        // quantity of 4 adds an error, and a null line item counts as quantity 0.
                        if (StringUtils.parseAmount(receivableQuantity) + StringUtils.parseAmount(creditQuantity) > (invoiceLineItem?.quantity ?: 0.0)) {
                            errorBulletsBuilder.appendBulletItem(
                                errorCount,
                                fragment.getString(R.string.zb_invoice_qty_mismatch_error, invoiceLineItem?.invoice_number)
                            )
                        }
                    }

                    // Summed received quantities must exactly equal the return item's received
                    // quantity; a null return item never matches, so that row always gets this
                    // error.
                    if (totalQueuedReceiveQty != returnItem?.quantity_received) {
                        errorBulletsBuilder.appendBulletItem(errorCount, fragment.getString(R.string.zb_receive_qty_mismatch_error))
                    }

                    if (totalQueuedNonReceiveQty != returnItem?.non_receive_quantity) {
                        errorBulletsBuilder.appendBulletItem(
                            errorCount,
                            fragment.getString(R.string.zb_non_receive_qty_mismatch_error)
                        )
                    }
                    // A row with no bullets is passed to the layout helper as error-free and its
                    // error box is hidden; otherwise the bullets and a title built from the error
                    // count are shown.
                    if (errorBulletsBuilder.isBlank()) {
                       it.toggleInvoicesLayout(fragment, isValid, hasMappedInvoices, errorLayoutContainer, false)
                        errorLayoutContainer?.setVisibility(View.GONE)
                    } else {
                       it.toggleInvoicesLayout(fragment, isValid, hasMappedInvoices, errorLayoutContainer, true)
                        it.findViewById<TextView>(R.id.error)?.text = errorBulletsBuilder
                        it.findViewById<TextView>(R.id.error_title)?.text = fragment.getString(R.string.zb_errors_found, errorCount.element)
                        errorLayoutContainer?.setVisibility(View.VISIBLE)
                    }
                }

                // Only when every row passed is the model updated; the second pass reads the
                // fields again, which now hold 0 in place of any invalid entry.
                if (isValid.element) {
                    fragment.binding?.returnItemsLayout?.root?.children?.forEach {
                        val returnItemIdx = it.id
                        it.findViewById<ViewGroup>(R.id.line_item_invoices).children.forEach {
                            val invoiceItemIdx = it.id - returnItemIdx
                            val receiveQtyString = it.findViewById<EditText>(R.id.receivable_quantity)?.text?.toString()
                            val nonReceiveQtyString = it.findViewById<EditText>(R.id.credit_only_quantity)?.text?.toString()
                            // Writes go through getOrNull, so a row whose indexes do not match a
                            // model entry is skipped without error.
                            fragment.returnItems?.getOrNull(returnItemIdx)?.run {
                                invoice_line_items?.getOrNull(invoiceItemIdx)?.run {
                                    quantity_received = StringUtils.parseAmount(receiveQtyString)
                                    non_receive_quantity = StringUtils.parseAmount(nonReceiveQtyString)
                                }
                            }
                        }
                    }

                    val fundTransactionBundle = Bundle()
                    // Builds {"invoiceitems_split":[{"salesreturn_lineitem_id":…,
                    // "invoice_items":[{"invoice_item_id","quantity_received","non_receive_quantity"}]}]},
                    // one object per return item and per mapped invoice line.
                    val invoicesMappedResultObject = JSONObject()
                    val returnItemsArray = JSONArray()
                    fragment.returnItems?.forEach {
                        val returnItemObject = JSONObject()
                        returnItemObject.put("salesreturn_lineitem_id", it.salesreturn_item_id)
                        val invoiceItems = JSONArray()
                        it.invoice_line_items?.forEach {
                            val invoiceItemObject = JSONObject()
                            invoiceItemObject.put("invoice_item_id", it.line_item_id)
                            invoiceItemObject.put("quantity_received", it.quantity_received)
                            invoiceItemObject.put("non_receive_quantity", it.non_receive_quantity)
                            invoiceItems.put(invoiceItemObject)
                        }
                        returnItemObject.put("invoice_items", invoiceItems)
                        returnItemsArray.put(returnItemObject)
                    }
                    invoicesMappedResultObject.put("invoiceitems_split", returnItemsArray)
                    fundTransactionBundle.putString("json", invoicesMappedResultObject.toString())

                    // The result is posted to the parent fragment manager before dismissing, so a
                    // listener registered there for this key receives the JSON under the "json"
                    // entry.
                    fragment.parentFragmentManager.setFragmentResult("sales_return_mapped_items", fundTransactionBundle)
                    fragment.dismiss()
                }
            }
            9 -> {
                val fragment = target as AddLineItemFragment
                val mSharedPreference = fragment.mPresenter.mSharedPreference
                // Stores that the shimmer has been shown, then swaps the shimmer for the info view
                // before opening the info sheet.
                mSharedPreference.putPreferenceValue("is_tax_category_shimmer_shown", true)
                fragment.binding?.taxCategoryShimmerLayout?.visibility = View.GONE
                fragment.binding?.taxCategoryInfoView?.visibility = View.VISIBLE
                (TaxCategoryInfoBottomSheet()).show(fragment.childFragmentManager, "")
            }
            10 -> {
                val fragment = target as SignatureBottomSheet
                // Targets this app's own system details page by building a package URI from the
                // activity's package name.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", fragment.mActivity.packageName, null)
                }
                try {
                    // Request code 15 identifies this launch in onActivityResult; if no activity
                    // can handle the intent, a toast is shown instead.
                    fragment.startActivityForResult(intent, 15)
                } catch (e: ActivityNotFoundException) {
                    InvoiceUtil.showToast(fragment.mActivity, fragment.getString(R.string.unable_to_open_settings))
                }
            }
            11 -> {
                val fragment = target as CreateManualJournalsActivity
                val dialog = AlertDialog.Builder(fragment)
                    .setMessage(fragment.getString(R.string.zb_android_manual_journals_period_end_adjustment_hint).orEmpty())
                    .create()
                // The OK button only gets a ButtonClickListener attached; the dialog carries a
                // message but no title.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, fragment.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                try {
                    // A BadTokenException, raised when the window can no longer host a dialog, is
                    // caught and ignored so the click does not crash.
                    dialog.show()
                } catch (ignored: WindowManager.BadTokenException) {
                }
            }
            12 -> {
                val fragment = target as InfoActivity
                // Kotlin's toString on a nullable value gives "null" when the view is missing, so
                // that text would be passed to the browser helper.
                InvoiceUtil.openUrlInBrowser(fragment, fragment.webLinkView?.text.toString())
            }
            13 -> {
                val fragment = target as AssociateIrnBottomSheet
                fragment.showDateTimePicker(false)
            }
            14 -> {
                val fragment = target as SerialNumberSelectionFragment
                // Only a short notice is shown; nothing else happens while a scan runs.
                Toast.makeText(fragment.mActivity, fragment.getString(R.string.zb_barcode_scan_in_progress), Toast.LENGTH_SHORT).show()
            }
            15 -> {
                val fragment = target as RetailItemDetailBS
                fragment.dismiss()
            }
            16 -> {
                val editText = target as RobotoRegularEditText
                // Moves the caret to the end of the current text, or to 0 when the text is empty
                // or null, before taking focus.
                editText.setSelection(editText.getText()?.length ?: 0)
                editText.requestFocus()
            }
            17 -> {
                val fragment = target as CardCreationSheet
                // Same picker pattern as the e-way bill filter branch, but anchored on the sheet's
                // date view, which is null if the binding is gone.
                DatePickerHelper.showDatePicker(fragment.binding?.dateLayout?.dateView, fragment.mActivity)
                DatePickerHelper.callback = fragment
            }
            18 -> {
                val activity = target as VendorFundTransferActivity
                activity.resetCustomerSelection()
            }
            19 -> {
                val fragment = target as PaymentGatewayFragment2
                // The confirmation is shown through the companion helper, which is given this
                // fragment and the message text.
                PaymentGatewayFragment2.showDeleteConfirmation(fragment, fragment.getString(R.string.zb_delete_pg_confirmation_text))
            }
            else -> {
                val activity = target as ZFCameraViewManagerActivity
                val intent = Intent()
                intent.setType(if (activity.getIntent().getStringExtra("file_type") == "image") "image/*"
                 else if (activity.getIntent().getStringExtra("file_type") == "pdf") "application/pdf"
                 else "*/*")
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                // When no single type is set above, this lists the accepted types.
                if (intent.type == "*/*") {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/zip", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/pdf"))
                }
                // Wraps the request in a chooser and uses request code 1, which the activity's
                // result handling must match.
                intent.setAction(Intent.ACTION_GET_CONTENT)
                activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.expense_receipt_pick_from)), 1)

                if (activity.hasAttachmentLimit) {
                    // Shows how many more files may be picked; for example a maximum of 5 with 2
                    // already attached shows 3.
                    Toast.makeText(activity, activity.getString(R.string.zf_select_attachment_maximum, activity.maxAttachmentCount - activity.attachments.size), Toast.LENGTH_SHORT).show()
                }

                // The app delegate is told about the external launch, and the preview flag is set,
                // only when a delegate instance exists.
                if (BaseAppDelegate.instance != null) {
                    BaseAppDelegate.instance?.onExternalActivityStarted()
                    PreviewState.isExternalActivityOpened = true
                }
            }
        }
    }
}
