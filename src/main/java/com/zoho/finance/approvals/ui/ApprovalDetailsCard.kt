/*
 * Draws a rounded, bordered card whose whole area calls onClick, with a fixed title and at most
 * one line below it naming an approver from the summary's approvers_list. The next approver wins;
 * failing one, the last approver marked approved is named; failing both, or when the chosen name
 * is blank, only the title shows.
 */
package com.zoho.finance.approvals.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import approvals.ApprovableSummary
import com.zoho.erp.retail.R

/**
 * The approvals card of a record's details: the approval history title with the next approver
 * (or, once every approver is done, the last one who approved). A tap runs [onClick], which opens
 * the full approval history.
 */
@Composable
fun ApprovalDetailsCard(approvalDetails: ApprovableSummary?, onClick: () -> Any?) {
    // A null summary or a null list becomes empty, so both searches below find nothing and the
    // card shows only its title.
    val approvers = approvalDetails?.approvers_list.orEmpty()
    val nextApprover = approvers.firstOrNull { it.is_next_approver }
    // Either the hasApproved flag or an "approved" status counts, and the last such entry wins:
    // with [A approved, B approved] and no next approver, B is shown.
    val lastApproved = approvers.lastOrNull { it.hasApproved || it.approval_status == "approved" }
    val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))
    // Clipping before clickable keeps the touch ripple inside the rounded shape, and padding after
    // clickable makes the padded edge tappable too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .border(dimensionResource(R.dimen.zb_approval_border_width), colorResource(R.color.zb_approval_default_border), shape)
            .clickable { onClick() }
            .padding(dimensionResource(R.dimen.zf_core_15dp))
    ) {
        Text(text = stringResource(R.string.zb_approval_history), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
        val (label, name) = when {
            nextApprover != null -> stringResource(R.string.zb_next_approver) to nextApprover.approver_name
            lastApproved != null -> stringResource(R.string.zb_approval_final_approved_label) to lastApproved.approver_name
            else -> null to null
        }
        // A next approver with a blank name hides the line rather than falling back to the last
        // approver, because the when above has already chosen.
        if (label != null && !name.isNullOrBlank()) {
            Text(
                text = "$label: $name",
                style = MaterialTheme.typography.bodySmall,
                color = colorResource(R.color.zb_approval_secondary_text)
            )
        }
    }
}
