/*
 * Reacts to a spinner selection result by switching the user's role. This happens only when the
 * result comes from the user roles spinner and the chosen role differs from the current one.
 */
package com.zoho.invoice.launcher

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps

internal class SpinnerResultListener(
    private val activity: OrganizationErrorMessageActivity
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Android 13 and later read the props through SpinnerPropsResult; older versions read the
        // serialized value under expenseSpinnerProps.
        val props: SpinnerProps? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            androidx.core.os.SpinnerPropsResult.getSpinnerProps(bundle) as SpinnerProps?
        } else {
            bundle.getSerializable("expenseSpinnerProps") as? SpinnerProps
        }
        if (props?.entity != "user_roles_spinner") return
        // A result with no selected entry or id is ignored.
        val selectedRoleId = props?.selectedEntry?.id ?: return
        val viewModel = activity.viewModel
        // An unchanged role id skips the switch call.
        if (selectedRoleId != viewModel.stateHolder.switchRoleUI.value?.roleId) {
            viewModel.switchUserRole(selectedRoleId)
        }
    }

}
