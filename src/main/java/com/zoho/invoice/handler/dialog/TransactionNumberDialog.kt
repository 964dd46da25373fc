/*
 * Builds and shows the dialog where a user chooses how a record's number is produced: generated
 * automatically, entered by hand, or kept out of auto numbering. Customers and vendors get a
 * separate prefix-and-number layout instead. showTransactionNumberDialog inflates one layout and
 * picks a label and title from the module name, and for invoices from the transaction type. It
 * then decides which radio and layout start visible and wires a check-change handler and an
 * AutoGenerateSaveListener to the same views. The label sits in a shared Ref, so both handlers
 * read the value chosen here. Results leave only through the static callback, which must be set
 * for a save to reach anyone.
 */
package com.zoho.invoice.handler.dialog

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import kotlin.jvm.internal.Ref
import app.listeners.ActionClickListener4

/**
 * Holds no per-dialog state. callback is one shared slot: the last assignment wins, nothing here
 * clears it, and while it is null a save only dismisses the dialog. showDialogWithDefaults always
 * passes canIgnoreAutogenerate as true and no transaction type. So a record with auto numbering
 * disabled opens on the ignore option with its manual fields, and invoices keep the plain invoice
 * wording.
 */
object TransactionNumberDialog {
    // Receives the numbering chosen when the dialog is saved.
    @JvmField
    var callback: NumberCallback? = null
    /** The numbering dialog opened with a record's defaults, see [showTransactionNumberDialog]. */
    fun showDialogWithDefaults(
        activity: Activity,
        autogenerate: Boolean?,
        autoPrefix: String?,
        nextNumber: String?,
        moduleName: String?,
        disableAutoGeneration: Boolean = false,
        prefix: String? = null,
        suffix: String? = null,
        isEditMode: Boolean = false,
    ) {
        // A record with auto numbering turned off (or one being edited) opens on its own number,
        // split into the manual prefix and number; a new one on the module's auto numbering.
        showTransactionNumberDialog(
            activity,
            autogenerate,
            autoPrefix,
            nextNumber,
            moduleName ?: "",
            ignoreAutogenerate = disableAutoGeneration,
            canIgnoreAutogenerate = true,
            manualPrefix = if (isEditMode || disableAutoGeneration) prefix else null,
            manualNextNumber = if (isEditMode || disableAutoGeneration) suffix else null,
        )
    }

