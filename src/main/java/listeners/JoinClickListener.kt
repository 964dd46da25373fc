package listeners

import android.view.View
import app.constants.AppConstants
import com.zoho.invoice.launcher.OtherAppOrganizationsActivity

/**
 * Joins an organization the user is invited to (request 404); the answer opens it. The clicked
 * view carries the row position as its tag; [actionId] picks the screen [target] is
 * (5: the other-organizations list).
 */
class JoinClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            5 -> (target as OtherAppOrganizationsActivity).apply {
                val position = view?.tag as Int
                val orgId = orgList?.getOrNull(position)?.companyID ?: return
                showProgressBar(true)
                mAPIRequestController.sendPOSTRequest(404, orgId, dataHash = hashMapOf(AppConstants.organizationIdKey to orgId))
            }
        }
    }
}
