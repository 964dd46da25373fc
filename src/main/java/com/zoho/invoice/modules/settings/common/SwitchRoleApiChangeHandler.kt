/*
 * Adapts a bound reference to SettingsFragment.onSwitchRoleAPIChanged into a one-argument function
 * whose invoke handles each switch-role API state. Any state other than loading hides the progress
 * dialog. Success shows a toast, then starts GSFragmentActivity in a new task with the current
 * organization id and a switch-role flag, and closes the existing activities.
 */
package com.zoho.invoice.modules.settings.common

import android.content.Intent
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.util.InvoiceUtil
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import com.zoho.invoice.modules.home.userAssociatedRoles.uiStates.SwitchRoleAPIState

internal class SwitchRoleApiChangeHandler(receiver: SettingsFragment) :
    FunctionReferenceImpl(1, receiver, SettingsFragment::class.java, "onSwitchRoleAPIChanged", "onSwitchRoleAPIChanged(Lcom/zoho/invoice/modules/home/userAssociatedRoles/uiStates/SwitchRoleAPIState;)V", 0),
    Function1<SwitchRoleAPIState, Any?> {
    override fun invoke(p1: SwitchRoleAPIState) {
        val settingsFragment = (receiver as SettingsFragment)
        // The dialog is shown only for LoadingState, so a SuccessState first hides it before the
        // relaunch begins.
        settingsFragment.mActivity.showOrHideProgressDialog(p1 is SwitchRoleAPIState.LoadingState, R.string.zb_switching_role, false)

        if (p1 is SwitchRoleAPIState.SuccessState) {
            with(settingsFragment) {
                context?.let { ctx ->
                    InvoiceUtil.showToast(ctx, getString(R.string.zb_role_switched_successfully))
                }

                // Relaunch the app so the new role takes effect for the current organization
                val intent = Intent(mActivity, GSFragmentActivity::class.java)
                // A null BaseAppDelegate instance puts a null extra here, not a skipped one.
                intent.putExtra("org_to_be_switched", BaseAppDelegate.instance?.organizationId)
                intent.putExtra("is_from_switch_role", true)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                // Runs after startActivity so the new task is already requested when this task's
                // activities finish.
                mActivity.finishAffinity()
            }
        }
    }
}
