/*
 * Dispatches a dialog click by kind to one of five actions, casting target to the matching screen.
 * Kind 0 signals the parent fragment manager and closes the share sheet, 1 deletes the shown
 * transaction, 2 leaves the mileage options, and 3 silently re-verifies the signed-in user. Any
 * other kind reloads the sales history invoice details. A target that does not match its kind
 * throws ClassCastException when the button is pressed.
 */
package com.zoho.invoice.handler.common

import android.content.DialogInterface
import android.os.Bundle
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.pojo.SilentVerificationConfigs
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.invoice.util.AuthResultCallback
import com.zoho.util.SilentVerificationCallback
import saleshistory.ui.SalesHistoryDetailsFragment

class DialogClickHandler(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val fragment = target as WhatsappBusinessShareBottomSheet

                // The result carries an empty Bundle, so a listener on this key receives only the
                // signal, with no data.
                fragment.parentFragmentManager.setFragmentResult(
                    "whatsapp_business_share_fs_key",
                    Bundle()
                )
                fragment.dismiss()
            }
            1 -> {
                (target as DetailsFragment).mPresenter.deleteTransaction(true)
            }
            2 -> {
                val activity = target as MileageOptionsActivity
                activity.finishAndReturnToExpenses()
            }
            3 -> {
                val activity = target as MainNavigationActivity
                val authCallback = AuthResultCallback()
                val currentUser = IAMOAuth2SDK.getInstance(activity).currentUser
                // With no signed-in user the same callback is given no_user directly, so success
                // and failure are both reported through AuthResultCallback.
                if (currentUser != null) {
                    IAMOAuth2SDK.getInstance(activity).verifyUserSilently(
                        SilentVerificationConfigs(""),
                        currentUser,
                        false,
                        SilentVerificationCallback(authCallback)
                    )
                } else {
                    authCallback.onError(IAMErrorCodes.no_user)
                }
            }

            else -> {
                (target as SalesHistoryDetailsFragment).viewModel.getInvoiceDetails()
            }
        }
    }
}
