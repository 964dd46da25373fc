/*
 * Routes a dialog button press to one of several screen actions, chosen by the integer actionId
 * fixed at construction rather than by the button pressed. Each branch casts target to the type it
 * expects, so the constructor pair must match or the cast throws ClassCastException. Branches
 * either close the host activity, record and dismiss an ignored in-app update prompt, clear an
 * error in a view model's UI state, or send a request for a user or tax entity through
 * ApiRequestHelper and then show a progress bar.
 */
package tormeTor.ui.screen

import app.address.AddressFragment
import android.content.DialogInterface
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.apptics.appupdates.AppticsNativeAlertFragment
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import kotlinx.coroutines.flow.update
import register.openRegister.ui.viewmodel.OpenRegisterViewModel
import app.tax3.ReturnDialogListener

/**
 * Dialog click handler shared by several screens; [actionId] selects what [target] does.
 */
class ActionClickListener(val target: Any, val actionId: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int){
        // The which argument is never read, and any actionId other than 0 to 4 falls through to
        // the tax branch in else.
        when (actionId) {
            0 -> {
                (target as TormeTorFragment).mActivity.finish()

            }
            1 ->  {
                val appticsAlert = target as AppticsNativeAlertFragment
                // The update is marked ignored and the IGNORE_CLICKED stat is sent with this
                // alert's update id before the alert is dismissed.
                AppticsInAppUpdates.ignoreUpdate()
                AppticsInAppUpdates.sendStats(
                    appticsAlert.updateData.updateId,
                    AppticsInAppUpdates.AppticsInAppUpdateStats.IGNORE_CLICKED
                )
                appticsAlert.dismiss()
            }
            2 -> {
                val inviteUserFragment = (target as InviteUserFragment)
                val mPresenter = inviteUserFragment.mPresenter
                val requestMap = HashMap<String, Any?>()
                // With no user, entity_id holds null in the map while the separate id argument
                // below becomes an empty string, because the local userID is declared as a
                // non-null String.
                requestMap["entity_id"] = mPresenter.user?.userID
                requestMap["entity"] = "users"
                val apiRequestController = mPresenter.mAPIRequestController
                val userID: String = mPresenter.user?.userID ?: ""
                ApiRequestHelper.sendRequest(
                    apiRequestController,
                    420,
                    userID,
                    null,
                    null,
                    null,
                    null,
                    requestMap,
                    "users",
                    316
                )
                // The progress bar is requested right after the request is handed off; mView is
                // nullable, so nothing is shown when no view is attached.
                mPresenter.mView?.showProgressBar(true)
            }
            3 -> {
                (target as AddressFragment).mActivity.finish()
            }
            4 -> {
                (target as OpenRegisterViewModel).mutableUiState.update {
                    // Only errorState is reset; every other apiState field is copied unchanged.
                    it.copy(apiState = it.apiState.copy(errorState = null))
                }
            }
            else -> {
                // Follows the same steps as the user branch, but for a tax entity identified by
                // the presenter's taxId and sent to the settings/taxes path.
                val returnDialogListener = (target as ReturnDialogListener)
                val mPresenter = returnDialogListener.mPresenter
                val requestMap = HashMap<String, Any>()
                requestMap["entity_id"] = mPresenter.taxId
                requestMap["entity"] = "tax"
                ApiRequestHelper.sendRequest(
                    mPresenter.mAPIRequestController,
                    420,
                    mPresenter.taxId,
                    null,
                    null,
                    null,
                    null,
                    requestMap,
                    "settings/taxes",
                    316
                )
                mPresenter.mView?.showProgressBar(true)
            }
        }
    }
}
