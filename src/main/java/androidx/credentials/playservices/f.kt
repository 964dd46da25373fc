/*
 * Handles two kinds of callback through one holder object. A Volley error response is reported to
 * a logout listener as a failed logout. A toolbar menu click on a transaction details screen is
 * dispatched by item id to one of several outcomes: a DetailsFragment action, a confirmation
 * dialog whose listener does the work later, an activity or dialog fragment launch with a Bundle
 * of ids, or an API request sent straight through the presenter's request controller. Several
 * branches store the fragment in shared static slots (TransactionDialogs.target,
 * EInvoiceHelper.callback) after showing a dialog. Ids with no dedicated branch fall through to a
 * search of the presenter's custom buttons.
 */
package androidx.credentials.playservices

import app.listeners3.CancelActionClickListener
import com.zoho.invoice.handler.common.DialogClickHandler
import app.listeners3.ScreenActionClickListener
import app.di2.ThemedSpinnerAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import androidx.compose.foundation.contextmenu.t
import androidx.constraintlayout.core.state.b_2
import androidx.core.os.bundleOf
import cancelinvoice.CancelInvoiceFragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.common.CustomHashMap
import com.zoho.invoice.handler.dialog.TransactionDialogs
import com.zoho.invoice.model.organization.meta.FunctionDetails
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.contact.details.ActionClickListener
import com.zoho.invoice.modules.contact.details.BaseActionClickListener
import com.zoho.invoice.modules.contact.details.DialogClickListener
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.DialogActionListener
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.ScreenClickListener
import com.zoho.invoice.modules.transactions.common.details.CustomButtonClickListener
import com.zoho.invoice.modules.transactions.common.details.DetailsDialogClickListener
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.MultiActionDialogClickListener
import com.zoho.invoice.modules.transactions.common.details.SimpleDialogClickListener
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.DismissClickListener
import com.zoho.invoice.util.StringUtils
import common.CloseClickListener
import einvoice.CancelEInvoiceClickListener
import app.einvoice.EInvoiceHelper
import einvoice.EInvoiceSpinnerListener
import einvoice.MarkCanceledClickListener
import app.telvevan.TransactionTaxHelper
import app.writeoff.WriteOffFragment

/**
 * One object serves two unrelated callbacks, and each callback casts a to the type it needs. An
 * instance must only be registered for the callback that matches what a holds, or the cast throws
 * ClassCastException.
 */
