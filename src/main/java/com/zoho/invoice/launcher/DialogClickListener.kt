/*
 * Dispatches a dialog button press to one of several actions picked by type, casting target to the
 * class that action needs. A type paired with the wrong target class throws ClassCastException,
 * and any type other than 0 to 4 runs the tax-exemption branch.
 */
package com.zoho.invoice.launcher

import android.content.DialogInterface
import android.content.Intent
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.ui.InfoActivity
import util.InAppPurchasePlans
import util.PlanDetailsFragment
import taxexemption.ContactPromptHandler

internal class DialogClickListener(
    private val target: Any,
    private val type: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> with(target as GSFragmentActivity) {
                startActivity(Intent(this, InfoActivity::class.java).apply {
                    putExtra("isDeviceLoginExceeded", true)
                })
            }
            // Forwards the dialog and the pressed button unchanged to the activity's static
            // handler.
            1 -> EmailTransactionActivity.handleClick(target as EmailTransactionActivity, dialog, which)
            2 -> {
                (target as ContactCreateFragment).closeWithResult()
            }
            // Type 3 runs any no-argument function passed as target and ignores its result.
            3 -> {
                (target as Function0<*>).invoke()
            }
            4 -> {
                (target as PlanDetailsFragment).run {
                    val listener = purchaseUpdateListener
                    // With no purchase listener set the press does nothing; otherwise the listener
                    // must be an InAppPurchasePlans or the cast throws.
                    if (listener != null) {
                        val message = mActivity.getString(R.string.zf_empty_plan_code)
                        val plans = listener as InAppPurchasePlans
                        // The message is appended to the plan log on a new line before the error
                        // view is shown.
                        plans.log.append("\n").append(message)
                        plans.setErrorVisible(true)
                    }
                }
            }
            else -> (target as ContactPromptHandler).run {
                with(mPresenter) {
                    // The entity id is sent both as the request id and in the body under
                    // entity_id, with entity fixed to tax_exemption.
                    val params = HashMap<String, String?>()
                    params.put("entity_id", entityId)
                    params.put("entity", "tax_exemption")
                    mAPIRequestController.sendRequest(420, entityId,
                            dataHash = params,
                            module = "settings/taxexemptions")
                    // The progress bar is shown right after the request is sent; a null view skips
                    // it.
                    mView?.showProgressBar(true)
                }
            }
        }
    }
}
