package approvals

import com.zoho.invoice.model.common.ApproverDetails

/**
 * A record that carries an approval history: its approvers, in the order the server gives them.
 */
interface ApprovableSummary {
    var approvers_list: ArrayList<ApproverDetails>?
}
