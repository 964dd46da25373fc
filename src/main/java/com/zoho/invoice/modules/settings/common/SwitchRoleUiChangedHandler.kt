/*
 * Adapts a bound reference to SettingsFragment.onSwitchRoleUIChanged into a one-argument function.
 * Its invoke shows or hides the switch-role row and its divider together, and fills in the label
 * and click listener only when the row is shown.
 */
package com.zoho.invoice.modules.settings.common

import androidx.core.view.isVisible
import com.zoho.erp.retail.R
import com.zoho.invoice.util.StringUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import app.listeners.ClickHandler2
import app.ui.state.SwitchRoleUI

internal class SwitchRoleUiChangedHandler(receiver: SettingsFragment) :
    FunctionReferenceImpl(1, receiver, SettingsFragment::class.java, "onSwitchRoleUIChanged", "onSwitchRoleUIChanged(Lcom/zoho/invoice/modules/home/userAssociatedRoles/uiStates/SwitchRoleUI;)V", 0),
    Function1<SwitchRoleUI, Any?> {
    override fun invoke(p1: SwitchRoleUI) {
        val settingsFragment = (receiver as SettingsFragment)
        // The row needs both the flag and a non-empty name; for example, enableSwitchRole true
        // with an empty roleName hides it.
        val enabled = p1.enableSwitchRole && StringUtils.isNotEmpty(p1.roleName)
        // Binding is nullable, so with no view every update below is skipped.
        val binding = settingsFragment.binding

        binding?.switchRoleLayout?.isVisible = enabled
        binding?.switchRoleDivider?.isVisible = enabled

        // When disabled, the earlier text and listener stay on the hidden row.
        if (enabled) {
            binding?.switchRoleText?.text = settingsFragment.getString(R.string.zb_switch_role_with_name, p1.roleName)
            binding?.switchRoleLayout?.setOnClickListener(ClickHandler2(5, settingsFragment))
        }
    }
}
