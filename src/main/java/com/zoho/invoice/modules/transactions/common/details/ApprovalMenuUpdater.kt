/*
 * Shows the approve, reject and final-approve menu items on a transaction details screen when
 * approval is required, based on the logged-in user's entry in the approver list. It runs as a
 * plain function. Approve and reject are only ever switched on here and never hidden.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.Menu
import com.zoho.erp.retail.R
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.util.StringUtils

class ApprovalMenuUpdater(val isApprovalRequired : Boolean, val details : Details?, val menu: Menu?, val fragment: DetailsFragment)  : () ->Unit  {
    override fun invoke() {
        if (isApprovalRequired) {
            if (StringUtils.isNotEmpty(details?.approvers_list)) {
                val filteredApprovers = details?.approvers_list?.filter {
                    // Compares each entry with the stored user id. A missing id is compared as an
                    // empty string.
                    it.approver_user_id == fragment.mPresenter.mSharedPreference.getString("user_id", "")
                }
                if (StringUtils.isNotEmpty(filteredApprovers) && filteredApprovers != null) {
                    // Only the first matching entry decides, even if the user appears more than
                    // once.
                    val isNextApprover = filteredApprovers[0]?.is_next_approver
                    if (isNextApprover == true) {
                        menu?.findItem(R.id.approve)?.isVisible = true
                        menu?.findItem(R.id.reject)?.isVisible = true
                    }
                }
                // Final approval is only offered to admins
                menu?.findItem(R.id.final_approve)?.isVisible =
                    fragment.mPresenter.mSharedPreference.getString("user_role", "") == "Admin"
            } else  {
                menu?.findItem(R.id.approve)?.isVisible = true
                menu?.findItem(R.id.reject)?.isVisible = true
            }
        }
    }
}
