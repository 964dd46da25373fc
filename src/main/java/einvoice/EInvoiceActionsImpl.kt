/*
 * Builds the e-invoice dialogs and labels. Each text comes from the optional labels metadata for
 * the given module or transaction type. When the metadata, the module entry or the specific field
 * is null, a bundled string resource is used instead. No method changes state; each only reads
 * labelsMeta, so the methods can be called in any order. Dialogs go through DialogUtils with a
 * cancel button, and the caller's click listener is wrapped together with the value 3.
 */
package einvoice

import android.content.Context
import androidx.compose.foundation.gestures.f
import androidx.compose.foundation.text.b2_2
import tormeTor.cashTransaction.ui.screen.CashTransactionDialogListener
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.launcher.DialogClickListener
import com.zoho.invoice.model.organization.metaparams.einvoice.EInvoiceLabelsMeta
import com.zoho.invoice.util.DialogUtils
import app.dialog.ButtonClickListener

/**
 * labelsMeta may be null; every use goes through a safe call, so a null value means every result
 * falls back to resources.
 */
class EInvoiceActionsImpl(val labelsMeta: EInvoiceLabelsMeta?) : EInvoiceActions {

    override fun showPushConfirmation(eInvoiceType: String?, activity: BaseActivity, actionClickListener: f) {
        val defaults = Triple(
            activity.getString(R.string.zb_send_e_invoice_send_transaction_peppol_title),
            activity.getString(R.string.zb_send_e_invoice_send_transaction_peppol_desc),
            activity.getString(R.string.zohoinvoice_android_common_send),
        )

        // A non-null metadata result replaces all three texts at once; its entries are never mixed
        // with the defaults one by one.
        val confirm = labelsMeta?.getModuleLabelMetaDetails(eInvoiceType)?.getConfirmPushDetails(activity) ?: defaults

        DialogUtils.showAlertDialog(
            activity,
            confirm.first,
            confirm.second,
            confirm.third,
            activity.getString(R.string.zohoinvoice_android_common_cancel),
            DialogClickListener(actionClickListener, 3),
            ButtonClickListener(),
            false,
        )
    }

    override fun getCopyLabel(context: Context): String {
        // When no copy identifier or label is configured, the resource label is returned.
        return labelsMeta?.getCopyIdentifier()?.getLabel() ?: context.getString(R.string.mx_copy_uuid)
    }

    override fun showPushWarning(
        transactionType: String?,
        activity: BaseActivity,
        canShowPushWarning: Boolean,
        einvoiceLabelsMapClickListener: b2_2,
    ) {
        // The module entry is looked up once and used by both branches.
        val meta = labelsMeta?.getModuleLabelMetaDetails(transactionType)

        // When true, a confirm dialog is shown whose action button carries the push title;
        // otherwise a dialog with only an OK button says to wait.
        if (canShowPushWarning) {
            val warn = meta?.getYetToPushWarn() ?: activity.getString(R.string.zb_einvoice_connector_yet_to_push_warn)
            // This is the same fallback chain as getPushTitle, so the button matches the title
            // shown elsewhere.
            val title = meta?.pushEinvoice?.getTitle() ?: activity.getString(R.string.zb_send_invoice)

            DialogUtils.showAlertDialog(
                activity,
                activity.getString(R.string.zb_einvoice),
                warn,
                title,
                activity.getString(R.string.zohoinvoice_android_common_cancel),
                CashTransactionDialogListener(einvoiceLabelsMapClickListener, 3),
                ButtonClickListener(),
                false,
            )
        } else {
            val wait = meta?.getYetToPushWait() ?: activity.getString(R.string.zb_einvoice_connector_yet_to_push_wait)

            DialogUtils.showMessageDialog(
                activity,
                activity.getString(R.string.zb_einvoice),
                wait,
                R.string.zohoinvoice_android_common_ok,
                null,
            )
        }
    }

    override fun getLifeCycleTitle(context: Context): String {
        return labelsMeta?.getLifeCycleTitle() ?: context.getString(R.string.zb_einvoice)
    }

    override fun getPushTitle(activity: BaseActivity, transactionType: String?): String {
        return labelsMeta?.getModuleLabelMetaDetails(transactionType)?.pushEinvoice?.getTitle() ?: activity.getString(R.string.zb_send_invoice)
    }

    /**
     * A pushed transaction is never excluded, even if its type is in
     * EInvoiceExcludedModules.modules; only unpushed types are checked against that collection.
     */
    override fun isExcludedFromEInvoice(transactionType: String?, pushed: Boolean): Boolean {
        return if (pushed) {
            false
        } else {
            EInvoiceExcludedModules.modules.contains(transactionType)
        }
    }

    override fun getStatusDescription(
        context: Context,
        status: String?,
        moduleAPIName: String?,
        statusDescription: String?,
    ): String {
        // The excluded status skips metadata and returns the given description as is, or an empty
        // string when it is null.
        if (status == "excluded_from_einvoice") {
            return statusDescription ?: ""
        }

        // A description from metadata for this status wins over the resource fallback below.
        val dynamic = labelsMeta?.getModuleLabelMetaDetails(moduleAPIName)?.getDescriptionBasedOnStatus(status, context)
        if (dynamic != null) return dynamic

        // Null or unrecognised statuses reuse the yet-to-be-pushed text, so "rejected" resolves
        // the same as "yet_to_be_pushed".
        val fallbackResId = when (status) {
            "yet_to_be_pushed" -> R.string.zb_e_invoice_belgium_yet_to_be_pushed_desc
            "pushed" -> R.string.zb_e_invoice_belgium_pushed_desc
            "accepted" -> R.string.zb_e_invoice_belgium_accepted_desc
            "failed" -> R.string.zb_e_invoice_belgium_failure_desc
            else -> R.string.zb_e_invoice_belgium_yet_to_be_pushed_desc
        }
        return context.getResources().getString(fallbackResId)
    }
}