class f(@JvmField val a: Any?) :
    Response.ErrorListener,
    Toolbar.OnMenuItemClickListener {
  /**
   * The error itself is not passed on: any VolleyError, whatever its status or content, becomes a
   * bare onLogoutFailed call, and the safe call skips everything when a is null.
   */
  override fun onErrorResponse(e: VolleyError?) {
    (a as IAMOAuth2SDK.OnLogoutListener?)?.onLogoutFailed()
  }

  /**
   * Returns true for every id the chain recognizes, even when the branch ends up sending nothing
   * (such as a blank custom status code). It returns false only from the final custom-button
   * search when no button matches.
   */
  override fun onMenuItemClick(item: MenuItem): Boolean {
    val p = a as DetailsFragment
    val itemid = item.itemId
    // Edit is handled before sTitle exists and passes true as the second argument to handleAction.
    if (itemid == R.id.edit) {
      p.handleAction(itemid, true)
      return true
    }
    // sTitle is filled only in the delete branch; in every other branch it stays empty.
    var sTitle = ""
    if (itemid == R.id.delete) {
      val entity = p.mPresenter.entity
      // An entity that matches none of the cases, or a null entity, leaves sTitle empty. For
      // example, entity "journals" still shows the delete dialog, but with a blank title and only
      // the generic message.
      if (entity != null) {
        when (entity) {
          "delivery_challan" -> sTitle = p.getString(R.string.dc_delete_dialog_title)
          "sales_receipt" -> sTitle = p.getString(R.string.zb_sales_receipt_delete_dialog_title)
          "credit_notes" -> sTitle = p.getString(R.string.credit_note_delete_dialog_title)
          "estimates" ->
              sTitle =
                  p.getString(R.string.zb_entity_delete_title, AppUtils.getEstimateTitle(p.mActivity))
          "bills" -> sTitle = p.getString(R.string.bill_delete_dialog_title)
          "recurring_invoices" ->
              sTitle =
                  p.getString(
                      if (p.mPresenter.isBillOfSupply()) {
                        // Recurring invoices and plain invoices each choose between two titles
                        // depending on isBillOfSupply, so a bill-of-supply record gets its own
                        // wording.
                        R.string.zb_rec_bos_delete_title
                      } else {
                        R.string.zb_rec_invoice_delete_title
                      }
                  )
          "retainer_invoices" ->
              sTitle = p.getString(R.string.zohoinvoice_android_retainer_invoice_delete_title)
          "invoices" ->
              sTitle =
                  p.getString(
                      if (p.mPresenter.isBillOfSupply()) {
                        R.string.zohoinvoice_android_bos_delete_title
                      } else {
                        R.string.zohoinvoice_android_invoice_delete_title
                      }
                  )
          "salesorder" -> sTitle = p.getString(R.string.zohoinvoice_android_so_delete_title)
          "vendor_credits" -> sTitle = p.getString(R.string.vendor_credit_delete_dialog_title)
          "purchase_order" ->
              sTitle = p.getString(R.string.zohoinvoice_android_purchaseorder_delete_title)
        }
      }
      // moduleName is null when details is null or getModuleName returns null; the let block then
      // skips formatLabel and the null is passed into the message format.
      val mActivity = p.mActivity
      val moduleName =
          p.mPresenter.details?.getModuleName(p.mActivity)?.let { StringUtils.formatLabel(it) }
      // Nothing is deleted here. The positive button gets DialogClickHandler(p, 1), and the second
      // button gets no listener, so the work happens only if the user confirms.
      DialogUtils.showAlertDialogWithResIds(
          mActivity,
          sTitle,
          p.getString(R.string.common_delete_message, moduleName),
          R.string.zohoinvoice_android_common_delete,
          R.string.zohoinvoice_android_common_cancel,
          DialogClickHandler(p, 1),
          null,
      )
      return true
    } else if (itemid == R.id.mark_as_confirmed) {
      // Many ids simply forward the unchanged menu id to handleTransactionAction, which decides
      // what the id means. Partial receive is the exception and is mapped to R.id.receive further
      // down.
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.download_pdf || itemid == R.id.submenu_export_pdf) {
      p.downloadPdf()
      return true
    } else if (itemid == R.id.preview_pdf) {
      // The preview, print, XML, XRechnung and ZUGFeRD branches differ only in the action string
      // stored on the presenter before openAttachmentHelper is called, so this assignment must
      // come first.
      p.mPresenter.action = "preview_pdf"
      p.openAttachmentHelper()
      return true
    } else if (itemid == R.id.email) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.create_package) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.submit_for_approval) {
      // Submit for approval and resubmit both end in confirmExit(true).
      p.confirmExit(true)
      return true
    } else if (itemid == R.id.approve) {
      val mActivity = p.mActivity
      // The approve label and the module name fill the two placeholders of a generic warning
      // message. The dialog has an empty title, and confirmation goes to ActionClickListener(p,
      // 3).
      val approveLabel = StringUtils.formatLabel(p.getString(R.string.approve))
      val moduleName =
          p.mPresenter.details?.getModuleName(p.mActivity)?.let { StringUtils.formatLabel(it) }
      DialogUtils.showAlertDialogWithResIds(
          mActivity,
          "",
          p.getString(R.string.zb_details_warning_message, approveLabel, moduleName),
          R.string.zohoinvoice_android_common_yes,
          R.string.zohoinvoice_android_common_cancel,
          ActionClickListener(p, 3),
          null,
      )
      return true
    } else if (itemid == R.id.convert_to_invoice) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.convert_to_draft) {
      // A null status, or any status not listed (for example "draft"), gets the same message as
      // "pending_approval".
      val warning =
          when (p.mPresenter.details?.transactionStatus) {
            "void" -> p.getString(R.string.zb_void_draft_conversion_warning_message)
            "pending_approval" ->
                p.getString(R.string.zb_submitted_draft_conversion_warning_message)
            "approved" -> p.getString(R.string.zb_approved_draft_conversion_warning_message)
            "rejected" -> p.getString(R.string.zb_rejected_draft_conversion_warning_message)
            else -> p.getString(R.string.zb_submitted_draft_conversion_warning_message)
          }
      TransactionDialogs.show(p.mActivity, "convert_to_draft", warning)
      // target is set on TransactionDialogs itself, so it is shared. Each of the convert-to-draft,
      // void and reject branches overwrites whichever fragment was stored before. The assignment
      // comes after show.
      TransactionDialogs.target = p
      return true
    } else if (itemid == R.id.void_transaction) {
      TransactionDialogs.show(
          p.mActivity,
          "void_transaction",
          p.getString(R.string.zb_reason_for_marking_as_void),
      )
      TransactionDialogs.target = p
      return true
    } else if (itemid == R.id.create_instant_invoice) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.final_approve) {
      // The module name fills both placeholders of the final-approval warning. Proceeding goes to
      // ScreenActionClickListener(2, p).
      val moduleName =
          p.mPresenter.details?.getModuleName(p.mActivity)?.let { StringUtils.formatLabel(it) }
      DialogUtils.showAlertDialogWithResIds(
          p.mActivity,
          "",
          p.getString(R.string.details_final_approval_warning, moduleName, moduleName),
          R.string.proceed,
          R.string.zohoinvoice_android_common_cancel,
          ScreenActionClickListener(2, p),
          null,
      )
      return true
    } else if (itemid == R.id.reject) {
      val mActivity = p.mActivity
      val moduleName =
          p.mPresenter.details?.getModuleName(p.mActivity)?.let { StringUtils.formatLabel(it) }
      val rejectMessage = p.getString(R.string.zb_reason_for_rejecting_transaction, moduleName)
      // Reject reuses the same shared dialog as void and convert-to-draft and is told apart only
      // by the "reject" key.
      TransactionDialogs.show(mActivity, "reject", rejectMessage)
      TransactionDialogs.target = p
      return true
    } else if (itemid == R.id.resubmit) {
      p.confirmExit(true)
      return true
    } else if (itemid == R.id.create_sales_return) {
      // When kit returns can be shown, only the return-type picker opens, and createSalesReturn is
      // not reached from here. Otherwise the partial flag is true only when details exist and
      // is_kit_partial_return is true; null details give false.
      if (p.mPresenter.details?.can_show_kit_return == true) {
        p.showKitReturnTypeSelection("sales_return")
        return true
      }
      p.createSalesReturn(p.mPresenter.details?.is_kit_partial_return == true)
      return true
    } else if (itemid == R.id.mark_shipment_as_fulfilled) {
      // Mark-as-fulfilled and undo-fulfilment build the same message from different labels. They
      // hand confirmation to different listener classes that both use code 1.
      DialogUtils.showAlertDialogWithResIds(
          p.mActivity,
          "",
          p.getString(
              R.string.zb_sales_order_warning_message,
              StringUtils.formatLabel(p.getString(R.string.zb_mark_shipment_as_fulfilled)),
          ),
          R.string.zohoinvoice_android_common_yes,
          R.string.zohoinvoice_android_common_cancel,
          DetailsDialogClickListener(p, 1),
          null,
      )
      return true
    } else if (itemid == R.id.undo_fulfilment) {
      DialogUtils.showAlertDialogWithResIds(
          p.mActivity,
          "",
          p.getString(
              R.string.zb_sales_order_warning_message,
              StringUtils.formatLabel(p.getString(R.string.zb_undo_fulfilment)),
          ),
          R.string.zohoinvoice_android_common_yes,
          R.string.zohoinvoice_android_common_cancel,
          DialogClickListener(p, 1),
          null,
      )
      return true
    } else if (itemid == R.id.create_picklist) {
      val intent = Intent(p.mActivity, CreateTransactionActivity::class.java)
      intent.putExtra("entity", "picklist")
      // With null details the salesorder_id extra is null. The intent goes through the fragment's
      // activityLauncher rather than startActivity.
      intent.putExtra("salesorder_id", p.mPresenter.details?.salesorder_id)
      p.activityLauncher.launch(intent)
      return true
    } else if (itemid == R.id.convert_to_bos) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.convert_to_purchase_order) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.clone) {
      // The clone bundle carries the source transaction id, the is_clone flag and the presenter's
      // source.
      val bundle = Bundle()
      bundle.putString("clone_transaction_id", p.mPresenter.details?.transactionID)
      bundle.putBoolean("is_clone", true)
      bundle.putString("source", p.mPresenter.source)
      // Both sub_module checks run in order. If both held, the later put would leave "debit_note".
      if (p.mPresenter.isBillOfSupply()) {
        bundle.putString("sub_module", "bill_of_supply")
      }
      if (p.mPresenter.isDebitNote()) {
        bundle.putString("sub_module", "debit_note")
      }
      // The target entity falls back to sTitle when the presenter entity is null; outside the
      // delete branch sTitle is empty.
      p.launchForResult(bundle, p.mPresenter.entity ?: sTitle, null)
      return true
    } else if (itemid == R.id.correction_invoice) {
      p.cloneTransaction()
      return true
    } else if (itemid == R.id.cancel) {
      val bundle = bundleOf()
      // The cancel dialog fragment gets the transaction id and uses the record's created_date as
      // the cancellation date. It is shown on the child fragment manager with a null tag.
      bundle.putString("transaction_id", p.mPresenter.details?.transactionID)
      bundle.putString("cancellation_date", p.mPresenter.details?.created_date)
      CancelInvoiceFragment().run {
        arguments = bundle
        show(p.childFragmentManager, null)
      }
      return true
    } else if (itemid == R.id.print_pdf || itemid == R.id.submenu_print_pdf) {
      p.mPresenter.action = "print_pdf"
      p.openAttachmentHelper()
      return true
    } else if (itemid == R.id.push_to_irp) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.cancel_einvoice) {
      val mActivity = p.mActivity
      // The version is read once and controls both which reason codes are offered and, for mx, how
      // the remarks field is set up.
      val version = AppUtils.getVersion(mActivity)
      val view = mActivity.layoutInflater.inflate(R.layout.cancel_einvoice_reason_layout, null)
      val builder = AlertDialog.Builder(mActivity)
      builder.setView(view)
      // Not cancelable, so back presses and outside taps leave the dialog open. It closes through
      // the close view's DismissClickListener or through the cancel listener.
      builder.setCancelable(false)
      view.findViewById<TextView>(R.id.title).text =
          EInvoiceHelper.getCancelEInvoiceLabel(mActivity)
      // Cancellation reason codes mapped to their display labels
      val map = CustomHashMap<String, String>()
      // Only india and mx add entries. Any other version leaves the map empty, so the spinner
      // offers just the prompt row.
      if (version == Version.india) {
        map.put("duplicate", mActivity.getString(R.string.duplicate))
        map.put("data_entry_mistake", mActivity.getString(R.string.data_entry_misttake))
        map.put("order_cancelled", mActivity.getString(R.string.order_cancelled))
        map.put(
            "others",
            mActivity.getString(R.string.zohoinvoice_android_item_bahrain_reason_others),
        )
      } else if (version == Version.mx) {
        map.put("error_in_relation", mActivity.getString(R.string.mx_error_in_relation))
        map.put("error_unrelated", mActivity.getString(R.string.mx_error_unrelated))
        map.put("operation_not_carried", mActivity.getString(R.string.mx_operation_not_carried))
        map.put("global_invoice_related", mActivity.getString(R.string.mx_global_invoice_related))
      }
      // The prompt occupies position 0. A map value therefore appears at spinner position i + 1,
      // in the order map.values returns them; the capacity of map.size + 1 counts that prompt.
      val reasons = ArrayList<String>(map.size + 1)
      reasons.add(
          mActivity.getString(
              R.string.select_a_choice,
              mActivity.getString(R.string.zohoinvoice_android_cn_reason),
          )
      )
      reasons.addAll(map.values)
      val spinner = view.findViewById<Spinner>(R.id.reason)
      spinner?.adapter = ThemedSpinnerAdapter(mActivity, reasons)
      // For mx the remarks layout is hidden and relabeled as a reissued-document number field. The
      // spinner gets a listener that receives the whole view, so it can reach those fields.
      if (version == Version.mx) {
        view.findViewById<LinearLayout>(R.id.remarks_layout)?.visibility = View.GONE
        view.findViewById<TextView>(R.id.remarks_text)?.text =
            mActivity.getText(R.string.mx_einvoice_reissued_uuid)
        view.findViewById<EditText>(R.id.remarks)?.hint =
            mActivity.getText(R.string.zb_common_number)
        spinner.onItemSelectedListener = EInvoiceSpinnerListener(view)
      }
      // The dialog is created before the click listeners are attached, because both listeners need
      // the dialog instance.
      val dialog = builder.create()
      view.findViewById<TextView>(R.id.close)?.setOnClickListener(DismissClickListener(dialog, 1))
      val cancelButton = view.findViewById<TextView>(R.id.cancel_einvoice)
      cancelButton.text = EInvoiceHelper.getCancelEInvoiceLabel(mActivity)
      // The listener gets the same map the spinner labels came from, together with the spinner,
      // view, activity and dialog.
      cancelButton.setOnClickListener(
          CancelEInvoiceClickListener(view, spinner, mActivity, map, dialog)
      )
      dialog.show()
      // EInvoiceHelper.callback is a shared slot set after the dialog is shown. The same
      // assignment ends the mark-as-canceled branch, so whichever branch ran last wins.
      EInvoiceHelper.callback = p
      return true
    } else if (itemid == R.id.mark_einvoice_as_canceled) {
      val mActivity = p.mActivity
      val view =
          mActivity.layoutInflater.inflate(R.layout.mark_einvoice_canceled_reason_layout, null)
      val builder = AlertDialog.Builder(mActivity)
      builder.setView(view)
      builder.setCancelable(false)
      val dialog: Dialog = builder.create()
      // The title, note, button label and hint each query the version separately. For each, mx
      // gets its own wording and every other version gets the generic one.
      view.findViewById<TextView>(R.id.title).text =
          when (AppUtils.getVersion(mActivity)) {
            Version.mx -> mActivity.getString(R.string.mx_mark_einvoice_as_cancelled)
            else -> mActivity.getString(R.string.zb_mark_einvoice_as_canceled)
          }
      view.findViewById<TextView>(R.id.note).text =
          when (AppUtils.getVersion(mActivity)) {
            Version.mx -> mActivity.getString(R.string.mx_note_einvoice_cancel)
            else -> mActivity.getString(R.string.zohoiinvoice_note_einvoice_cancel)
          }
      view.findViewById<TextView>(R.id.mark_as_canceled).text =
          when (AppUtils.getVersion(mActivity)) {
            Version.mx -> mActivity.getString(R.string.mx_mark_einvoice_cancel_btn)
            else -> mActivity.getString(R.string.zohoinvoice_android_cancel_einvoice)
          }
      // The close view gets CloseClickListener with code 17.
      view.findViewById<TextView>(R.id.close)?.setOnClickListener(CloseClickListener(dialog, 17))
      val reasonView = view.findViewById<EditText>(R.id.reason)
      reasonView.hint =
          when (AppUtils.getVersion(mActivity)) {
            Version.mx -> mActivity.getString(R.string.mx_mark_einvoice_as_cancelled_hint)
            else -> mActivity.getString(R.string.zb_reason_for_marking_einvoice_as_cancelled)
          }
      view
          .findViewById<TextView>(R.id.mark_as_canceled)
          ?.setOnClickListener(MarkCanceledClickListener(reasonView, mActivity, 0, dialog))
      dialog.show()
      EInvoiceHelper.callback = p
      return true
    } else if (itemid == R.id.mark_as_sent) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.record_payment) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.charge_customer) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.apply_credits) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.make_recurring) {
      // Recurring creation passes the parent module, the parent transaction id and the source, and
      // marks bill-of-supply parents. It launches into "recurring_invoices" with a null third
      // argument.
      val recurBundle = Bundle()
      if (p.mPresenter.isBillOfSupply()) {
        recurBundle.putString("sub_module", "bill_of_supply")
      }
      recurBundle.putString("parent_module", p.mPresenter.entity)
      recurBundle.putString("parent_transaction_id", p.mPresenter.details?.transactionID)
      recurBundle.putString("source", p.mPresenter.source)
      p.launchForResult(recurBundle, "recurring_invoices", null)
      return true
    } else if (itemid == R.id.create_credit_note) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.create_debit_note) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.change_template) {
      p.checkDigitalSignatureWarning("detail_page_menu")
      return true
    } else if (itemid == R.id.notify_via_sms) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.share_link) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.share_link_via_whatsapp) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.transaction_share) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.send_reminder) {
      val paymentReminderIntent = Intent(p.mActivity, EmailTransactionActivity::class.java)
      val paymentReminderBundle =
          t.a("entity", "payment_reminder").apply {
            putString("entity_id", p.mPresenter.details?.transactionID)
          }
      paymentReminderIntent.putExtras(paymentReminderBundle)
      p.startActivity(paymentReminderIntent)
      return true
    } else if (itemid == R.id.write_off) {
      val writeOffBundle =
          Bundle().apply {
            // The write-off fragment gets the presenter's entityId and entity name. It is shown on
            // the child fragment manager with an empty tag.
            putString("entity_id", p.mPresenter.entityId)
            putString("module", p.mPresenter.entity)
          }
      WriteOffFragment().run {
        arguments = writeOffBundle
        show(p.childFragmentManager, "")
      }
      return true
    } else if (itemid == R.id.cancel_write_off) {
      val presenter = p.mPresenter
      // Cancelling a write-off asks for no confirmation: the request is sent at once with an empty
      // third argument and the module path derived from the entity.
      presenter.mAPIRequestController.sendRequest(
          83,
          presenter.entityId,
          "",
          module = APIUtil.getModulePath(presenter.entity),
      )
      // After each direct request setButtonsState(true, true) is called. With a null mView the
      // safe call skips it, and the request still goes out.
      presenter.mView?.setButtonsState(true, true)
      return true
    } else if (
        itemid == R.id.print_delivery_note || itemid == R.id.submenu_print_delivery_note
    ) {
      p.printDeliveryNote()
      return true
    } else if (itemid == R.id.print_packing_slip || itemid == R.id.submenu_print_packing_slip) {
      p.printPackingSlip()
      return true
    } else if (itemid == R.id.mark_as_issued) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.mark_as_cancelled) {
      DialogUtils.showAlertDialogWithResIds(
          p.mActivity,
          "",
          p.getString(R.string.zb_po_cancellation_confirmation_message),
          R.string.zohoinvoice_android_common_yes,
          R.string.zohoinvoice_android_common_cancel,
          CancelActionClickListener(p, 1),
          null,
      )
      return true
    } else if (itemid == R.id.convert_to_bill) {
      p.onConvertToBillClicked()
      return true
    } else if (itemid == R.id.partial_receive || itemid == R.id.receive) {
      // Partial receive and full receive share one handler call by always passing R.id.receive.
      p.handleTransactionAction(R.id.receive)
      return true
    } else if (itemid == R.id.receive_all) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.convert_to_open) {
      // setMarkAsOpen is given false.
      p.mPresenter.setMarkAsOpen(false)
      return true
    } else if (itemid == R.id.create_invoice) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.create_vendor_credit) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.create_bill_of_entry) {
      val webAppUrl =
          if (DensityUtils.getServerDomain().isBlank()) "finance.example"
          else DensityUtils.getServerDomain()
      val mActivity = p.mActivity
      val message =
          p.getString(
              R.string.zohoinvoice_record_import_vat_from_web,
              p.getString(R.string.app_name),
              p.getString(R.string.zb_web_app_link, webAppUrl),
          )
      val dialog = p2_2.d(mActivity, message)
      a_2.f(
          dialog,
          DialogInterface.BUTTON_POSITIVE,
          mActivity.getString(R.string.zohoinvoice_android_common_ok),
      )
      // The branch returns true even when showing fails with BadTokenException.
      try {
        dialog.show()
      } catch (e: WindowManager.BadTokenException) {
        // The dialog is simply not shown when the window token is no longer valid.
      }
      return true
    } else if (itemid == R.id.convert_to_sales_order) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.mark_as_accepted) {
      // When the estimate accepts a retainer, a two-button dialog offers accept-and-create
      // (DialogActionListener(p, 2)) or plain accept (ScreenClickListener(p, 1)). When it does
      // not, or details are null, handleDialogAction(false) runs directly.
      if (p.mPresenter.details?.accept_retainer == true) {
        DialogUtils.showAlertDialogWithResIds(
            p.mActivity,
            p.getString(R.string.zb_create_retainer),
            p.getString(
                R.string.zb_estimate_send_retainer_permission_text,
                AppUtils.getEstimateName(p.mActivity),
            ),
            R.string.zb_common_accept_and_create,
            R.string.zb_common_accept,
            DialogActionListener(p, 2),
            ScreenClickListener(p, 1),
        )
      } else {
        p.mPresenter.handleDialogAction(false)
      }
      return true
    } else if (itemid == R.id.mark_as_declined) {
      val presenter = p.mPresenter
      val map = b_2.c("action", "mark_as_declined")
      // Declined, resume, stop and mark-as-delivered send the same request code. They differ only
      // in urlPath and the action value in the data map.
      presenter.mAPIRequestController.sendRequest(
          539,
          presenter.entityId,
          "",
          urlPath = "declined",
          dataHash = map,
          module = APIUtil.getModulePath(presenter.entity),
      )
      presenter.mView?.setButtonsState(true, true)
      return true
    } else if (itemid == R.id.create_retainer_invoice) {
      val bundle = t.a("parent_module", "estimates")
      bundle.putString("parent_transaction_id", p.mPresenter.details?.transactionID)
      // Unlike the other launchForResult calls here, retainer invoice creation passes 70 as the
      // third argument.
      p.launchForResult(bundle, "retainer_invoices", 70)
      return true
    } else if (itemid == R.id.apply_to_invoice) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.refund) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.resume) {
      val presenter = p.mPresenter
      val map = b_2.c("action", "resume_recurring_invoice")
      presenter.mAPIRequestController.sendRequest(
          539,
          presenter.entityId,
          "",
          urlPath = "resume",
          dataHash = map,
          module = APIUtil.getModulePath(presenter.entity),
      )
      presenter.mView?.setButtonsState(true, true)
      return true
    } else if (itemid == R.id.stop) {
      val presenter = p.mPresenter
      val map = b_2.c("action", "stop_recurring_invoice")
      presenter.mAPIRequestController.sendRequest(
          539,
          presenter.entityId,
          "",
          urlPath = "stop",
          dataHash = map,
          module = APIUtil.getModulePath(presenter.entity),
      )
      presenter.mView?.setButtonsState(true, true)
      return true
    } else if (itemid == R.id.create_bill_of_supply) {
      // Creating a bill of supply goes through handleConvertAction(true) rather than
      // handleTransactionAction.
      p.handleConvertAction(true)
      return true
    } else if (itemid == R.id.mark_as_delivered) {
      val presenter = p.mPresenter
      val map = b_2.c("action", "mark_as_delivered")
      presenter.mAPIRequestController.sendRequest(
          539,
          presenter.entityId,
          "",
          urlPath = "delivered",
          dataHash = map,
          module = APIUtil.getModulePath(presenter.entity),
      )
      presenter.mView?.setButtonsState(true, true)
      return true
    } else if (itemid == R.id.revert_to_open) {
      DialogUtils.showAlertDialogWithResIds(
          p.mActivity,
          "",
          p.getString(R.string.revert_to_open_confirmation),
          R.string.zohoinvoice_android_common_yes,
          R.string.zohoinvoice_android_common_cancel,
          MultiActionDialogClickListener(p, 0),
          null,
      )
      return true
    } else if (itemid == R.id.mark_as_returned) {
      DialogUtils.showAlertDialogWithResIds(
          p.mActivity,
          "",
          p.getString(R.string.mark_as_returned_confirmation),
          R.string.zb_return,
          R.string.zohoinvoice_android_common_cancel,
          BaseActionClickListener(p, 1),
          null,
      )
      return true
    } else if (itemid == R.id.apply_to_bills) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == R.id.apply_retainer) {
      p.handleTransactionAction(itemid)
      return true
    } else if (itemid == 7) {
      // Custom status menu items carry the target status code in their intent
      val statusCode = item.intent?.getStringExtra("custom_status_code")
      // A missing or blank code sends nothing and leaves the buttons unchanged, yet the click
      // still counts as handled.
      if (statusCode != null && !statusCode.isBlank()) {
        val presenter = p.mPresenter
        presenter.mAPIRequestController.sendRequest(
            544,
            presenter.entityId,
            urlPath = statusCode,
            module = APIUtil.getModulePath(presenter.entity),
        )
        presenter.mView?.setButtonsState(true, true)
      }
      return true
    } else if (
        itemid == R.id.sign_invoice ||
            itemid == R.id.sign_estimate ||
            itemid == R.id.sign_credit_note
    ) {
      val moduleDetails = p.mPresenter.details
      // The resign event is tracked only when details exist and were edited after signing. The
      // signature check runs in every case.
      if (moduleDetails != null && moduleDetails.is_edited_after_sign) {
        TrackingUtils.trackEvent(
            "resign_transaction",
            TransactionTaxHelper.getRelatedTableName(p.mPresenter.entity),
        )
      }
      p.checkSignatureRequirements()
      return true
    } else if (itemid == R.id.pay_via_icici) {
      TrackingUtils.trackEvent("bill_payment", "ICICI_Vendor_Payment")
      val intent = Intent(p.mActivity, PayViaICICIActivity::class.java)
      val bundle = Bundle()
      bundle.putString("entity_id", p.mPresenter.details?.transactionID)
      bundle.putString("balance_formatted", p.mPresenter.details?.balance_formatted)
      // Without details the balance defaults to 0.0, and the string extras come through as null.
      bundle.putDouble("balance", p.mPresenter.details?.balance ?: 0.0)
      bundle.putString("transaction_number", "#" + p.mPresenter.details?.transactionNumber)
      bundle.putString("contact_id", p.mPresenter.details?.contact_id)
      intent.putExtras(bundle)
      // The payment screen is started with startActivityForResult under request code 35, so the
      // result returns to the fragment's own result handler.
      p.startActivityForResult(intent, 35)
      return true
    } else if (itemid == R.id.execute_sales_order_cycle) {
      DialogUtils.showAlertDialogWithResIds(
          p.mActivity,
          "",
          p.getString(R.string.zb_so_cycle_execution_warning_messgae),
          R.string.zb_execute,
          R.string.zohoinvoice_android_common_cancel,
          SimpleDialogClickListener(p, 0),
          null,
      )
      return true
    } else if (itemid == R.id.override_sales_order_cycle) {
      p.showSoCyclePreferenceDialog()
      return true
    } else if (itemid == R.id.add_eway_bill_details) {
      p.createEwayBill()
      return true
    } else if (itemid == R.id.associate_irn) {
      p.showAssociateIrnFragment()
      return true
    } else if (itemid == R.id.download_xml) {
      p.mPresenter.action = "download_xml"
      p.openAttachmentHelper()
      return true
    } else if (itemid == R.id.submenu_export_xrechnung) {
      p.mPresenter.action = "download_xrechnung"
      p.openAttachmentHelper()
      return true
    } else if (itemid == R.id.submenu_export_zugferd) {
      p.mPresenter.action = "download_zugferd"
      p.openAttachmentHelper()
      return true
    } else if (itemid == R.id.submenu_export_facturx) {
      p.downloadFacturX()
      return true
    } else if (itemid == R.id.view_tasks) {
      p.checkEInvoiceStatus()
      return true
    } else {
      // Ids with no dedicated branch are matched against each custom button's menuItemID. A null
      // customButtons list goes straight to return false.
      p.mPresenter.customButtons?.forEach { button ->
        if (button.menuItemID == item.itemId) {
          // An actionType other than "link" or "customfunction" does nothing, but it still reaches
          // the return true below.
          when (button.actionType) {
            "link" -> {
              // The current entity id, or an empty string when it is null, is appended to the
              // button's entityIDs before invokeCustomButton.
              button.entityIDs.add(p.mPresenter.entityId.orEmpty())
              p.mPresenter.invokeCustomButton(button)
            }
            "customfunction" -> {
              // A fresh FunctionDetails replaces any earlier one on each click. A null
              // custombuttonId leaves functionParam null.
              button.functionDetails = FunctionDetails().apply {
                  functionParam =
                      button.custombuttonId?.let { p.mPresenter.getFunctionParams(it) }
              }
              // A null or empty parameter list counts as 0 and shows a plain confirmation. For
              // example, two parameters open the custom input dialog instead.
              if ((button.functionDetails?.functionParam?.size ?: 0) > 0) {
                p.showCustomButtonDialog(button)
              } else {
                DialogUtils.showAlertDialogWithResIds(
                    p.mActivity,
                    "",
                    p.getString(
                        R.string.zohoinvoice_android_custom_button_confirm_action,
                        button.name,
                    ),
                    R.string.gs_goahead,
                    R.string.zohoinvoice_android_common_cancel,
                    CustomButtonClickListener(0, button, p),
                    null,
                )
              }
            }
          }
          // This return leaves onMenuItemClick itself, because forEach is inline. It reports true
          // once a custom button was found and acted on, unlike the no-match case below,
          // and it stops the search at the first button with this menu id.
          return true
        }
      }
      // Reached only when no custom button carries this id, so the menu treats the click as
      // unhandled.
      return false
    }
  }
}
