/*
 * Acts as a listener in two unrelated roles, depending on the object it was built with. As a Task
 * completion listener, it casts the held object to CompletableDeferred and settles it from the
 * finished Task. As a toolbar menu listener, it casts the same object to ContactPromptHandler and
 * handles save and delete on the tax exemption form. Each callback requires the matching type; any
 * other object throws ClassCastException at the cast.
 */
package kotlinx.coroutines.tasks

import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.launcher.DialogClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.CompletableDeferred
import taxexemption.ContactPromptHandler

/**
 * Holds either a [CompletableDeferred] completed from a [Task], or the tax exemption
 * screen whose toolbar menu clicks are handled here.
 */
class a_2(@JvmField val a: Any) : OnCompleteListener<Any?>, Toolbar.OnMenuItemClickListener {

    override fun onComplete(task: Task<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val completableDeferred = a as CompletableDeferred<Any?>
        // Completes the deferred the way the Task finished: failed, cancelled or with its result.
        val exception = task.exception
        // The exception is checked before cancellation. task.result is read only on success,
        // because Task.getResult throws for a failed task.
        if (exception != null) {
            completableDeferred.completeExceptionally(exception)
        } else if (task.isCanceled) {
            completableDeferred.cancel()
        } else {
            completableDeferred.complete(task.result)
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val contactPromptHandler = a as ContactPromptHandler
        val itemId = menuItem.itemId
        // Id 0 saves and id 1 asks to delete; any other id returns false, so the click stays
        // unhandled.
        if (itemId != 0) {
            if (itemId != 1) {
                return false
            }
            // Item 1: confirm deletion.
            val baseActivity = contactPromptHandler.mActivity
            // Only shows a confirmation with an empty title. The delete itself is left to the
            // DialogClickListener bound to the handler.
            DialogUtils.showAlertDialogWithResIds(baseActivity, "", contactPromptHandler.getString(R.string.common_delete_message, StringUtils.formatText(contactPromptHandler.getString(R.string.tax_exemption))), R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel, DialogClickListener(contactPromptHandler, 5), null, true)
            return true
        }
        // Item 0: validate and save.
        contactPromptHandler.mActivity.hideKeyboard()
        val insetScrollBinding = contactPromptHandler.binding
        // When binding is null the chained value is null and toString yields "null", so this check
        // passes and saving goes on.
        if (TextUtils.isEmpty((insetScrollBinding?.details?.exemptionCode?.text).toString())) {
            val insetScrollBinding2 = contactPromptHandler.binding
            if (insetScrollBinding2 != null) {
                insetScrollBinding2.details.exemptionCode.requestFocus()
            }
            val insetScrollBinding3 = contactPromptHandler.binding
            if (insetScrollBinding3 != null) {
                // The field gets focus and an error message. The click counts as handled in every
                // branch.
                insetScrollBinding3.details.exemptionCode.setError(contactPromptHandler.getString(R.string.exemption_reason_mandatory_message))
                return true
            }
            return true
        }
        val taxExemptionPresenter = contactPromptHandler.mPresenter
        val taxExemption = taxExemptionPresenter.taxExemption
        // Copies the code, description and type from the form into the presenter's taxExemption.
        // The type is "customer" only when the customer option is checked; it is "item" otherwise,
        // including when binding is null.
        if (taxExemption != null) {
            val insetScrollBinding4 = contactPromptHandler.binding
            taxExemption.tax_exemption_code = insetScrollBinding4?.details?.exemptionCode?.text?.toString()
            val insetScrollBinding5 = contactPromptHandler.binding
            taxExemption.description = insetScrollBinding5?.details?.description?.text?.toString()
            val insetScrollBinding6 = contactPromptHandler.binding
            var isCustomer = false
            if (insetScrollBinding6 != null && insetScrollBinding6.details.customerOption.isChecked) {
                isCustomer = true
            }
            taxExemption.type = if (isCustomer) "customer" else "item"
        }
        val taxExemptionPresenter2 = contactPromptHandler.mPresenter
        val taxExemption2 = taxExemptionPresenter2.taxExemption
        if (taxExemption2 != null) {
            val reqJsonObject = taxExemption2.constructTaxExemptionJsonObject()
            // Sends the JSON for the presenter's entityId with the "&formatneeded=true" query and
            // shows progress. When taxExemption is null, nothing is sent, but the click still
            // returns true.
            ApiRequestHelper.sendRequest(taxExemptionPresenter2.mAPIRequestController, 617, taxExemptionPresenter2.entityId, "&formatneeded=true", null, null, null, reqJsonObject, null, 440)
            val iView = taxExemptionPresenter2.mView
            if (iView != null) {
                iView.showProgressBar(true)
            }
        }
        return true
    }
}