    /**
     * Every control is read with a safe cast, so a view missing from the layout becomes null and
     * each step on it is skipped. The label and title start as the sales order wording and change
     * only when moduleName matches a case below. An unknown module therefore still shows sales
     * order text.
     */
    fun showTransactionNumberDialog(
        activity: Activity,
        autogenerate: Boolean?,
        prefix: String?,
        nextNumber: String?,
        moduleName: String,
        transactionType: String? = null,
        ignoreAutogenerate: Boolean = false,
        isEInvoice: Boolean = false,
        canIgnoreAutogenerate: Boolean = true,
        manualPrefix: String? = null,
        manualNextNumber: String? = null,
        hideAutogenerate: Boolean = false
    ) {
        // Both branches create the same androidx AlertDialog.Builder type; the e-invoice branch
        // only adds the rounded-corner style.
        val builder = if (isEInvoice) {
            androidx.appcompat.app.AlertDialog.Builder(activity, R.style.rounded_corners_dialog)
        } else {
            AlertDialog.Builder(activity)
        }
        // The view is inflated without a parent and is handed to the builder through setView
        // further down.
        val dialogView: View = activity.layoutInflater.inflate(R.layout.transaction_number_autogenerate_layout, null)
        var autoGenerateRadioGroup = dialogView.findViewById<View>(R.id.autogenerate_radio_group) as? RadioGroup
        var autogenerateRadio = dialogView.findViewById<View>(R.id.auto_generate) as? RadioButton
        var manualRadio = dialogView.findViewById<View>(R.id.enter_manually) as? RadioButton
        var ignoreRadio = dialogView.findViewById<View>(R.id.ignore_autogenerate) as? RadioButton
        var prefixInput = dialogView.findViewById<View>(R.id.prefix) as? EditText
        var nextNumberInput = dialogView.findViewById<View>(R.id.next_number) as? EditText
        var autoGenerateLayout = dialogView.findViewById<View>(R.id.autogenerate_layout) as? LinearLayout
        var saveButton = dialogView.findViewById<View>(R.id.save) as? TextView
        var closeButton = dialogView.findViewById<View>(R.id.cancel) as? TextView
        var ignoreAutoGenerateLayout = dialogView.findViewById<View>(R.id.ignore_autogenerate_layout) as? LinearLayout
        var manualPrefixInput = dialogView.findViewById<View>(R.id.manual_prefix) as? EditText
        var manualNextNumberInput = dialogView.findViewById<View>(R.id.manual_next_number) as? EditText
        var manualNextNumberText = dialogView.findViewById<View>(R.id.manual_next_number_text) as? RobotoRegularTextView
        var contactAutoGenerateLayout = dialogView.findViewById<View>(R.id.contact_autogenerate_layout) as? LinearLayout
        var contactPrefixInput = dialogView.findViewById<View>(R.id.contact_prefix) as? EditText
        var contactNextNumberInput = dialogView.findViewById<View>(R.id.contact_next_number) as? EditText

        // Ref holders let the check-change handler and the save listener share the label. Both
        // read label.element after this method has set it, and nothing changes it once the dialog
        // is shown.
        val label = Ref.ObjectRef<String>()
        label.element = activity.getString(R.string.zb_so_no)
        val title = Ref.ObjectRef<String>()
        title.element = StringUtils.formatTitle(activity.getString(R.string.zb_common_so))

        when (moduleName) {
            "invoices" -> {
                label.element = activity.getString(R.string.invoice_number)
                title.element =
                    StringUtils.formatTitle(activity.getString(R.string.zb_common_Invoice))
                // Only these three transaction types change the wording; any other value,
                // including null, keeps the invoice label and title.
                when (transactionType) {
                    "late_fee" -> {
                        label.element = activity.getString(R.string.zb_late_fee_number)
                        title.element =
                            StringUtils.formatTitle(activity.getString(R.string.zb_late_fee))
                    }
                    "bill_of_supply" -> {
                        label.element = activity.getString(R.string.bill_of_supply_number)
                        title.element = StringUtils.formatTitle(activity.getString(R.string.bos))
                    }
                    "debit_note" -> {
                        label.element = activity.getString(R.string.zb_debit_notes_DNNo)
                        title.element =
                            StringUtils.formatTitle(activity.getString(R.string.zb_debit_note))
                    }
                }
            }
            "retainer_invoices" -> {
                label.element = activity.getString(R.string.retainer_invoice_number)
                title.element = StringUtils.formatTitle(
                    activity.getString(R.string.zb_common_retainer_invoice)
                )
            }
            "customers" -> {
                label.element = activity.getString(R.string.zb_customer_title)
                title.element = StringUtils.formatTitle(activity.getString(R.string.customer))
                // Contacts do not use the three radios: the group is hidden and the contact prefix
                // and number fields take its place.
                autoGenerateRadioGroup?.visibility = View.GONE
                contactAutoGenerateLayout?.visibility = View.VISIBLE
                contactPrefixInput?.setText(prefix)
                contactNextNumberInput?.setText(nextNumber)
                // Puts the cursor after the prefix text; a null prefix gives position 0.
                contactPrefixInput?.setSelection(prefix?.length ?: 0)
                val autoGenerationInfo =
                    dialogView.findViewById<View>(R.id.contact_auto_generation_info) as? TextView
                autoGenerationInfo?.visibility = View.VISIBLE
                autoGenerationInfo?.text = activity.getString(
                    R.string.zb_contact_auto_generation_info,
                    activity.getString(R.string.customer),
                    StringUtils.formatTitle(activity.getString(R.string.customer))
                )
                val manualInfo = dialogView.findViewById<View>(R.id.contact_manual_info) as? TextView
                // This local builder shadows the dialog builder inside this branch only; the outer
                // one is used again after the when.
                val builder = SpannableStringBuilder()

                val color =
                    ForegroundColorSpan(ContextCompat.getColor(activity, R.color.zb_brownish_yellow_color))
                // start is 0 on the empty builder, so the span covers exactly the label text. A
                // label of n characters is spanned from 0 to n.
                var start: Int = builder.length
                builder.append(activity.getString(R.string.zb_timer_notes_info_label))
                // INCLUSIVE_EXCLUSIVE leaves text appended at the span's end uncolored, so the
                // space and the message after it keep the default color.
                builder.setSpan(color, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(" ")
                builder.append(
                    activity.getString(
                        R.string.zb_contact_manual_info,
                        StringUtils.formatTitle(activity.getString(R.string.customer)),
                        activity.getString(R.string.customer)
                    )
                )
                manualInfo?.visibility = View.VISIBLE
                manualInfo?.text = builder
            }
            "vendors" -> {
                label.element = activity.getString(R.string.zb_vendor_title)
                title.element = StringUtils.formatTitle(activity.getString(R.string.vendor_title))
                // Same contact setup as for customers, using the vendor strings.
                autoGenerateRadioGroup?.visibility = View.GONE
                contactAutoGenerateLayout?.visibility = View.VISIBLE
                contactPrefixInput?.setText(prefix)
                contactNextNumberInput?.setText(nextNumber)
                contactPrefixInput?.setSelection(prefix?.length ?: 0)
                val autoGenerationInfo =
                    dialogView.findViewById<View>(R.id.contact_auto_generation_info) as? TextView
                autoGenerationInfo?.visibility = View.VISIBLE
                autoGenerationInfo?.text = activity.getString(
                    R.string.zb_contact_auto_generation_info,
                    activity.getString(R.string.vendor_title),
                    StringUtils.formatTitle(activity.getString(R.string.vendor_title))
                )
                val manualInfo = dialogView.findViewById<View>(R.id.contact_manual_info) as? TextView
                val builder = SpannableStringBuilder()

                val color =
                    ForegroundColorSpan(ContextCompat.getColor(activity, R.color.zb_brownish_yellow_color))
                var start: Int = builder.length
                builder.append(activity.getString(R.string.zb_timer_notes_info_label))
                builder.setSpan(color, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(" ")
                builder.append(
                    activity.getString(
                        R.string.zb_contact_manual_info,
                        StringUtils.formatTitle(activity.getString(R.string.vendor_title)),
                        activity.getString(R.string.vendor_title)
                    )
                )
                manualInfo?.visibility = View.VISIBLE
                manualInfo?.text = builder
            }
            "purchase_order" -> {
                label.element = activity.getString(R.string.zohoinvoice_android_po_number)
                title.element =
                    StringUtils.formatTitle(activity.getString(R.string.zb_common_po))
            }
            "estimates" -> {
                // Estimates take their label and title from preferences instead of fixed strings,
                // and this title is not passed through formatTitle.
                label.element = activity.getString(
                    R.string.zb_entity_hashtag,
                    PreferenceUtil.getEntityHashtag(activity)
                )
                title.element = PreferenceUtil.getEntityTitle(activity)
            }
            "salesorder" -> {
                label.element = activity.getString(R.string.zb_so_no)
                title.element =
                    StringUtils.formatTitle(activity.getString(R.string.zb_common_so))
            }
            "credit_notes" -> {
                label.element = activity.getString(R.string.zb_creditnotes_CNNo)
                title.element =
                    StringUtils.formatTitle(activity.getString(R.string.zb_common_cn))
            }
            "retainer_payment" -> {
                label.element = activity.getString(R.string.zb_payment_number)
                title.element =
                    StringUtils.formatTitle(activity.getString(R.string.zohoinvoice_android_invoice_menu_payment_amount))
                // Hiding the manual radio leaves only the auto and ignore options for this module,
                // as in the other payment-like cases below.
                manualRadio?.visibility = View.GONE
            }
            "vendor_credits" -> {
                label.element = activity.getString(R.string.zb_creditnotes_CNNo)
                title.element =
                    StringUtils.formatTitle(activity.getString(R.string.zb_common_vendor_credits))
            }
            "manual_journals" -> {
                label.element = activity.getString(R.string.zohoinvoice_manual_journals_number)
                manualRadio?.visibility = View.GONE
                title.element =
                    StringUtils.formatTitle(activity.getString(R.string.zf_manual_journal))
            }
            "purchase_receives" -> {
                label.element = activity.getString(R.string.zb_purchase_receive_number)
                title.element = StringUtils.formatTitle(activity.getString(R.string.zb_purchase_receive))
            }
            "delivery_challan" -> {
                label.element = activity.getString(R.string.zohoinvoice_android_dc_number)
                title.element =
                    StringUtils.formatTitle(activity.getString(R.string.zb_common_delivery_challan))
            }
            "sales_return" -> {
                manualRadio?.visibility = View.GONE
                label.element = activity.getString(R.string.zb_rma_number)
                title.element =
                    StringUtils.formatTitle(activity.getString(R.string.salesreturn))
            }
            "payments_made", "invoice_payment", "payments_received",
            "vendor_advance", "bill_payment" -> {
                label.element = activity.getString(R.string.zb_payment_number)
                title.element =
                    StringUtils.formatTitle(activity.getString(R.string.zohoinvoice_android_invoice_menu_payment_amount))
                manualRadio?.visibility = View.GONE
            }
            "customer_advance" -> {
                label.element = activity.getString(R.string.zb_payment_number)
                title.element =
                    StringUtils.formatTitle(activity.getString(R.string.zohoinvoice_android_invoice_menu_payment_amount))
                manualRadio?.visibility = View.GONE
            }
            "transfer_orders" -> {
                label.element = activity.getString(R.string.zb_transfer_order_number)
                title.element = StringUtils.formatTitle(activity.getString(R.string.zb_transfer_order))
            }
            "packages" -> {
                label.element = activity.getString(R.string.zb_package_slip_number)
                title.element = StringUtils.formatTitle(activity.getString(R.string.zb_package))
            }
            "manual_shipment" -> {
                label.element = activity.getString(R.string.zb_shipment_order_number)
                title.element = StringUtils.formatTitle(activity.getString(R.string.zb_shipment))
            }
            "moveorders" -> {
                label.element = activity.getString(R.string.zb_zom_moveorder_number)
                title.element = StringUtils.formatTitle(activity.getString(R.string.zb_zom_moveorder_singular_title))
            }
            "picklist" -> {
                label.element = activity.getString(R.string.zb_picklist_number)
                title.element = StringUtils.formatTitle(activity.getString(R.string.zb_picklist))
            }
            "putaways" -> {
                label.element = activity.getString(R.string.zb_zom_putaway_number)
                title.element = StringUtils.formatTitle(activity.getString(R.string.zb_zom_putaway_singular_title))
            }
            "assembly" -> {
                label.element = activity.getString(R.string.zb_assembly_number)
                title.element = StringUtils.formatTitle(activity.getString(R.string.zb_assembly))
            }
            "sales_receipt" -> {
                label.element = activity.getString(R.string.zb_sales_receipt_no)
                title.element = StringUtils.formatTitle(activity.getString(R.string.zb_sales_receipt))
            }
        }
        // Disabling only greys the auto radio and does not change whether it is checked. The when
        // below can still check it when autogenerate is true.
        if (hideAutogenerate) {
            autogenerateRadio?.isEnabled = false
            autogenerateRadio?.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.zf_hint_color
                )
            )
        }
        // The radio texts use the final title, so they follow the module and transaction type
        // chosen above.
        autogenerateRadio?.text = activity.getString(
            R.string.transaction_number_autogenerate,
            title.element
        )
        ignoreRadio?.text = activity.getString(
            R.string.transaction_number_ignore_autogenerate,
            title.element
        )
        // The auto fields are filled for every module, including contacts whose radio group is
        // hidden.
        prefixInput?.setText(prefix)
        nextNumberInput?.setText(nextNumber)
        prefixInput?.setSelection(prefix?.length ?: 0)
        // Cases are tried in order, so contacts skip all radio setup even when ignoreAutogenerate
        // is set, and ignore wins over autogenerate. A null autogenerate is not true, so it falls
        // through to manual entry.
        when {
            moduleName == "customers" || moduleName == "vendors" -> {
            }
            // Only when ignoring may carry a manual number is the ignore layout shown. It is
            // titled with the label and filled with the manual prefix and number.
            ignoreAutogenerate && canIgnoreAutogenerate -> {
                ignoreRadio?.isChecked = true
                ignoreAutoGenerateLayout?.visibility = View.VISIBLE
                autoGenerateLayout?.visibility = View.GONE
                manualNextNumberText?.setText(label.element)
                manualPrefixInput?.setText(manualPrefix)
                manualNextNumberInput?.setText(manualNextNumber)
                manualPrefixInput?.setSelection(manualPrefix?.length ?: 0)
            }
            // Ignore is checked here, but the ignore layout is not made visible, so no number
            // fields are offered.
            ignoreAutogenerate -> {
                ignoreRadio?.isChecked = true
                autoGenerateLayout?.visibility = View.GONE
            }
            autogenerate == true -> {
                autogenerateRadio?.isChecked = true
                autoGenerateLayout?.visibility = View.VISIBLE
            }
            else -> {
                manualRadio?.isChecked = true
                autoGenerateLayout?.visibility = View.GONE
            }
        }
        // Registered after the initial selection, so the checks set above do not invoke it. It
        // receives the same label Ref and the canIgnoreAutogenerate flag.
        autoGenerateRadioGroup?.setOnCheckedChangeListener(
            CustomerNameChangeHandler(
                autogenerateRadio,
                autoGenerateLayout, ignoreAutoGenerateLayout, ignoreRadio, canIgnoreAutogenerate,
                manualNextNumberText, label
            )
        )
        builder.setView(dialogView)
        var view: View? = null
        // The custom title is either the e-invoice warning view, whose text names the title, or a
        // plain text view showing the label.
        if (isEInvoice) {
            view =
                activity.layoutInflater.inflate(R.layout.warning_layout_for_e_invoice, null)
            view?.findViewById<TextView>(R.id.warning_text)?.text =
                activity.getString(R.string.zohoinvoice_android_einvoicing_number_warning, title.element)
            view?.setPaddingRelative(
                DensityUtils.dpToPx(20f),
                DensityUtils.dpToPx(15f),
                DensityUtils.dpToPx(20f),
                DensityUtils.dpToPx(15f)
            )
        } else {
            view = TextView(activity)
            view.text = label.element
            view.setTextColor(ContextCompat.getColor(activity, R.color.zf_dark_gray))
            view.textSize = 18f
            // Padding is applied only on the left and top, 20 dp converted to pixels each; right
            // and bottom stay 0.
            view.setPadding(DensityUtils.dpToPx(20f), DensityUtils.dpToPx(20f), 0, 0)
        }
        // The dialog is created before its custom title is set, and show then displays it with
        // that title.
        val alertDialog = builder.create()
        alertDialog.setCustomTitle(view)
        // Touches outside do not close the dialog, so it ends through the cancel or save buttons.
        // This call does not block the back key.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        // Listeners are attached after show to views inside the shown dialog. That is enough
        // because clicks arrive later on the main thread.
        closeButton?.setOnClickListener(
            ActionClickListener4(
                alertDialog,
                2
            )
        )
        // The save listener gets canIgnoreAutogenerate as its ignoreAutogenerate argument. Under
        // the ignore option, a manual number is validated and saved only when ignoring may carry
        // one; otherwise empty values are saved.
        saveButton?.setOnClickListener(
            AutoGenerateSaveListener(
                autogenerateRadio, nextNumberInput, prefixInput, alertDialog, activity, manualRadio, ignoreRadio,
                canIgnoreAutogenerate, manualNextNumberInput, manualPrefixInput, label,
                moduleName, contactNextNumberInput, contactPrefixInput
            )
        )
    }

    /**
     * save receives the prefix and number as text plus two flags. Auto numbering sends (true,
     * false), manual entry (false, false), and the contact layout (true, false). The ignore option
     * sends (false, true) with either empty strings or the manual prefix and number.
     */
    interface NumberCallback {
        fun save(
            prefix: String, nextNumber: String, autogenerate: Boolean,
            ignoreAutogenerate: Boolean
        )
    }
}
